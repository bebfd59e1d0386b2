/*
 * Maps this module's five data-binding layouts to their binding classes. A layout resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 5; an id not
 * in the table gives 0 and the call returns null. For a known layout, the root view's tag must
 * then equal that layout's "layout/<name>_0" string, or an exception is thrown. getLayoutId and
 * convertBrIdToString do the reverse lookups from tag to layout id and from BR id to name, and
 * collectDependencies returns the mappers of the other modules.
 */
package com.soltanor.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltanor.android.databinding.ActivityAddTruckLayoutBindingImpl;
import com.soltanor.android.databinding.ActivityMainBindingImpl;
import com.soltanor.android.databinding.ActivityPermissionLayoutBindingImpl;
import com.soltanor.android.databinding.ActivityTruckListLayoutBindingImpl;
import com.soltanor.android.databinding.ActivityWorkGuideLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is reserved
   * to mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYADDTRUCKLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPERMISSIONLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYTRUCKLISTLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYWORKGUIDELAYOUT = 5;

  /**
   * Capacity 5 matches the five layouts put into the table below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_truck_layout, LAYOUT_ACTIVITYADDTRUCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_layout, LAYOUT_ACTIVITYPERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_truck_list_layout, LAYOUT_ACTIVITYTRUCKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_guide_layout, LAYOUT_ACTIVITYWORKGUIDELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main maps to 2; a layout id from any other module is absent,
    // gives 0, and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so it fails here
      // before any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDTRUCKLAYOUT: {
          // The tag must match exactly; any other tag on this layout throws an
          // IllegalArgumentException that includes the received value.
          if ("layout/activity_add_truck_layout_0".equals(tag)) {
            return new ActivityAddTruckLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_truck_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONLAYOUT: {
          if ("layout/activity_permission_layout_0".equals(tag)) {
            return new ActivityPermissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRUCKLISTLAYOUT: {
          if ("layout/activity_truck_list_layout_0".equals(tag)) {
            return new ActivityTruckListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_truck_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKGUIDELAYOUT: {
          if ("layout/activity_work_guide_layout_0".equals(tag)) {
            return new ActivityWorkGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_guide_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the tag of views[0] is checked for null, and the method returns null
    // in every case.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact string lookup, for example "layout/activity_work_guide_layout_0" gives
    // R.layout.activity_work_guide_layout; a tag not in the map gives null, which is returned as
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 9 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soltanor.android.navigation.DataBinderMapperImpl());
    result.add(new com.soltanor.android.simulator.DataBinderMapperImpl());
    result.add(new com.soltanor.lib.base.DataBinderMapperImpl());
    result.add(new com.soltanor.lib.data.DataBinderMapperImpl());
    result.add(new com.soltanor.lib.task.DataBinderMapperImpl());
    result.add(new com.jz.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested class whose static table is built only when the class is first used, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Each key and name pair must match the constant of the same name in BR.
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

  /**
   * Inverse of the tags checked in getDataBinder: each expected tag string maps to its R.layout
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_add_truck_layout_0", R.layout.activity_add_truck_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_permission_layout_0", R.layout.activity_permission_layout);
      sKeys.put("layout/activity_truck_list_layout_0", R.layout.activity_truck_list_layout);
      sKeys.put("layout/activity_work_guide_layout_0", R.layout.activity_work_guide_layout);
    }
  }
}
