/*
 * Maps data-binding layout resource ids to this module's generated binding classes, and lists the
 * mappers of the libraries it depends on. A resource id is first turned into a small local number
 * through layoutIds. The view's tag is then checked against the expected layout tag before the
 * binding is built. Ids that are not in the table give null.
 */
package com.prinorex.fansjcc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinorex.fansjcc.databinding.ActivityAssistantApplicationDetailBindingImpl;
import com.prinorex.fansjcc.databinding.ActivityAssistantTeamBindingImpl;
import com.prinorex.fansjcc.databinding.ActivityAssistingManagerListBindingImpl;
import com.prinorex.fansjcc.databinding.ActivityCommonFanClubMgrBindingImpl;
import com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBindingImpl;
import com.prinorex.fansjcc.databinding.ItemAssistantHeaderBindingImpl;
import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local numbers 1 to 6 that the switch in
   * getDataBinder uses; a key that is not present reads as 0. More than one resource id can share
   * a local number.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.activity_assistant_application_detail, 1);
    layoutIds.put(R.layout.activity_assistant_team, 2);
    layoutIds.put(R.layout.activity_assisting_manager_list, 3);
    layoutIds.put(R.layout.activity_common_fan_club_mgr, 4);
    layoutIds.put(R.layout.item_assistant_application_detail, 5);
    layoutIds.put(R.layout.item_assistant_header, 6);
    // The bindings inflate the layout files (j, k, d8) whose aliases are named above.
    layoutIds.put(R.layout.j, 1);
    layoutIds.put(R.layout.k, 2);
    // Because j shares number 1 and d8 shares number 5, getDataBinder builds the same binding
    // class for them as for the named layouts, provided the view's tag matches.
    layoutIds.put(R.layout.d8, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, which stay in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dataeye.base.DataBinderMapperImpl());
    result.add(new com.prinorex.payment.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, which fails the > 0 test and falls through
    // to return null. For example, R.layout.k maps to 2, so the activity_assistant_team branch
    // runs.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to its layout, so it is rejected before any binding
      // is created.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the layout's _0 tag exactly; any other tag on a known id throws
          // instead of returning null.
          if ("layout/activity_assistant_application_detail_0".equals(tag)) {
            return new ActivityAssistantApplicationDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_application_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_assistant_team_0".equals(tag)) {
            return new ActivityAssistantTeamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_team is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_assisting_manager_list_0".equals(tag)) {
            return new ActivityAssistingManagerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assisting_manager_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_common_fan_club_mgr_0".equals(tag)) {
            return new ActivityCommonFanClubMgrBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_fan_club_mgr is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_assistant_application_detail_0".equals(tag)) {
            return new ItemAssistantApplicationDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_application_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_assistant_header_0".equals(tag)) {
            return new ItemAssistantHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known id the first view must carry a tag or an exception is thrown; otherwise this
    // overload returns null, since no case here builds a binding from several root views.
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Tags look like "layout/activity_assistant_team_0"; the lookup is by the tags this table binds.
    if (tag == null) {
      // Null is handled first because switching on a null String throws a NullPointerException.
      return 0;
    }
    switch (tag) {
      case "layout/activity_assistant_application_detail_0": return R.layout.activity_assistant_application_detail;
      case "layout/activity_assistant_team_0": return R.layout.activity_assistant_team;
      case "layout/activity_assisting_manager_list_0": return R.layout.activity_assisting_manager_list;
      case "layout/activity_common_fan_club_mgr_0": return R.layout.activity_common_fan_club_mgr;
      case "layout/item_assistant_application_detail_0": return R.layout.item_assistant_application_detail;
      case "layout/item_assistant_header_0": return R.layout.item_assistant_header;
      // Any other tag returns 0, meaning this mapper knows no layout for it.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are mapped here, so every id converts to null.
    return null;
  }
}
