/*
 * Binding mapper for this module: it resolves BR ids to property names, lists the mappers of other
 * modules so their bindings can be looked up too, and holds no layouts of its own. viewTagIds and
 * InnerLayoutIdLookup are empty, so getLayoutId returns 0 for every tag, and both getDataBinder
 * overloads end by returning null.
 */
package com.galnodor.staff;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns its default 0 for any layout id and the tag checks below never throw.
   */
  private static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the 13 mappers added; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new ai.galbevel.aidoorsdk.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calnonia.firecontrol.DataBinderMapperImpl());
    result.add(new com.zallato.parkcontrol.DataBinderMapperImpl());
    result.add(new com.galnodor.architecture.DataBinderMapperImpl());
    result.add(new com.galnodor.base.architecture.DataBinderMapperImpl());
    result.add(new com.galnodor.common.DataBinderMapperImpl());
    result.add(new com.galnodor.feature_login.DataBinderMapperImpl());
    result.add(new com.galnodor.moudule_butler_task.DataBinderMapperImpl());
    result.add(new com.galnodor.workorder.DataBinderMapperImpl());
    result.add(new com.aldevia.device_manage.DataBinderMapperImpl());
    result.add(new om.galnodor.sacunimpcore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (viewTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The ternary turns the null result for an unknown tag into 0, instead of unboxing null, which
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read; only the first view's tag is
    // checked.
    if(views == null || views.length == 0){
      return null;
    }
    if (viewTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 65 map to names, for example 39 to "onClick" and 0 to "_all"; any other id yields
    // null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Static holder whose table is filled by its static initializer the first time sKeys is read;
   * the initial capacity 66 equals the number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(66);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "buttonEnable");
      sKeys.put(3, "classifySpace");
      sKeys.put(4, "click");
      sKeys.put(5, "clickstaff");
      sKeys.put(6, "comunitymodel");
      sKeys.put(7, "content");
      sKeys.put(8, "contentTitle");
      sKeys.put(9, "date");
      sKeys.put(10, "deviceData");
      sKeys.put(11, "deviceInfo");
      sKeys.put(12, "doormodel");
      sKeys.put(13, "edit");
      sKeys.put(14, "editable");
      sKeys.put(15, "employee");
      sKeys.put(16, "energyTask");
      sKeys.put(17, "entrancepwd");
      sKeys.put(18, "exclamation");
      sKeys.put(19, "flag");
      sKeys.put(20, "hint");
      sKeys.put(21, "imageCount");
      sKeys.put(22, "isAllSelected");
      sKeys.put(23, "isApproved");
      sKeys.put(24, "isManager");
      sKeys.put(25, "isPmApproval");
      sKeys.put(26, "isSelectedAll");
      sKeys.put(27, "isShowSign");
      sKeys.put(28, "isShowTips");
      sKeys.put(29, "item");
      sKeys.put(30, "itemdoor");
      sKeys.put(31, "ledgerDevice");
      sKeys.put(32, "ledgerDeviceInfo");
      sKeys.put(33, "lunar");
      sKeys.put(34, "mIsDownloading");
      sKeys.put(35, "memberbean");
      sKeys.put(36, "memberownerbean");
      sKeys.put(37, "model");
      sKeys.put(38, "name");
      sKeys.put(39, "onClick");
      sKeys.put(40, "organization");
      sKeys.put(41, "parent");
      sKeys.put(42, "pickTitle");
      sKeys.put(43, "position");
      sKeys.put(44, "progress");
      sKeys.put(45, "questionInfo");
      sKeys.put(46, "rmIcon");
      sKeys.put(47, "rmName");
      sKeys.put(48, "rmType");
      sKeys.put(49, "sAdapter");
      sKeys.put(50, "scrapDevice");
      sKeys.put(51, "searchContent");
      sKeys.put(52, "searchhouse");
      sKeys.put(53, "searchother");
      sKeys.put(54, "select");
      sKeys.put(55, "selectNum");
      sKeys.put(56, "selected");
      sKeys.put(57, "selectedCount");
      sKeys.put(58, "showFlag");
      sKeys.put(59, "showPWHint");
      sKeys.put(60, "staff");
      sKeys.put(61, "taskEntity");
      sKeys.put(62, "text");
      sKeys.put(63, "title");
      sKeys.put(64, "validStates");
      sKeys.put(65, "vm");
    }
  }

  /**
   * Layout tag table with no entries, which is why getLayoutId can only return 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
