/*
 * Maps this module's 14 binding layouts between resource ids, tag strings and binding classes.
 * getDataBinder turns a resource id into a private index through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching BindingImpl. getLayoutId does the reverse lookup from tag to resource id through
 * InnerLayoutIdLookup. Layouts of other modules belong to the mappers returned by
 * collectDependencies; ids unknown here give null or 0.
 */
package com.zallato.parkcontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallato.parkcontrol.databinding.ActivityAddPlateBindingImpl;
import com.zallato.parkcontrol.databinding.ActivityApprovalResultsBindingImpl;
import com.zallato.parkcontrol.databinding.ActivityCarManageBindingImpl;
import com.zallato.parkcontrol.databinding.ActivityFinancialManageBindingImpl;
import com.zallato.parkcontrol.databinding.ActivityFixedCarManageBindingImpl;
import com.zallato.parkcontrol.databinding.ActivityLongLeaseApprovalBindingImpl;
import com.zallato.parkcontrol.databinding.ActivityParkingDetailBindingImpl;
import com.zallato.parkcontrol.databinding.ActivityParkingRecordBindingImpl;
import com.zallato.parkcontrol.databinding.ActivityPayDetailBindingImpl;
import com.zallato.parkcontrol.databinding.ActivitySpecialApprovalBindingImpl;
import com.zallato.parkcontrol.databinding.ActivitySpecialCarManageBindingImpl;
import com.zallato.parkcontrol.databinding.LayoutEmptyBindingImpl;
import com.zallato.parkcontrol.databinding.LayoutSearchBindingImpl;
import com.zallato.parkcontrol.databinding.LayoutTitlelootoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices run from 1 to 14. Zero stays unused because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYADDPLATE = 1;

  private static final int LAYOUT_ACTIVITYAPPROVALRESULTS = 2;

  private static final int LAYOUT_ACTIVITYCARMANAGE = 3;

  private static final int LAYOUT_ACTIVITYFINANCIALMANAGE = 4;

  private static final int LAYOUT_ACTIVITYFIXEDCARMANAGE = 5;

  private static final int LAYOUT_ACTIVITYLONGLEASEAPPROVAL = 6;

  private static final int LAYOUT_ACTIVITYPARKINGDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPARKINGRECORD = 8;

  private static final int LAYOUT_ACTIVITYPAYDETAIL = 9;

  private static final int LAYOUT_ACTIVITYSPECIALAPPROVAL = 10;

  private static final int LAYOUT_ACTIVITYSPECIALCARMANAGE = 11;

  private static final int LAYOUT_LAYOUTEMPTY = 12;

  private static final int LAYOUT_LAYOUTSEARCH = 13;

  private static final int LAYOUT_LAYOUTTITLELOOTO = 14;

  /**
   * Keys are R.layout ids and values are the indices above; its capacity of 14 matches the entries
   * added in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_plate, LAYOUT_ACTIVITYADDPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approval_results, LAYOUT_ACTIVITYAPPROVALRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_manage, LAYOUT_ACTIVITYCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_financial_manage, LAYOUT_ACTIVITYFINANCIALMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fixed_car_manage, LAYOUT_ACTIVITYFIXEDCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_lease_approval, LAYOUT_ACTIVITYLONGLEASEAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_detail, LAYOUT_ACTIVITYPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_record, LAYOUT_ACTIVITYPARKINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_detail, LAYOUT_ACTIVITYPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_approval, LAYOUT_ACTIVITYSPECIALAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_car_manage, LAYOUT_ACTIVITYSPECIALCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_titlelooto, LAYOUT_LAYOUTTITLELOOTO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galnodor.architecture.DataBinderMapperImpl());
    result.add(new com.galnodor.base.architecture.DataBinderMapperImpl());
    result.add(new com.galnodor.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so every other id gives null, the SparseArray default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_search maps to 13, the root tag must equal
    // "layout/layout_search_0", and a LayoutSearchBindingImpl is returned. An id not in the table
    // maps to 0 and skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs an index with its exact tag string. A mismatched tag throws
      // IllegalArgumentException naming both the layout and the tag received. Adding a layout
      // needs a new constant, entries in both lookup tables and a case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPLATE: {
          if ("layout/activity_add_plate_0".equals(tag)) {
            return new ActivityAddPlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPROVALRESULTS: {
          if ("layout/activity_approval_results_0".equals(tag)) {
            return new ActivityApprovalResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_approval_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARMANAGE: {
          if ("layout/activity_car_manage_0".equals(tag)) {
            return new ActivityCarManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINANCIALMANAGE: {
          if ("layout/activity_financial_manage_0".equals(tag)) {
            return new ActivityFinancialManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_financial_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIXEDCARMANAGE: {
          if ("layout/activity_fixed_car_manage_0".equals(tag)) {
            return new ActivityFixedCarManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fixed_car_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLONGLEASEAPPROVAL: {
          if ("layout/activity_long_lease_approval_0".equals(tag)) {
            return new ActivityLongLeaseApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_lease_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGDETAIL: {
          if ("layout/activity_parking_detail_0".equals(tag)) {
            return new ActivityParkingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGRECORD: {
          if ("layout/activity_parking_record_0".equals(tag)) {
            return new ActivityParkingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYDETAIL: {
          if ("layout/activity_pay_detail_0".equals(tag)) {
            return new ActivityPayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALAPPROVAL: {
          if ("layout/activity_special_approval_0".equals(tag)) {
            return new ActivitySpecialApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALCARMANAGE: {
          if ("layout/activity_special_car_manage_0".equals(tag)) {
            return new ActivitySpecialCarManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_car_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCH: {
          if ("layout/layout_search_0".equals(tag)) {
            return new LayoutSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLELOOTO: {
          if ("layout/layout_titlelooto_0".equals(tag)) {
            return new LayoutTitlelootoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_titlelooto is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag missing from the table gives 0. For example,
    // "layout/activity_pay_detail_0" gives R.layout.activity_pay_detail.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch below has no cases, so a known layout
      // with a tagged first view still returns null, and an untagged one throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Nested holder, so this table is built only when convertBrIdToString first touches it, by
   * Java's lazy class initialisation.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table initialised on the first getLayoutId call. Its 14 tag strings must match
   * the ones getDataBinder compares against, or the two lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_add_plate_0", R.layout.activity_add_plate);
      sKeys.put("layout/activity_approval_results_0", R.layout.activity_approval_results);
      sKeys.put("layout/activity_car_manage_0", R.layout.activity_car_manage);
      sKeys.put("layout/activity_financial_manage_0", R.layout.activity_financial_manage);
      sKeys.put("layout/activity_fixed_car_manage_0", R.layout.activity_fixed_car_manage);
      sKeys.put("layout/activity_long_lease_approval_0", R.layout.activity_long_lease_approval);
      sKeys.put("layout/activity_parking_detail_0", R.layout.activity_parking_detail);
      sKeys.put("layout/activity_parking_record_0", R.layout.activity_parking_record);
      sKeys.put("layout/activity_pay_detail_0", R.layout.activity_pay_detail);
      sKeys.put("layout/activity_special_approval_0", R.layout.activity_special_approval);
      sKeys.put("layout/activity_special_car_manage_0", R.layout.activity_special_car_manage);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      sKeys.put("layout/layout_search_0", R.layout.layout_search);
      sKeys.put("layout/layout_titlelooto_0", R.layout.layout_titlelooto);
    }
  }
}
