/*
 * Maps the integer resource ids of this module's layouts to the view-binding objects that the data
 * binding library uses for them. getDataBinder converts a layout resource id to a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds the matching
 * binding class. getLayoutId runs the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a bindable-property id into its name. The three lookup tables are
 * static and are filled once during class initialization, and after that they are only read.
 */
package ai.galbevel.aidoorsdk;

import ai.galbevel.aidoorsdk.databinding.ActivityAddOtherBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityAddOwnerInfoBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityAddressSearchBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityChangeNetBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityCommunityDetailBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityDoorPwdBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityDoorPwdChangeBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityEntrancePwdBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityFaceCollectBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityFaceEnteringBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityGmWebViewBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityIdentityBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityMemberBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityPassCodeBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityScanBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivitySearchStaffBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityStaffEntryBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityTakeFaceBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ActivityTargetOpenBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ChangeHeadPopWindowLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ChangePicturePopLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.DialogCommenForEditBindingImpl;
import ai.galbevel.aidoorsdk.databinding.EmptyStaffEntryListBindingImpl;
import ai.galbevel.aidoorsdk.databinding.GmSdkWidgetPopHintBindingImpl;
import ai.galbevel.aidoorsdk.databinding.GmSdkWidgetPopWheelViewBottomBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemActivityStaffEntryBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemBuildDoorLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemCommunityDoorLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemDateSelectLunarCalendarBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemEntrancePwdLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemSearchHouseResultLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemSearchMemberOwnerLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemSearchMemberResultLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemSearchOtherResultLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.ItemTargetOpenDoorLayoutBindingImpl;
import ai.galbevel.aidoorsdk.databinding.LoadingPopViewHintBindingImpl;
import ai.galbevel.aidoorsdk.databinding.SexTypeChoosePopwindowBindingImpl;
import ai.galbevel.aidoorsdk.databinding.WidgetPopLunarCalendarSelectBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding library asks this mapper for bindings of the layouts listed below. Through
 * collectDependencies it also reaches the mapper of the base adapters library for anything not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore means "not one of this module's layouts", and getDataBinder tests for that with
   * localizedLayoutId > 0.
   */
  private static final int LAYOUT_ACTIVITYADDOTHER = 1;

  private static final int LAYOUT_ACTIVITYADDOWNERINFO = 2;

  private static final int LAYOUT_ACTIVITYADDRESSSEARCH = 3;

  private static final int LAYOUT_ACTIVITYCHANGENET = 4;

  private static final int LAYOUT_ACTIVITYCOMMUNITYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYDOORPWD = 6;

  private static final int LAYOUT_ACTIVITYDOORPWDCHANGE = 7;

  private static final int LAYOUT_ACTIVITYENTRANCEPWD = 8;

  private static final int LAYOUT_ACTIVITYFACECOLLECT = 9;

  private static final int LAYOUT_ACTIVITYFACEENTERING = 10;

  private static final int LAYOUT_ACTIVITYGMWEBVIEW = 11;

  private static final int LAYOUT_ACTIVITYIDENTITY = 12;

  private static final int LAYOUT_ACTIVITYMEMBER = 13;

  private static final int LAYOUT_ACTIVITYPASSCODE = 14;

  private static final int LAYOUT_ACTIVITYSCAN = 15;

  private static final int LAYOUT_ACTIVITYSEARCHSTAFF = 16;

  private static final int LAYOUT_ACTIVITYSTAFFENTRY = 17;

  private static final int LAYOUT_ACTIVITYTAKEFACE = 18;

  private static final int LAYOUT_ACTIVITYTARGETOPEN = 19;

  private static final int LAYOUT_CHANGEHEADPOPWINDOWLAYOUT = 20;

  private static final int LAYOUT_CHANGEPICTUREPOPLAYOUT = 21;

  private static final int LAYOUT_DIALOGCOMMENFOREDIT = 22;

  private static final int LAYOUT_EMPTYSTAFFENTRYLIST = 23;

  private static final int LAYOUT_GMSDKWIDGETPOPHINT = 24;

  private static final int LAYOUT_GMSDKWIDGETPOPWHEELVIEWBOTTOM = 25;

  private static final int LAYOUT_ITEMACTIVITYSTAFFENTRY = 26;

  private static final int LAYOUT_ITEMBUILDDOORLAYOUT = 27;

  private static final int LAYOUT_ITEMCOMMUNITYDOORLAYOUT = 28;

  private static final int LAYOUT_ITEMDATESELECTLUNARCALENDAR = 29;

  private static final int LAYOUT_ITEMENTRANCEPWDLAYOUT = 30;

  private static final int LAYOUT_ITEMSEARCHHOUSERESULTLAYOUT = 31;

  private static final int LAYOUT_ITEMSEARCHMEMBEROWNERLAYOUT = 32;

  private static final int LAYOUT_ITEMSEARCHMEMBERRESULTLAYOUT = 33;

  private static final int LAYOUT_ITEMSEARCHOTHERRESULTLAYOUT = 34;

  private static final int LAYOUT_ITEMTARGETOPENDOORLAYOUT = 35;

  private static final int LAYOUT_LOADINGPOPVIEWHINT = 36;

  private static final int LAYOUT_SEXTYPECHOOSEPOPWINDOW = 37;

  /**
   * Thirty-eight local ids are declared, numbered 1 to 38 with no gaps, and each is used by
   * exactly one put and one switch case.
   */
  private static final int LAYOUT_WIDGETPOPLUNARCALENDARSELECT = 38;

  /**
   * Maps an R.layout resource id (key) to the local id (value). The capacity of 38 equals the
   * number of puts below, so the array does not have to grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each resource id is put once. A second put for the same key would silently replace the
    // earlier local id, and that layout would then build the wrong binding. Any new layout needs
    // an entry here, a constant above, a switch case, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_other, LAYOUT_ACTIVITYADDOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_owner_info, LAYOUT_ACTIVITYADDOWNERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_search, LAYOUT_ACTIVITYADDRESSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_net, LAYOUT_ACTIVITYCHANGENET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_detail, LAYOUT_ACTIVITYCOMMUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_door_pwd, LAYOUT_ACTIVITYDOORPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_door_pwd_change, LAYOUT_ACTIVITYDOORPWDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance_pwd, LAYOUT_ACTIVITYENTRANCEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_collect, LAYOUT_ACTIVITYFACECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_entering, LAYOUT_ACTIVITYFACEENTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gm_web_view, LAYOUT_ACTIVITYGMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity, LAYOUT_ACTIVITYIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_code, LAYOUT_ACTIVITYPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_staff, LAYOUT_ACTIVITYSEARCHSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_entry, LAYOUT_ACTIVITYSTAFFENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_face, LAYOUT_ACTIVITYTAKEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_target_open, LAYOUT_ACTIVITYTARGETOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_head_pop_window_layout, LAYOUT_CHANGEHEADPOPWINDOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_picture_pop_layout, LAYOUT_CHANGEPICTUREPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commen_for_edit, LAYOUT_DIALOGCOMMENFOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_staff_entry_list, LAYOUT_EMPTYSTAFFENTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gm_sdk_widget_pop_hint, LAYOUT_GMSDKWIDGETPOPHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gm_sdk_widget_pop_wheel_view_bottom, LAYOUT_GMSDKWIDGETPOPWHEELVIEWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_staff_entry, LAYOUT_ITEMACTIVITYSTAFFENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_build_door_layout, LAYOUT_ITEMBUILDDOORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_door_layout, LAYOUT_ITEMCOMMUNITYDOORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_select_lunar_calendar, LAYOUT_ITEMDATESELECTLUNARCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_entrance_pwd_layout, LAYOUT_ITEMENTRANCEPWDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_house_result_layout, LAYOUT_ITEMSEARCHHOUSERESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_member_owner_layout, LAYOUT_ITEMSEARCHMEMBEROWNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_member_result_layout, LAYOUT_ITEMSEARCHMEMBERRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_other_result_layout, LAYOUT_ITEMSEARCHOTHERRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_target_open_door_layout, LAYOUT_ITEMTARGETOPENDOORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_pop_view_hint, LAYOUT_LOADINGPOPVIEWHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sex_type_choose_popwindow, LAYOUT_SEXTYPECHOOSEPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_pop_lunar_calendar_select, LAYOUT_WIDGETPOPLUNARCALENDARSELECT);
  }

  /**
   * The library walks the mappers returned here. A layout or property id that this class does not
   * know can then be resolved by the base adapters mapper instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a bindable-property id to its name using the static table in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for a key it does not hold. Any id outside 0 to 35, for example
    // 36 or -1, therefore yields null rather than an exception.
    return InnerBrLookup.sKeys.get(localizedId);
  }

  /**
   * Builds the binding for a single root view. The result is null if layoutId is not one of this
   * module's layouts. It throws if the view's tag is missing or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.activity_scan maps to 15, which selects the LAYOUT_ACTIVITYSCAN case. A
    // resource id from another module maps to 0, skips the block, and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case compares the root view's tag with a string of the form "layout/<layout name>_0".
      // That string identifies which layout file the view was inflated from.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag is required because it is the only check that the view really belongs to the
        // requested layout. Without one, the call fails here instead of returning a binding that
        // cannot be verified.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: an exact tag match constructs the binding with the
      // given component and view, and anything else throws IllegalArgumentException naming the
      // layout and the tag received. Only the "_0" tag is accepted for each layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDOTHER: {
          // The literal's equals is called with the tag as argument. A tag of a non-String type,
          // such as an Integer, simply fails the comparison and reaches the throw below, with no
          // ClassCastException.
          if ("layout/activity_add_other_0".equals(tag)) {
            return new ActivityAddOtherBindingImpl(bindingComponent, view);
          }
          // The message includes the tag actually found, so a view inflated from a different
          // layout can be identified from the stack trace.
          throw new IllegalArgumentException("The tag for activity_add_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDOWNERINFO: {
          if ("layout/activity_add_owner_info_0".equals(tag)) {
            return new ActivityAddOwnerInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_owner_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSSEARCH: {
          if ("layout/activity_address_search_0".equals(tag)) {
            return new ActivityAddressSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENET: {
          if ("layout/activity_change_net_0".equals(tag)) {
            return new ActivityChangeNetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYDETAIL: {
          if ("layout/activity_community_detail_0".equals(tag)) {
            return new ActivityCommunityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOORPWD: {
          if ("layout/activity_door_pwd_0".equals(tag)) {
            return new ActivityDoorPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_door_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOORPWDCHANGE: {
          if ("layout/activity_door_pwd_change_0".equals(tag)) {
            return new ActivityDoorPwdChangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_door_pwd_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRANCEPWD: {
          if ("layout/activity_entrance_pwd_0".equals(tag)) {
            return new ActivityEntrancePwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrance_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACECOLLECT: {
          if ("layout/activity_face_collect_0".equals(tag)) {
            return new ActivityFaceCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEENTERING: {
          if ("layout/activity_face_entering_0".equals(tag)) {
            return new ActivityFaceEnteringBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_entering is invalid. Received: " + tag);
        }
        // Same check as the other cases. The expected tag here is "layout/activity_gm_web_view_0",
        // and it must stay identical to the key in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYGMWEBVIEW: {
          if ("layout/activity_gm_web_view_0".equals(tag)) {
            return new ActivityGmWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gm_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITY: {
          if ("layout/activity_identity_0".equals(tag)) {
            return new ActivityIdentityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSCODE: {
          if ("layout/activity_pass_code_0".equals(tag)) {
            return new ActivityPassCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTAFF: {
          if ("layout/activity_search_staff_0".equals(tag)) {
            return new ActivitySearchStaffBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFENTRY: {
          if ("layout/activity_staff_entry_0".equals(tag)) {
            return new ActivityStaffEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEFACE: {
          if ("layout/activity_take_face_0".equals(tag)) {
            return new ActivityTakeFaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTARGETOPEN: {
          if ("layout/activity_target_open_0".equals(tag)) {
            return new ActivityTargetOpenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_target_open is invalid. Received: " + tag);
        }
        // The layouts from here to the end of the switch follow the same tag rule as the activity
        // layouts above. No case differs in how its result is built.
        case  LAYOUT_CHANGEHEADPOPWINDOWLAYOUT: {
          if ("layout/change_head_pop_window_layout_0".equals(tag)) {
            return new ChangeHeadPopWindowLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_head_pop_window_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPICTUREPOPLAYOUT: {
          if ("layout/change_picture_pop_layout_0".equals(tag)) {
            return new ChangePicturePopLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_picture_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENFOREDIT: {
          if ("layout/dialog_commen_for_edit_0".equals(tag)) {
            return new DialogCommenForEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commen_for_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSTAFFENTRYLIST: {
          if ("layout/empty_staff_entry_list_0".equals(tag)) {
            return new EmptyStaffEntryListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_staff_entry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GMSDKWIDGETPOPHINT: {
          if ("layout/gm_sdk_widget_pop_hint_0".equals(tag)) {
            return new GmSdkWidgetPopHintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gm_sdk_widget_pop_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_GMSDKWIDGETPOPWHEELVIEWBOTTOM: {
          if ("layout/gm_sdk_widget_pop_wheel_view_bottom_0".equals(tag)) {
            return new GmSdkWidgetPopWheelViewBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gm_sdk_widget_pop_wheel_view_bottom is invalid. Received: " + tag);
        }
        // The tag string must match the layout name exactly, including every underscore. Example:
        // "layout/item_activity_staff_entry_0" matches, but "layout/item_activity_staff_entry_1"
        // does not and throws.
        case  LAYOUT_ITEMACTIVITYSTAFFENTRY: {
          if ("layout/item_activity_staff_entry_0".equals(tag)) {
            return new ItemActivityStaffEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_staff_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUILDDOORLAYOUT: {
          if ("layout/item_build_door_layout_0".equals(tag)) {
            return new ItemBuildDoorLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_build_door_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYDOORLAYOUT: {
          if ("layout/item_community_door_layout_0".equals(tag)) {
            return new ItemCommunityDoorLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_community_door_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATESELECTLUNARCALENDAR: {
          if ("layout/item_date_select_lunar_calendar_0".equals(tag)) {
            return new ItemDateSelectLunarCalendarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_date_select_lunar_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTRANCEPWDLAYOUT: {
          if ("layout/item_entrance_pwd_layout_0".equals(tag)) {
            return new ItemEntrancePwdLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_entrance_pwd_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOUSERESULTLAYOUT: {
          if ("layout/item_search_house_result_layout_0".equals(tag)) {
            return new ItemSearchHouseResultLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_house_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMEMBEROWNERLAYOUT: {
          if ("layout/item_search_member_owner_layout_0".equals(tag)) {
            return new ItemSearchMemberOwnerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_member_owner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMEMBERRESULTLAYOUT: {
          if ("layout/item_search_member_result_layout_0".equals(tag)) {
            return new ItemSearchMemberResultLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_member_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHOTHERRESULTLAYOUT: {
          if ("layout/item_search_other_result_layout_0".equals(tag)) {
            return new ItemSearchOtherResultLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_other_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARGETOPENDOORLAYOUT: {
          if ("layout/item_target_open_door_layout_0".equals(tag)) {
            return new ItemTargetOpenDoorLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_target_open_door_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGPOPVIEWHINT: {
          if ("layout/loading_pop_view_hint_0".equals(tag)) {
            return new LoadingPopViewHintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_pop_view_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_SEXTYPECHOOSEPOPWINDOW: {
          if ("layout/sex_type_choose_popwindow_0".equals(tag)) {
            return new SexTypeChoosePopwindowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sex_type_choose_popwindow is invalid. Received: " + tag);
        }
        // This is the last case, for local id 38. Since every local id from 1 to 38 has a case and
        // the table holds no other values, each positive lookup result reaches either a return or
        // a throw.
        case  LAYOUT_WIDGETPOPLUNARCALENDARSELECT: {
          if ("layout/widget_pop_lunar_calendar_select_0".equals(tag)) {
            return new WidgetPopLunarCalendarSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_pop_lunar_calendar_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout is not handled here. The null result
    // lets the library try the dependency mappers.
    return null;
  }

  /**
   * The reverse lookup, from a root view's tag string to the layout's resource id. It returns 0
   * when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early because HashMap accepts a null key, and the table never holds one. The
    // explicit check makes the result 0 without a map access.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an unknown tag. The null check below keeps the unboxing of
    // tmpVal from throwing NullPointerException. Example: "layout/activity_scan_0" gives
    // R.layout.activity_scan, while "layout/activity_scan_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The overload for a layout that has several root views. No layout in this module has a case
   * here, so it returns null for every input. The exception is a known layout whose first view has
   * no tag, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard comes first so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, a 0 result means the layout belongs to another module, and
    // the tag is not examined.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, including known layouts that have a
    // valid tag.
    return null;
  }

  /**
   * Being a nested static class, it is initialized on its first use, on the first call to
   * convertBrIdToString. Until then its table is not built.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 36 matches the 36 puts below, covering ids 0 to 35.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // The ids run from 0 to 35 in the ASCII order of the names, so uppercase letters sort before
      // lowercase ones. For example, "selectNum" gets 30 and comes before "selected" at 31,
      // because 'N' sorts before 'e'. Example lookup: convertBrIdToString(19) returns "onClick".
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clickstaff");
      sKeys.put(3, "comunitymodel");
      sKeys.put(4, "content");
      sKeys.put(5, "date");
      sKeys.put(6, "doormodel");
      sKeys.put(7, "edit");
      sKeys.put(8, "editable");
      sKeys.put(9, "entrancepwd");
      sKeys.put(10, "exclamation");
      sKeys.put(11, "flag");
      sKeys.put(12, "hint");
      sKeys.put(13, "itemdoor");
      sKeys.put(14, "lunar");
      sKeys.put(15, "memberbean");
      sKeys.put(16, "memberownerbean");
      sKeys.put(17, "model");
      sKeys.put(18, "name");
      // Id 19, "onClick", is the only name here with an inner capital that falls between two
      // all-lowercase names. Its place follows from the ASCII ordering, since 'C' compares after
      // the shared prefix "on" of no other key.
      sKeys.put(19, "onClick");
      sKeys.put(20, "organization");
      sKeys.put(21, "parent");
      sKeys.put(22, "position");
      sKeys.put(23, "rmIcon");
      sKeys.put(24, "rmName");
      sKeys.put(25, "rmType");
      sKeys.put(26, "searchContent");
      sKeys.put(27, "searchhouse");
      sKeys.put(28, "searchother");
      sKeys.put(29, "select");
      sKeys.put(30, "selectNum");
      sKeys.put(31, "selected");
      sKeys.put(32, "showFlag");
      sKeys.put(33, "showPWHint");
      sKeys.put(34, "title");
      // This is the highest id, 35. Any id above it is absent, and convertBrIdToString returns
      // null for it.
      sKeys.put(35, "validStates");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder, from a tag string to an R.layout id.
   * Composing getLayoutId with INTERNAL_LAYOUT_ID_LOOKUP gives the local id, for example
   * "layout/activity_member_0" to R.layout.activity_member to 13. Like InnerBrLookup, it is
   * initialized on first use, from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 38 up to 64 buckets, and with the default load
     * factor of 0.75 it resizes only above 48 entries. The 38 puts below therefore fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key must equal, character for character, the tag literal in the matching
      // getDataBinder case. If the two differ, getLayoutId would resolve a tag that getDataBinder
      // then rejects, or the reverse.
      sKeys.put("layout/activity_add_other_0", R.layout.activity_add_other);
      sKeys.put("layout/activity_add_owner_info_0", R.layout.activity_add_owner_info);
      sKeys.put("layout/activity_address_search_0", R.layout.activity_address_search);
      sKeys.put("layout/activity_change_net_0", R.layout.activity_change_net);
      sKeys.put("layout/activity_community_detail_0", R.layout.activity_community_detail);
      sKeys.put("layout/activity_door_pwd_0", R.layout.activity_door_pwd);
      sKeys.put("layout/activity_door_pwd_change_0", R.layout.activity_door_pwd_change);
      sKeys.put("layout/activity_entrance_pwd_0", R.layout.activity_entrance_pwd);
      sKeys.put("layout/activity_face_collect_0", R.layout.activity_face_collect);
      sKeys.put("layout/activity_face_entering_0", R.layout.activity_face_entering);
      sKeys.put("layout/activity_gm_web_view_0", R.layout.activity_gm_web_view);
      sKeys.put("layout/activity_identity_0", R.layout.activity_identity);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_pass_code_0", R.layout.activity_pass_code);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_search_staff_0", R.layout.activity_search_staff);
      sKeys.put("layout/activity_staff_entry_0", R.layout.activity_staff_entry);
      sKeys.put("layout/activity_take_face_0", R.layout.activity_take_face);
      sKeys.put("layout/activity_target_open_0", R.layout.activity_target_open);
      // These entries use the same "layout/<name>_0" form as the activity entries above. Every
      // resource id in this table also appears once in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/change_head_pop_window_layout_0", R.layout.change_head_pop_window_layout);
      sKeys.put("layout/change_picture_pop_layout_0", R.layout.change_picture_pop_layout);
      sKeys.put("layout/dialog_commen_for_edit_0", R.layout.dialog_commen_for_edit);
      sKeys.put("layout/empty_staff_entry_list_0", R.layout.empty_staff_entry_list);
      sKeys.put("layout/gm_sdk_widget_pop_hint_0", R.layout.gm_sdk_widget_pop_hint);
      sKeys.put("layout/gm_sdk_widget_pop_wheel_view_bottom_0", R.layout.gm_sdk_widget_pop_wheel_view_bottom);
      sKeys.put("layout/item_activity_staff_entry_0", R.layout.item_activity_staff_entry);
      sKeys.put("layout/item_build_door_layout_0", R.layout.item_build_door_layout);
      sKeys.put("layout/item_community_door_layout_0", R.layout.item_community_door_layout);
      sKeys.put("layout/item_date_select_lunar_calendar_0", R.layout.item_date_select_lunar_calendar);
      sKeys.put("layout/item_entrance_pwd_layout_0", R.layout.item_entrance_pwd_layout);
      sKeys.put("layout/item_search_house_result_layout_0", R.layout.item_search_house_result_layout);
      sKeys.put("layout/item_search_member_owner_layout_0", R.layout.item_search_member_owner_layout);
      sKeys.put("layout/item_search_member_result_layout_0", R.layout.item_search_member_result_layout);
      sKeys.put("layout/item_search_other_result_layout_0", R.layout.item_search_other_result_layout);
      sKeys.put("layout/item_target_open_door_layout_0", R.layout.item_target_open_door_layout);
      sKeys.put("layout/loading_pop_view_hint_0", R.layout.loading_pop_view_hint);
      sKeys.put("layout/sex_type_choose_popwindow_0", R.layout.sex_type_choose_popwindow);
      // The last of the 38 entries. The map and INTERNAL_LAYOUT_ID_LOOKUP cover the same set of
      // layouts, so a layout added to only one of them would be resolvable in one direction only.
      sKeys.put("layout/widget_pop_lunar_calendar_select_0", R.layout.widget_pop_lunar_calendar_select);
    }
  }
}
