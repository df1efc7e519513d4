/*
 * Maps the module's 31 layout resource ids and root-view tag strings to their generated binding
 * classes, so a layout can be turned into its binding object. A resource id is first turned into a
 * small local number from 1 to 31 through a sparse table filled when the class loads.
 * getDataBinder then switches on that number, checks the root view's tag string and constructs the
 * matching binding. getLayoutId runs the reverse path, from tag string to resource id, through a
 * hash map held in a nested class, and convertBrIdToString resolves binding variable ids to names
 * through another. collectDependencies supplies five further mappers from libraries.
 */
package com.calnonia.firecontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.databinding.ActivityAddFireDeviceBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityAddFireGatewayBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityAddFireHostBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityAddWaterDeviceBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityAlarmCenterBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityAlarmDetailBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityAlarmExamineBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityAlarmHandlingBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityDeviceDetailBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityDeviceManagementBindingImpl;
import com.calnonia.firecontrol.databinding.ActivityFireMainBindingImpl;
import com.calnonia.firecontrol.databinding.ActivitySearchFireDeviceBindingImpl;
import com.calnonia.firecontrol.databinding.ActivitySelectGatewayBindingImpl;
import com.calnonia.firecontrol.databinding.ActivitySelectHostBindingImpl;
import com.calnonia.firecontrol.databinding.ActivitySelectLocationBindingImpl;
import com.calnonia.firecontrol.databinding.FragmentAlarmEventBindingImpl;
import com.calnonia.firecontrol.databinding.FragmentDeviceInfoBindingImpl;
import com.calnonia.firecontrol.databinding.FragmentGatewayDeviceInfoBindingImpl;
import com.calnonia.firecontrol.databinding.FragmentHangingDeviceBindingImpl;
import com.calnonia.firecontrol.databinding.FragmentHangingHostBindingImpl;
import com.calnonia.firecontrol.databinding.FragmentHostDeviceInfoBindingImpl;
import com.calnonia.firecontrol.databinding.FragmentWaterDeviceInfoBindingImpl;
import com.calnonia.firecontrol.databinding.ItemAlarmCenterBindingImpl;
import com.calnonia.firecontrol.databinding.ItemAlarmEventBindingImpl;
import com.calnonia.firecontrol.databinding.ItemDeviceBindingImpl;
import com.calnonia.firecontrol.databinding.ItemHostBindingImpl;
import com.calnonia.firecontrol.databinding.ItemLocationBindingImpl;
import com.calnonia.firecontrol.databinding.ItemProcessingResultBindingImpl;
import com.calnonia.firecontrol.databinding.ItemSearchFireDeviceHistoryBindingImpl;
import com.calnonia.firecontrol.databinding.ItemSearchFireDeviceResultBindingImpl;
import com.calnonia.firecontrol.databinding.LayoutSelectSpaceViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and not 0 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this module". Each constant must stay positive and
   * unique, since it is both the value stored in INTERNAL_LAYOUT_ID_LOOKUP and a case label in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDFIREDEVICE = 1;

  private static final int LAYOUT_ACTIVITYADDFIREGATEWAY = 2;

  private static final int LAYOUT_ACTIVITYADDFIREHOST = 3;

  private static final int LAYOUT_ACTIVITYADDWATERDEVICE = 4;

  private static final int LAYOUT_ACTIVITYALARMCENTER = 5;

  private static final int LAYOUT_ACTIVITYALARMDETAIL = 6;

  private static final int LAYOUT_ACTIVITYALARMEXAMINE = 7;

  private static final int LAYOUT_ACTIVITYALARMHANDLING = 8;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGEMENT = 10;

  private static final int LAYOUT_ACTIVITYFIREMAIN = 11;

  private static final int LAYOUT_ACTIVITYSEARCHFIREDEVICE = 12;

  private static final int LAYOUT_ACTIVITYSELECTGATEWAY = 13;

  private static final int LAYOUT_ACTIVITYSELECTHOST = 14;

  private static final int LAYOUT_ACTIVITYSELECTLOCATION = 15;

  private static final int LAYOUT_FRAGMENTALARMEVENT = 16;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 17;

  private static final int LAYOUT_FRAGMENTGATEWAYDEVICEINFO = 18;

  private static final int LAYOUT_FRAGMENTHANGINGDEVICE = 19;

  private static final int LAYOUT_FRAGMENTHANGINGHOST = 20;

  private static final int LAYOUT_FRAGMENTHOSTDEVICEINFO = 21;

  private static final int LAYOUT_FRAGMENTWATERDEVICEINFO = 22;

  private static final int LAYOUT_ITEMALARMCENTER = 23;

  private static final int LAYOUT_ITEMALARMEVENT = 24;

  private static final int LAYOUT_ITEMDEVICE = 25;

  private static final int LAYOUT_ITEMHOST = 26;

  private static final int LAYOUT_ITEMLOCATION = 27;

  private static final int LAYOUT_ITEMPROCESSINGRESULT = 28;

  private static final int LAYOUT_ITEMSEARCHFIREDEVICEHISTORY = 29;

  private static final int LAYOUT_ITEMSEARCHFIREDEVICERESULT = 30;

  /**
   * This is the highest local number. It matches the capacity of 31 given to both lookup tables
   * and the count of cases in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTSELECTSPACEVIEW = 31;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The table is written
   * only in the static block below and is only read afterwards, by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one resource id with its local constant. A new layout needs four things: a
    // constant, a put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. If the
    // put is left out, getDataBinder returns null for that layout. If the tag entry is left out,
    // getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_add_fire_device, LAYOUT_ACTIVITYADDFIREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_add_fire_gateway, LAYOUT_ACTIVITYADDFIREGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_add_fire_host, LAYOUT_ACTIVITYADDFIREHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_add_water_device, LAYOUT_ACTIVITYADDWATERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_alarm_center, LAYOUT_ACTIVITYALARMCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_alarm_detail, LAYOUT_ACTIVITYALARMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_alarm_examine, LAYOUT_ACTIVITYALARMEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_alarm_handling, LAYOUT_ACTIVITYALARMHANDLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_device_management, LAYOUT_ACTIVITYDEVICEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_fire_main, LAYOUT_ACTIVITYFIREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_search_fire_device, LAYOUT_ACTIVITYSEARCHFIREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_select_gateway, LAYOUT_ACTIVITYSELECTGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_select_host, LAYOUT_ACTIVITYSELECTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.activity_select_location, LAYOUT_ACTIVITYSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.fragment_alarm_event, LAYOUT_FRAGMENTALARMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.fragment_gateway_device_info, LAYOUT_FRAGMENTGATEWAYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.fragment_hanging_device, LAYOUT_FRAGMENTHANGINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.fragment_hanging_host, LAYOUT_FRAGMENTHANGINGHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.fragment_host_device_info, LAYOUT_FRAGMENTHOSTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.fragment_water_device_info, LAYOUT_FRAGMENTWATERDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.item_alarm_center, LAYOUT_ITEMALARMCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.item_alarm_event, LAYOUT_ITEMALARMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.item_host, LAYOUT_ITEMHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.item_processing_result, LAYOUT_ITEMPROCESSINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.item_search_fire_device_history, LAYOUT_ITEMSEARCHFIREDEVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.item_search_fire_device_result, LAYOUT_ITEMSEARCHFIREDEVICERESULT);
    // This is the last of 31 puts. A duplicate resource id would overwrite the earlier entry and
    // leave one local number with no way to be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnonia.firecontrol.R.layout.layout_select_space_view, LAYOUT_LAYOUTSELECTSPACEVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's own base-adapters mapper. The other four come
    // from libraries that the app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galnodor.architecture.DataBinderMapperImpl());
    result.add(new com.galnodor.base.architecture.DataBinderMapperImpl());
    result.add(new com.galnodor.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 5 gives null
    // rather than an exception. For example, id 5 gives "vm" and id 6 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Example: for R.layout.item_host the lookup gives 26, the tag must equal "layout/item_host_0",
   * and the result is a new ItemHostBindingImpl wrapping the view. A layout that is not in the
   * table gives null, and for such a layout the view's tag is never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id missing from the table comes back as 0. The guard on the next line then skips straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts of this module. A null tag fails with RuntimeException
      // before any case runs, so the switch always sees a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against exactly one literal, the layout name followed by "_0". Calling
      // equals on the literal returns false for a tag that is not a String instead of failing. A
      // false result leads to an IllegalArgumentException that names the layout and shows the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDFIREDEVICE: {
          if("layout/activity_add_fire_device_0".equals(tag)) {
            return new ActivityAddFireDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fire_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFIREGATEWAY: {
          if("layout/activity_add_fire_gateway_0".equals(tag)) {
            return new ActivityAddFireGatewayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fire_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFIREHOST: {
          if("layout/activity_add_fire_host_0".equals(tag)) {
            return new ActivityAddFireHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fire_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWATERDEVICE: {
          if("layout/activity_add_water_device_0".equals(tag)) {
            return new ActivityAddWaterDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_water_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMCENTER: {
          if("layout/activity_alarm_center_0".equals(tag)) {
            return new ActivityAlarmCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMDETAIL: {
          if("layout/activity_alarm_detail_0".equals(tag)) {
            return new ActivityAlarmDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMEXAMINE: {
          if("layout/activity_alarm_examine_0".equals(tag)) {
            return new ActivityAlarmExamineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_examine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMHANDLING: {
          if("layout/activity_alarm_handling_0".equals(tag)) {
            return new ActivityAlarmHandlingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_handling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGEMENT: {
          if("layout/activity_device_management_0".equals(tag)) {
            return new ActivityDeviceManagementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIREMAIN: {
          if("layout/activity_fire_main_0".equals(tag)) {
            return new ActivityFireMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fire_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFIREDEVICE: {
          if("layout/activity_search_fire_device_0".equals(tag)) {
            return new ActivitySearchFireDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_fire_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTGATEWAY: {
          if("layout/activity_select_gateway_0".equals(tag)) {
            return new ActivitySelectGatewayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTHOST: {
          if("layout/activity_select_host_0".equals(tag)) {
            return new ActivitySelectHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLOCATION: {
          if("layout/activity_select_location_0".equals(tag)) {
            return new ActivitySelectLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMEVENT: {
          if("layout/fragment_alarm_event_0".equals(tag)) {
            return new FragmentAlarmEventBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGATEWAYDEVICEINFO: {
          if("layout/fragment_gateway_device_info_0".equals(tag)) {
            return new FragmentGatewayDeviceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gateway_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANGINGDEVICE: {
          if("layout/fragment_hanging_device_0".equals(tag)) {
            return new FragmentHangingDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hanging_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANGINGHOST: {
          if("layout/fragment_hanging_host_0".equals(tag)) {
            return new FragmentHangingHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hanging_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOSTDEVICEINFO: {
          if("layout/fragment_host_device_info_0".equals(tag)) {
            return new FragmentHostDeviceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERDEVICEINFO: {
          if("layout/fragment_water_device_info_0".equals(tag)) {
            return new FragmentWaterDeviceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMCENTER: {
          if("layout/item_alarm_center_0".equals(tag)) {
            return new ItemAlarmCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMEVENT: {
          if("layout/item_alarm_event_0".equals(tag)) {
            return new ItemAlarmEventBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOST: {
          if("layout/item_host_0".equals(tag)) {
            return new ItemHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if("layout/item_location_0".equals(tag)) {
            return new ItemLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROCESSINGRESULT: {
          if("layout/item_processing_result_0".equals(tag)) {
            return new ItemProcessingResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_processing_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHFIREDEVICEHISTORY: {
          if("layout/item_search_fire_device_history_0".equals(tag)) {
            return new ItemSearchFireDeviceHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_fire_device_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHFIREDEVICERESULT: {
          if("layout/item_search_fire_device_result_0".equals(tag)) {
            return new ItemSearchFireDeviceResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_fire_device_result is invalid. Received: " + tag);
        }
        // This is the final case, local number 31. Every local number from 1 to 31 has a case that
        // either returns a binding or throws, so none of them falls through to the null below.
        case  LAYOUT_LAYOUTSELECTSPACEVIEW: {
          if("layout/layout_select_space_view_0".equals(tag)) {
            return new LayoutSelectSpaceViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_space_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. The check on the next line turns that null into
    // 0 before unboxing, which avoids a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a null tag throws. Whether the
    // layout is known or not, every path then ends in the return null below.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested holder class: Java initialises it only on first use, so this table is built on the
   * first convertBrIdToString call and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six entries. The ids run from 0 to 5 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 holds "_all". The other names follow in character order with consecutive ids, so the
      // value at key i is the name of variable id i.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "deviceData");
      sKeys.put(4, "sAdapter");
      sKeys.put(5, "vm");
    }
  }

  /**
   * A second lazy holder, used only by getLayoutId. Its 31 tag strings mirror the resource ids in
   * INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must be kept in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * resource ids. This maps in the opposite direction from INTERNAL_LAYOUT_ID_LOOKUP, which is
     * keyed by resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is "layout/", the layout name and "_0". Changing a key here without changing the
      // literal in the matching case in getDataBinder would make getLayoutId and getDataBinder
      // disagree about that layout.
      sKeys.put("layout/activity_add_fire_device_0", com.calnonia.firecontrol.R.layout.activity_add_fire_device);
      sKeys.put("layout/activity_add_fire_gateway_0", com.calnonia.firecontrol.R.layout.activity_add_fire_gateway);
      sKeys.put("layout/activity_add_fire_host_0", com.calnonia.firecontrol.R.layout.activity_add_fire_host);
      sKeys.put("layout/activity_add_water_device_0", com.calnonia.firecontrol.R.layout.activity_add_water_device);
      sKeys.put("layout/activity_alarm_center_0", com.calnonia.firecontrol.R.layout.activity_alarm_center);
      sKeys.put("layout/activity_alarm_detail_0", com.calnonia.firecontrol.R.layout.activity_alarm_detail);
      sKeys.put("layout/activity_alarm_examine_0", com.calnonia.firecontrol.R.layout.activity_alarm_examine);
      sKeys.put("layout/activity_alarm_handling_0", com.calnonia.firecontrol.R.layout.activity_alarm_handling);
      sKeys.put("layout/activity_device_detail_0", com.calnonia.firecontrol.R.layout.activity_device_detail);
      sKeys.put("layout/activity_device_management_0", com.calnonia.firecontrol.R.layout.activity_device_management);
      sKeys.put("layout/activity_fire_main_0", com.calnonia.firecontrol.R.layout.activity_fire_main);
      sKeys.put("layout/activity_search_fire_device_0", com.calnonia.firecontrol.R.layout.activity_search_fire_device);
      sKeys.put("layout/activity_select_gateway_0", com.calnonia.firecontrol.R.layout.activity_select_gateway);
      sKeys.put("layout/activity_select_host_0", com.calnonia.firecontrol.R.layout.activity_select_host);
      sKeys.put("layout/activity_select_location_0", com.calnonia.firecontrol.R.layout.activity_select_location);
      sKeys.put("layout/fragment_alarm_event_0", com.calnonia.firecontrol.R.layout.fragment_alarm_event);
      sKeys.put("layout/fragment_device_info_0", com.calnonia.firecontrol.R.layout.fragment_device_info);
      sKeys.put("layout/fragment_gateway_device_info_0", com.calnonia.firecontrol.R.layout.fragment_gateway_device_info);
      sKeys.put("layout/fragment_hanging_device_0", com.calnonia.firecontrol.R.layout.fragment_hanging_device);
      sKeys.put("layout/fragment_hanging_host_0", com.calnonia.firecontrol.R.layout.fragment_hanging_host);
      sKeys.put("layout/fragment_host_device_info_0", com.calnonia.firecontrol.R.layout.fragment_host_device_info);
      sKeys.put("layout/fragment_water_device_info_0", com.calnonia.firecontrol.R.layout.fragment_water_device_info);
      sKeys.put("layout/item_alarm_center_0", com.calnonia.firecontrol.R.layout.item_alarm_center);
      sKeys.put("layout/item_alarm_event_0", com.calnonia.firecontrol.R.layout.item_alarm_event);
      sKeys.put("layout/item_device_0", com.calnonia.firecontrol.R.layout.item_device);
      sKeys.put("layout/item_host_0", com.calnonia.firecontrol.R.layout.item_host);
      sKeys.put("layout/item_location_0", com.calnonia.firecontrol.R.layout.item_location);
      sKeys.put("layout/item_processing_result_0", com.calnonia.firecontrol.R.layout.item_processing_result);
      sKeys.put("layout/item_search_fire_device_history_0", com.calnonia.firecontrol.R.layout.item_search_fire_device_history);
      sKeys.put("layout/item_search_fire_device_result_0", com.calnonia.firecontrol.R.layout.item_search_fire_device_result);
      // This is the last of the 31 entries. Two equal keys would make the later put replace the
      // earlier one, so each tag can name only one layout.
      sKeys.put("layout/layout_select_space_view_0", com.calnonia.firecontrol.R.layout.layout_select_space_view);
    }
  }
}
