/*
 * Resolves bindings for this module's two layouts: a layout resource id plus the root view's tag
 * selects which binding class to construct, and two reverse tables turn a tag into a resource id
 * and a variable id into its name. getDataBinder first converts the resource id to a local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the tag before building the binding.
 * collectDependencies returns new mapper instances from five other modules for the data binding
 * library to consult besides this one.
 */
package com.soltanor.android.navigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltanor.android.navigation.databinding.ActivityNavigationPixelmapBindingImpl;
import com.soltanor.android.navigation.databinding.FragmentPixelMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNAVIGATIONPIXELMAP = 1;

  private static final int LAYOUT_FRAGMENTPIXELMAP = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not from this module;
   * that is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_pixelmap, LAYOUT_ACTIVITYNAVIGATIONPIXELMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_map, LAYOUT_FRAGMENTPIXELMAP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_pixel_map yields 2 and reaches the second case, while an
    // unrelated id yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNAVIGATIONPIXELMAP: {
          // The tag must equal the layout's "_0" tag exactly; a tagged view with any other value
          // throws instead of returning null.
          if ("layout/activity_navigation_pixelmap_0".equals(tag)) {
            return new ActivityNavigationPixelmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation_pixelmap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIXELMAP: {
          if ("layout/fragment_pixel_map_0".equals(tag)) {
            return new FragmentPixelMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pixel_map is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even a known layout whose first view has a tag gets null here; this array path only throws
    // when that tag is missing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same value returned when no tag is given.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soltanor.lib.base.DataBinderMapperImpl());
    result.add(new com.soltanor.lib.data.DataBinderMapperImpl());
    result.add(new com.soltanor.lib.task.DataBinderMapperImpl());
    result.add(new com.jz.dialog.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_navigation_pixelmap_0", R.layout.activity_navigation_pixelmap);
      sKeys.put("layout/fragment_pixel_map_0", R.layout.fragment_pixel_map);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "firstTask");
      sKeys.put(2, "handle");
      sKeys.put(3, "handler");
      sKeys.put(4, "naviData");
      sKeys.put(5, "secondTask");
      sKeys.put(6, "task");
      sKeys.put(7, "title_text");
      sKeys.put(8, "viewData");
      sKeys.put(9, "viewModel");
    }
  }
}
