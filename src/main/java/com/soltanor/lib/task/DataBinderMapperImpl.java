/*
 * Resolves Android data-binding classes for this module's layouts. INTERNAL_LAYOUT_ID_LOOKUP turns
 * an R.layout id into a small local constant from 1 to 14. getDataBinder switches on that constant
 * and checks the root view's tag string to pick the binding class, choosing the Land class when
 * the tag starts with "layout-land/". getLayoutId goes the other way, from a tag to an R.layout
 * id, through InnerLayoutIdLookup. convertBrIdToString names binding variable ids through
 * InnerBrLookup, and collectDependencies returns the mappers of the libraries this module builds
 * on.
 */
package com.soltanor.lib.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltanor.lib.task.databinding.ActivityInterviewLayoutBindingImpl;
import com.soltanor.lib.task.databinding.ActivityIssueFeedBackBindingImpl;
import com.soltanor.lib.task.databinding.ActivityIssueFeedBackBindingLandImpl;
import com.soltanor.lib.task.databinding.ActivityMyappSettingLayoutBindingImpl;
import com.soltanor.lib.task.databinding.ActivitySettingBindingImpl;
import com.soltanor.lib.task.databinding.ActivitySettingBindingLandImpl;
import com.soltanor.lib.task.databinding.ActivitySettingDetailsBindingImpl;
import com.soltanor.lib.task.databinding.ActivityTaskInfoDialog1BindingImpl;
import com.soltanor.lib.task.databinding.ActivityTaskInfoDialogBindingImpl;
import com.soltanor.lib.task.databinding.ActivityViolationQueryLayoutBindingImpl;
import com.soltanor.lib.task.databinding.FragmentAboutBindingImpl;
import com.soltanor.lib.task.databinding.FragmentAboutBindingLandImpl;
import com.soltanor.lib.task.databinding.FragmentAppConfigBindingImpl;
import com.soltanor.lib.task.databinding.FragmentAppConfigBindingLandImpl;
import com.soltanor.lib.task.databinding.FragmentLogoutAppLayoutBindingImpl;
import com.soltanor.lib.task.databinding.FragmentMapPortraitButtonsBindingImpl;
import com.soltanor.lib.task.databinding.FragmentTaskDetailMsgLayoutBindingImpl;
import com.soltanor.lib.task.databinding.FragmentTaskInfoPortraitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once in static initialisers; the methods only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * callers test for > 0 to mean "this layout belongs to this module".
   */
  private static final int LAYOUT_ACTIVITYINTERVIEWLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYISSUEFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYMYAPPSETTINGLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYSETTINGDETAILS = 5;

  private static final int LAYOUT_ACTIVITYTASKINFODIALOG = 6;

  private static final int LAYOUT_ACTIVITYTASKINFODIALOG1 = 7;

  private static final int LAYOUT_ACTIVITYVIOLATIONQUERYLAYOUT = 8;

  private static final int LAYOUT_FRAGMENTABOUT = 9;

  private static final int LAYOUT_FRAGMENTAPPCONFIG = 10;

  private static final int LAYOUT_FRAGMENTLOGOUTAPPLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTMAPPORTRAITBUTTONS = 12;

  private static final int LAYOUT_FRAGMENTTASKDETAILMSGLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTTASKINFOPORTRAIT = 14;

  /**
   * Sized for the 14 layouts listed below. Each R.layout id maps to exactly one local constant,
   * even when the layout has a landscape variant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interview_layout, LAYOUT_ACTIVITYINTERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_issue_feed_back, LAYOUT_ACTIVITYISSUEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myapp_setting_layout, LAYOUT_ACTIVITYMYAPPSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_details, LAYOUT_ACTIVITYSETTINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_info_dialog, LAYOUT_ACTIVITYTASKINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_info_dialog1, LAYOUT_ACTIVITYTASKINFODIALOG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_violation_query_layout, LAYOUT_ACTIVITYVIOLATIONQUERYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_config, LAYOUT_FRAGMENTAPPCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_app_layout, LAYOUT_FRAGMENTLOGOUTAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_portrait_buttons, LAYOUT_FRAGMENTMAPPORTRAITBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_detail_msg_layout, LAYOUT_FRAGMENTTASKDETAILMSGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_info_portrait, LAYOUT_FRAGMENTTASKINFOPORTRAIT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gets 0 from the lookup, skips the whole block, and null is
    // returned at the end. Example: an R.layout id not put in the table gives 0, so the result is
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the string data binding stores on the inflated root view, in the form
      // "layout/<name>_0" or "layout-land/<name>_0". A view without one cannot be matched and
      // fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTERVIEWLAYOUT: {
          if("layout/activity_interview_layout_0".equals(tag)) {
            return new ActivityInterviewLayoutBindingImpl(component, view);
          }
          // A known layout with an unexpected tag throws instead of returning null, so a tag that
          // matches neither variant stops inflation with the bad tag in the message.
          throw new IllegalArgumentException("The tag for activity_interview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYISSUEFEEDBACK: {
          // Layouts with a landscape resource compare both tags. Example: tag
          // "layout-land/activity_issue_feed_back_0" builds ActivityIssueFeedBackBindingLandImpl,
          // and "layout/activity_issue_feed_back_0" builds the portrait class.
          if("layout-land/activity_issue_feed_back_0".equals(tag)) {
            return new ActivityIssueFeedBackBindingLandImpl(component, view);
          }
          if("layout/activity_issue_feed_back_0".equals(tag)) {
            return new ActivityIssueFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_issue_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAPPSETTINGLAYOUT: {
          if("layout/activity_myapp_setting_layout_0".equals(tag)) {
            return new ActivityMyappSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myapp_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          // The portrait tag is tested before the landscape tag here, while other dual layouts
          // test landscape first. The tags are distinct strings, so the order does not change the
          // result.
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          if("layout-land/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGDETAILS: {
          if("layout/activity_setting_details_0".equals(tag)) {
            return new ActivitySettingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKINFODIALOG: {
          if("layout/activity_task_info_dialog_0".equals(tag)) {
            return new ActivityTaskInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKINFODIALOG1: {
          if("layout/activity_task_info_dialog1_0".equals(tag)) {
            return new ActivityTaskInfoDialog1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_info_dialog1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIOLATIONQUERYLAYOUT: {
          if("layout/activity_violation_query_layout_0".equals(tag)) {
            return new ActivityViolationQueryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_violation_query_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          // Same two-tag choice as activity_issue_feed_back, resolved to
          // FragmentAboutBindingLandImpl or FragmentAboutBindingImpl.
          if("layout-land/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingLandImpl(component, view);
          }
          if("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPCONFIG: {
          // Same two-tag choice for fragment_app_config.
          if("layout-land/fragment_app_config_0".equals(tag)) {
            return new FragmentAppConfigBindingLandImpl(component, view);
          }
          if("layout/fragment_app_config_0".equals(tag)) {
            return new FragmentAppConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUTAPPLAYOUT: {
          if("layout/fragment_logout_app_layout_0".equals(tag)) {
            return new FragmentLogoutAppLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_app_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPPORTRAITBUTTONS: {
          if("layout/fragment_map_portrait_buttons_0".equals(tag)) {
            return new FragmentMapPortraitButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_portrait_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETAILMSGLAYOUT: {
          if("layout/fragment_task_detail_msg_layout_0".equals(tag)) {
            return new FragmentTaskDetailMsgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_detail_msg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKINFOPORTRAIT: {
          if("layout/fragment_task_info_portrait_0".equals(tag)) {
            return new FragmentTaskInfoPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_info_portrait is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both variants of a dual layout resolve to one R.layout id. Example:
    // "layout-land/fragment_about_0" and "layout/fragment_about_0" both give
    // R.layout.fragment_about.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For an id with no entry, SparseArray.get returns null, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added below. Each call builds new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soltanor.android.simulator.DataBinderMapperImpl());
    result.add(new com.soltanor.lib.base.DataBinderMapperImpl());
    result.add(new com.soltanor.lib.data.DataBinderMapperImpl());
    result.add(new com.jz.dialog.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys 0 to 7 carry the same values as the matching BR constants, so a BR id converts back
     * to its variable name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "firstTask");
      sKeys.put(2, "handle");
      sKeys.put(3, "handler");
      sKeys.put(4, "naviData");
      sKeys.put(5, "secondTask");
      sKeys.put(6, "task");
      sKeys.put(7, "title_text");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are 18 entries for 14 layouts because four layouts (activity_issue_feed_back,
     * activity_setting, fragment_about, fragment_app_config) each have both a "layout/" and a
     * "layout-land/" tag: 14 + 4 = 18.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_interview_layout_0", R.layout.activity_interview_layout);
      sKeys.put("layout-land/activity_issue_feed_back_0", R.layout.activity_issue_feed_back);
      sKeys.put("layout/activity_issue_feed_back_0", R.layout.activity_issue_feed_back);
      sKeys.put("layout/activity_myapp_setting_layout_0", R.layout.activity_myapp_setting_layout);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout-land/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_details_0", R.layout.activity_setting_details);
      sKeys.put("layout/activity_task_info_dialog_0", R.layout.activity_task_info_dialog);
      sKeys.put("layout/activity_task_info_dialog1_0", R.layout.activity_task_info_dialog1);
      sKeys.put("layout/activity_violation_query_layout_0", R.layout.activity_violation_query_layout);
      sKeys.put("layout-land/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout-land/fragment_app_config_0", R.layout.fragment_app_config);
      sKeys.put("layout/fragment_app_config_0", R.layout.fragment_app_config);
      sKeys.put("layout/fragment_logout_app_layout_0", R.layout.fragment_logout_app_layout);
      sKeys.put("layout/fragment_map_portrait_buttons_0", R.layout.fragment_map_portrait_buttons);
      sKeys.put("layout/fragment_task_detail_msg_layout_0", R.layout.fragment_task_detail_msg_layout);
      sKeys.put("layout/fragment_task_info_portrait_0", R.layout.fragment_task_info_portrait);
    }
  }
}
