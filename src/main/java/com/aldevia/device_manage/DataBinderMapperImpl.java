/*
 * Maps this package's 90 layout resource ids and view tag strings to binding objects, and lists
 * five dependency mappers for ids it does not know. A resource id is first turned into a dense
 * internal number from 1 to 90 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * root view's tag and sends the number to one of two switch methods, each covering a block of 50,
 * which compares the tag to the expected string and builds the binding. getLayoutId goes the other
 * way, from tag string to resource id, and convertBrIdToString turns a variable id into its name.
 * All tables are static and filled once in static initializers, so instances share them and no
 * call order is needed.
 */
package com.aldevia.device_manage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.databinding.ActivityActivateTaskBindingImpl;
import com.aldevia.device_manage.databinding.ActivityAddSignBindingImpl;
import com.aldevia.device_manage.databinding.ActivityAddStaffBindingImpl;
import com.aldevia.device_manage.databinding.ActivityAlertDetailBindingImpl;
import com.aldevia.device_manage.databinding.ActivityApprovalDetailBindingImpl;
import com.aldevia.device_manage.databinding.ActivityApprovalListBindingImpl;
import com.aldevia.device_manage.databinding.ActivityAssignCompleteBindingImpl;
import com.aldevia.device_manage.databinding.ActivityAssignStaffBindingImpl;
import com.aldevia.device_manage.databinding.ActivityAssignTaskBindingImpl;
import com.aldevia.device_manage.databinding.ActivityAuthInfoBindingImpl;
import com.aldevia.device_manage.databinding.ActivityChoseEmployeeBindingImpl;
import com.aldevia.device_manage.databinding.ActivityChoseTaskBindingImpl;
import com.aldevia.device_manage.databinding.ActivityCommitPowerDataSuccessBindingImpl;
import com.aldevia.device_manage.databinding.ActivityDeviceInfoBindingImpl;
import com.aldevia.device_manage.databinding.ActivityDeviceManageLoginBindingImpl;
import com.aldevia.device_manage.databinding.ActivityEnsureTaskInfoBindingImpl;
import com.aldevia.device_manage.databinding.ActivityEntranceBindingImpl;
import com.aldevia.device_manage.databinding.ActivityFragmentContainerBindingImpl;
import com.aldevia.device_manage.databinding.ActivityLedgerDownloadBindingImpl;
import com.aldevia.device_manage.databinding.ActivityLedgerEntranceBindingImpl;
import com.aldevia.device_manage.databinding.ActivityLedgerOfflineInputBindingImpl;
import com.aldevia.device_manage.databinding.ActivityMaintainHistoryBindingImpl;
import com.aldevia.device_manage.databinding.ActivityMaintainHistoryDetailBindingImpl;
import com.aldevia.device_manage.databinding.ActivityOfflintaskClassifyBindingImpl;
import com.aldevia.device_manage.databinding.ActivityOuterLoginBindingImpl;
import com.aldevia.device_manage.databinding.ActivityPictureBindingImpl;
import com.aldevia.device_manage.databinding.ActivityPowerCollectionBindingImpl;
import com.aldevia.device_manage.databinding.ActivityPowerCollectionDetileBindingImpl;
import com.aldevia.device_manage.databinding.ActivityQrCodeInputBindingImpl;
import com.aldevia.device_manage.databinding.ActivityQuestionInfoBindingImpl;
import com.aldevia.device_manage.databinding.ActivityQuestionInfoDetailBindingImpl;
import com.aldevia.device_manage.databinding.ActivityQuestionInfoOfflineBindingImpl;
import com.aldevia.device_manage.databinding.ActivityQuestionSearchingBindingImpl;
import com.aldevia.device_manage.databinding.ActivityReceiveTaskBindingImpl;
import com.aldevia.device_manage.databinding.ActivityScanCodeFailedBindingImpl;
import com.aldevia.device_manage.databinding.ActivityScrapDeviceListBindingImpl;
import com.aldevia.device_manage.databinding.ActivitySignBindingImpl;
import com.aldevia.device_manage.databinding.ActivityStaffTaskListBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskCheckCheckableBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskCheckNormalBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskClassifyBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskDetailBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskHandleBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskHandleofflineBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskInspectEvaluateBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskReceibleBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskselectspaceBindingImpl;
import com.aldevia.device_manage.databinding.DialogHandleErrorBindingImpl;
import com.aldevia.device_manage.databinding.FooterMaintainHistoryDetailBindingImpl;
import com.aldevia.device_manage.databinding.FragmentAssociateDeviceBindingImpl;
import com.aldevia.device_manage.databinding.FragmentDialogActivityBindingImpl;
import com.aldevia.device_manage.databinding.FragmentExceptionHandlerBindingImpl;
import com.aldevia.device_manage.databinding.FragmentExcuteStandardBindingImpl;
import com.aldevia.device_manage.databinding.FragmentFilterNoTitleBindingImpl;
import com.aldevia.device_manage.databinding.FragmentLedgerDevInfoBindingImpl;
import com.aldevia.device_manage.databinding.FragmentLinkOrAddDeviceBindingImpl;
import com.aldevia.device_manage.databinding.FragmentSameSapceDevBindingImpl;
import com.aldevia.device_manage.databinding.ItemAssignStaffBindingImpl;
import com.aldevia.device_manage.databinding.ItemBottomMenuBindingImpl;
import com.aldevia.device_manage.databinding.ItemChoseEmployeeBindingImpl;
import com.aldevia.device_manage.databinding.ItemChoseTaskBindingImpl;
import com.aldevia.device_manage.databinding.ItemContentTitileBindingImpl;
import com.aldevia.device_manage.databinding.ItemDeviceAttributeBindingImpl;
import com.aldevia.device_manage.databinding.ItemLedgerDevInfoBindingImpl;
import com.aldevia.device_manage.databinding.ItemLedgerOfflineDownloadBindingImpl;
import com.aldevia.device_manage.databinding.ItemLedgerOfflineInputBindingImpl;
import com.aldevia.device_manage.databinding.ItemLedgerPickBindingImpl;
import com.aldevia.device_manage.databinding.ItemMainCategoryBindingImpl;
import com.aldevia.device_manage.databinding.ItemMaintainHistoryBindingImpl;
import com.aldevia.device_manage.databinding.ItemPickBindingImpl;
import com.aldevia.device_manage.databinding.ItemPowerCollectionBindingImpl;
import com.aldevia.device_manage.databinding.ItemPowerListBindingImpl;
import com.aldevia.device_manage.databinding.ItemPowerTaskDetileBindingImpl;
import com.aldevia.device_manage.databinding.ItemQuestionInfoBindingImpl;
import com.aldevia.device_manage.databinding.ItemReceiveContentBindingImpl;
import com.aldevia.device_manage.databinding.ItemScrapDevInfoBindingImpl;
import com.aldevia.device_manage.databinding.ItemScrapDeviceBindingImpl;
import com.aldevia.device_manage.databinding.ItemScreenFirstColumnBindingImpl;
import com.aldevia.device_manage.databinding.ItemScreenSecondColumnBindingImpl;
import com.aldevia.device_manage.databinding.ItemScreenSecondMultipleColumnBindingImpl;
import com.aldevia.device_manage.databinding.ItemSingleChoiceBindingImpl;
import com.aldevia.device_manage.databinding.ItemTaskAllKindBindingImpl;
import com.aldevia.device_manage.databinding.ItemTaskCheckInitMoreBindingImpl;
import com.aldevia.device_manage.databinding.ItemTaskClassifyBindingImpl;
import com.aldevia.device_manage.databinding.ItemTaskItemBindingImpl;
import com.aldevia.device_manage.databinding.LayoutNextStepBindingImpl;
import com.aldevia.device_manage.databinding.LayoutTaskNextStepBindingImpl;
import com.aldevia.device_manage.databinding.LayoutTitleBarBindingImpl;
import com.aldevia.device_manage.databinding.LayoutUploadShowBindingImpl;
import com.aldevia.device_manage.databinding.LayoutWhiteBgButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every answer comes from the static tables below, so the class keeps no per-instance state and
 * any number of instances behave alike. Adding a layout means changing four places that must
 * agree: a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method
 * chosen by (number - 1) / 50, and a tag entry in InnerLayoutIdLookup. If any one of them is
 * missing, that layout either yields null or throws when bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent
   * key and getDataBinder treats 0 as a layout this mapper does not own. The numbers run without
   * gaps from 1 to 90 in the order the layouts are registered. That lets getDataBinder split them
   * into blocks of 50 with plain integer division instead of a second lookup table.
   */
  private static final int LAYOUT_ACTIVITYACTIVATETASK = 1;

  private static final int LAYOUT_ACTIVITYADDSIGN = 2;

  private static final int LAYOUT_ACTIVITYADDSTAFF = 3;

  private static final int LAYOUT_ACTIVITYALERTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYAPPROVALDETAIL = 5;

  private static final int LAYOUT_ACTIVITYAPPROVALLIST = 6;

  private static final int LAYOUT_ACTIVITYASSIGNCOMPLETE = 7;

  private static final int LAYOUT_ACTIVITYASSIGNSTAFF = 8;

  private static final int LAYOUT_ACTIVITYASSIGNTASK = 9;

  private static final int LAYOUT_ACTIVITYAUTHINFO = 10;

  private static final int LAYOUT_ACTIVITYCHOSEEMPLOYEE = 11;

  private static final int LAYOUT_ACTIVITYCHOSETASK = 12;

  private static final int LAYOUT_ACTIVITYCOMMITPOWERDATASUCCESS = 13;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 14;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGELOGIN = 15;

  private static final int LAYOUT_ACTIVITYENSURETASKINFO = 16;

  private static final int LAYOUT_ACTIVITYENTRANCE = 17;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 18;

  private static final int LAYOUT_ACTIVITYLEDGERDOWNLOAD = 19;

  private static final int LAYOUT_ACTIVITYLEDGERENTRANCE = 20;

  private static final int LAYOUT_ACTIVITYLEDGEROFFLINEINPUT = 21;

  private static final int LAYOUT_ACTIVITYMAINTAINHISTORY = 22;

  private static final int LAYOUT_ACTIVITYMAINTAINHISTORYDETAIL = 23;

  private static final int LAYOUT_ACTIVITYOFFLINTASKCLASSIFY = 24;

  private static final int LAYOUT_ACTIVITYOUTERLOGIN = 25;

  private static final int LAYOUT_ACTIVITYPICTURE = 26;

  private static final int LAYOUT_ACTIVITYPOWERCOLLECTION = 27;

  private static final int LAYOUT_ACTIVITYPOWERCOLLECTIONDETILE = 28;

  private static final int LAYOUT_ACTIVITYQRCODEINPUT = 29;

  private static final int LAYOUT_ACTIVITYQUESTIONINFO = 30;

  private static final int LAYOUT_ACTIVITYQUESTIONINFODETAIL = 31;

  private static final int LAYOUT_ACTIVITYQUESTIONINFOOFFLINE = 32;

  private static final int LAYOUT_ACTIVITYQUESTIONSEARCHING = 33;

  private static final int LAYOUT_ACTIVITYRECEIVETASK = 34;

  private static final int LAYOUT_ACTIVITYSCANCODEFAILED = 35;

  private static final int LAYOUT_ACTIVITYSCRAPDEVICELIST = 36;

  private static final int LAYOUT_ACTIVITYSIGN = 37;

  private static final int LAYOUT_ACTIVITYSTAFFTASKLIST = 38;

  private static final int LAYOUT_ACTIVITYTASKCHECKCHECKABLE = 39;

  private static final int LAYOUT_ACTIVITYTASKCHECKNORMAL = 40;

  private static final int LAYOUT_ACTIVITYTASKCLASSIFY = 41;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 42;

  private static final int LAYOUT_ACTIVITYTASKHANDLE = 43;

  private static final int LAYOUT_ACTIVITYTASKHANDLEOFFLINE = 44;

  private static final int LAYOUT_ACTIVITYTASKINSPECTEVALUATE = 45;

  private static final int LAYOUT_ACTIVITYTASKRECEIBLE = 46;

  private static final int LAYOUT_ACTIVITYTASKSELECTSPACE = 47;

  /**
   * Number 48 is the first layout outside the activity_ files; numbers are handed out across all
   * kinds of layout in one sequence, with no separate range per kind.
   */
  private static final int LAYOUT_DIALOGHANDLEERROR = 48;

  private static final int LAYOUT_FOOTERMAINTAINHISTORYDETAIL = 49;

  /**
   * Number 50 is the last value served by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTASSOCIATEDEVICE = 50;

  /**
   * Number 51 opens the second block: (51 - 1) / 50 is 1, so getDataBinder sends this layout and
   * all later ones to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTDIALOGACTIVITY = 51;

  private static final int LAYOUT_FRAGMENTEXCEPTIONHANDLER = 52;

  private static final int LAYOUT_FRAGMENTEXCUTESTANDARD = 53;

  private static final int LAYOUT_FRAGMENTFILTERNOTITLE = 54;

  private static final int LAYOUT_FRAGMENTLEDGERDEVINFO = 55;

  private static final int LAYOUT_FRAGMENTLINKORADDDEVICE = 56;

  private static final int LAYOUT_FRAGMENTSAMESAPCEDEV = 57;

  /**
   * The item_ layouts take numbers 58 to 85 and so all sit in the second block; each still has its
   * own number and its own tag string.
   */
  private static final int LAYOUT_ITEMASSIGNSTAFF = 58;

  private static final int LAYOUT_ITEMBOTTOMMENU = 59;

  private static final int LAYOUT_ITEMCHOSEEMPLOYEE = 60;

  private static final int LAYOUT_ITEMCHOSETASK = 61;

  private static final int LAYOUT_ITEMCONTENTTITILE = 62;

  private static final int LAYOUT_ITEMDEVICEATTRIBUTE = 63;

  private static final int LAYOUT_ITEMLEDGERDEVINFO = 64;

  private static final int LAYOUT_ITEMLEDGEROFFLINEDOWNLOAD = 65;

  private static final int LAYOUT_ITEMLEDGEROFFLINEINPUT = 66;

  private static final int LAYOUT_ITEMLEDGERPICK = 67;

  private static final int LAYOUT_ITEMMAINCATEGORY = 68;

  private static final int LAYOUT_ITEMMAINTAINHISTORY = 69;

  private static final int LAYOUT_ITEMPICK = 70;

  private static final int LAYOUT_ITEMPOWERCOLLECTION = 71;

  private static final int LAYOUT_ITEMPOWERLIST = 72;

  private static final int LAYOUT_ITEMPOWERTASKDETILE = 73;

  private static final int LAYOUT_ITEMQUESTIONINFO = 74;

  private static final int LAYOUT_ITEMRECEIVECONTENT = 75;

  private static final int LAYOUT_ITEMSCRAPDEVINFO = 76;

  private static final int LAYOUT_ITEMSCRAPDEVICE = 77;

  private static final int LAYOUT_ITEMSCREENFIRSTCOLUMN = 78;

  private static final int LAYOUT_ITEMSCREENSECONDCOLUMN = 79;

  private static final int LAYOUT_ITEMSCREENSECONDMULTIPLECOLUMN = 80;

  private static final int LAYOUT_ITEMSINGLECHOICE = 81;

  private static final int LAYOUT_ITEMTASKALLKIND = 82;

  private static final int LAYOUT_ITEMTASKCHECKINITMORE = 83;

  private static final int LAYOUT_ITEMTASKCLASSIFY = 84;

  private static final int LAYOUT_ITEMTASKITEM = 85;

  /**
   * The layout_ files take the final numbers, 86 to 90, and are also handled by the second switch
   * method.
   */
  private static final int LAYOUT_LAYOUTNEXTSTEP = 86;

  private static final int LAYOUT_LAYOUTTASKNEXTSTEP = 87;

  private static final int LAYOUT_LAYOUTTITLEBAR = 88;

  private static final int LAYOUT_LAYOUTUPLOADSHOW = 89;

  /**
   * 90 is the highest internal number and matches the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of the map in InnerLayoutIdLookup. A 101st layout would give
   * (101 - 1) / 50 = 2, a block for which getDataBinder has no case, so a third switch method and
   * case would be needed for it to get a binding.
   */
  private static final int LAYOUT_LAYOUTWHITEBGBUTTON = 90;

  /**
   * Translates an R.layout resource id, a large and sparse int, into the dense internal number
   * above. SparseIntArray keeps its keys in a sorted int array and finds them by binary search
   * without boxing; get on a missing key returns 0. The capacity of 90 is only a starting size, so
   * more entries would still be stored.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Runs once when the class is initialised. Each put pairs one resource id with one internal
    // number. If two layouts ever shared a resource id, the later put would replace the earlier
    // value, so each R.layout id here must be distinct for every layout to stay reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_task, LAYOUT_ACTIVITYACTIVATETASK);
    // The order of the puts does not affect lookups, because SparseIntArray sorts its keys by
    // resource id whatever the insertion order; only the internal numbers follow this listing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_sign, LAYOUT_ACTIVITYADDSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_staff, LAYOUT_ACTIVITYADDSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert_detail, LAYOUT_ACTIVITYALERTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approval_detail, LAYOUT_ACTIVITYAPPROVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approval_list, LAYOUT_ACTIVITYAPPROVALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_complete, LAYOUT_ACTIVITYASSIGNCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_staff, LAYOUT_ACTIVITYASSIGNSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_task, LAYOUT_ACTIVITYASSIGNTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_info, LAYOUT_ACTIVITYAUTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chose_employee, LAYOUT_ACTIVITYCHOSEEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chose_task, LAYOUT_ACTIVITYCHOSETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_power_data_success, LAYOUT_ACTIVITYCOMMITPOWERDATASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manage_login, LAYOUT_ACTIVITYDEVICEMANAGELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ensure_task_info, LAYOUT_ACTIVITYENSURETASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance, LAYOUT_ACTIVITYENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ledger_download, LAYOUT_ACTIVITYLEDGERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ledger_entrance, LAYOUT_ACTIVITYLEDGERENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ledger_offline_input, LAYOUT_ACTIVITYLEDGEROFFLINEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintain_history, LAYOUT_ACTIVITYMAINTAINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintain_history_detail, LAYOUT_ACTIVITYMAINTAINHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offlintask_classify, LAYOUT_ACTIVITYOFFLINTASKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outer_login, LAYOUT_ACTIVITYOUTERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_collection, LAYOUT_ACTIVITYPOWERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_collection_detile, LAYOUT_ACTIVITYPOWERCOLLECTIONDETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code_input, LAYOUT_ACTIVITYQRCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_info, LAYOUT_ACTIVITYQUESTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_info_detail, LAYOUT_ACTIVITYQUESTIONINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_info_offline, LAYOUT_ACTIVITYQUESTIONINFOOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_searching, LAYOUT_ACTIVITYQUESTIONSEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_task, LAYOUT_ACTIVITYRECEIVETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code_failed, LAYOUT_ACTIVITYSCANCODEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scrap_device_list, LAYOUT_ACTIVITYSCRAPDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_task_list, LAYOUT_ACTIVITYSTAFFTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_check_checkable, LAYOUT_ACTIVITYTASKCHECKCHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_check_normal, LAYOUT_ACTIVITYTASKCHECKNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_classify, LAYOUT_ACTIVITYTASKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_handle, LAYOUT_ACTIVITYTASKHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_handleoffline, LAYOUT_ACTIVITYTASKHANDLEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_inspect_evaluate, LAYOUT_ACTIVITYTASKINSPECTEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_receible, LAYOUT_ACTIVITYTASKRECEIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_taskselectspace, LAYOUT_ACTIVITYTASKSELECTSPACE);
    // Dialog, footer, fragment, item and plain layout files go through the same table as the
    // activity layouts; the mapper makes no distinction by the kind of screen that uses a layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_handle_error, LAYOUT_DIALOGHANDLEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_maintain_history_detail, LAYOUT_FOOTERMAINTAINHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_associate_device, LAYOUT_FRAGMENTASSOCIATEDEVICE);
    // From this entry on the internal numbers are above 50, so getDataBinder routes these layouts
    // to the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_activity, LAYOUT_FRAGMENTDIALOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exception_handler, LAYOUT_FRAGMENTEXCEPTIONHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_excute_standard, LAYOUT_FRAGMENTEXCUTESTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_no_title, LAYOUT_FRAGMENTFILTERNOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ledger_dev_info, LAYOUT_FRAGMENTLEDGERDEVINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_or_add_device, LAYOUT_FRAGMENTLINKORADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_same_sapce_dev, LAYOUT_FRAGMENTSAMESAPCEDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assign_staff, LAYOUT_ITEMASSIGNSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_menu, LAYOUT_ITEMBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chose_employee, LAYOUT_ITEMCHOSEEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chose_task, LAYOUT_ITEMCHOSETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_titile, LAYOUT_ITEMCONTENTTITILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_attribute, LAYOUT_ITEMDEVICEATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ledger_dev_info, LAYOUT_ITEMLEDGERDEVINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ledger_offline_download, LAYOUT_ITEMLEDGEROFFLINEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ledger_offline_input, LAYOUT_ITEMLEDGEROFFLINEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ledger_pick, LAYOUT_ITEMLEDGERPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_category, LAYOUT_ITEMMAINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_maintain_history, LAYOUT_ITEMMAINTAINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick, LAYOUT_ITEMPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_collection, LAYOUT_ITEMPOWERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_list, LAYOUT_ITEMPOWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_task_detile, LAYOUT_ITEMPOWERTASKDETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_info, LAYOUT_ITEMQUESTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receive_content, LAYOUT_ITEMRECEIVECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scrap_dev_info, LAYOUT_ITEMSCRAPDEVINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scrap_device, LAYOUT_ITEMSCRAPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_first_column, LAYOUT_ITEMSCREENFIRSTCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_second_column, LAYOUT_ITEMSCREENSECONDCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_second_multiple_column, LAYOUT_ITEMSCREENSECONDMULTIPLECOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choice, LAYOUT_ITEMSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_all_kind, LAYOUT_ITEMTASKALLKIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_check_init_more, LAYOUT_ITEMTASKCHECKINITMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_classify, LAYOUT_ITEMTASKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_item, LAYOUT_ITEMTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_next_step, LAYOUT_LAYOUTNEXTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_next_step, LAYOUT_LAYOUTTASKNEXTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upload_show, LAYOUT_LAYOUTUPLOADSHOW);
    // The last registration. The number of puts, 90, has to equal the number of LAYOUT_ constants
    // for every internal number to be reachable from a resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_white_bg_button, LAYOUT_LAYOUTWHITEBGBUTTON);
  }

  /**
   * Lists the mappers of the libraries this module depends on, so a caller that merges mappers can
   * ask them about layout ids and variable ids this class does not hold. Each call builds a new
   * list holding new mapper instances, in the order they are added below; nothing is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 equals the number of mappers added below, so the list is never resized while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the base adapters mapper of the androidx data binding library; each
    // following entry is another library's own DataBinderMapperImpl, named by its package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galnodor.architecture.DataBinderMapperImpl());
    result.add(new com.galnodor.base.architecture.DataBinderMapperImpl());
    result.add(new com.galnodor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the variable name for a BR id in InnerBrLookup. The first call loads InnerBrLookup
   * and runs its static block, following Java's rules for class initialisation; later calls only
   * read the table.
   */
  @Override
  public String convertBrIdToString(int id) {
    // For an id outside 0 to 27, SparseArray.get returns null, so an unknown id yields null rather
    // than an exception.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Every case follows the same rule: the view's
   * tag must equal the one string registered for that layout, and then a new binding is built over
   * the given view with the given component. A tag that does not match throws
   * IllegalArgumentException naming the layout and the tag received. A number with no case falls
   * out of the switch and returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The switch is on the internal number rather than the resource id, so the case labels are
    // small int constants. The 90 cases are split across two methods of at most 50 cases each, and
    // getDataBinder picks which method to call.
    switch(internalId) {
      // Number 1. Its tag string here has to equal the first key put into InnerLayoutIdLookup, or
      // getLayoutId and this check would disagree about the same layout.
      case  LAYOUT_ACTIVITYACTIVATETASK: {
        // The string literal is the receiver of equals, so a null tag would simply fail the test
        // rather than throw NullPointerException; getDataBinder has already rejected null before
        // this point. A tag with another suffix, such as one ending in _1, or any object that is
        // not an equal String, fails the match and reaches the throw.
        if ("layout/activity_activate_task_0".equals(tag)) {
          return new ActivityActivateTaskBindingImpl(component, view);
        }
        // The message joins the tag with +, which goes through String.valueOf, so any tag object
        // is printed using its toString.
        throw new IllegalArgumentException("The tag for activity_activate_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSIGN: {
        if ("layout/activity_add_sign_0".equals(tag)) {
          return new ActivityAddSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSTAFF: {
        if ("layout/activity_add_staff_0".equals(tag)) {
          return new ActivityAddStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALERTDETAIL: {
        if ("layout/activity_alert_detail_0".equals(tag)) {
          return new ActivityAlertDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alert_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPROVALDETAIL: {
        if ("layout/activity_approval_detail_0".equals(tag)) {
          return new ActivityApprovalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_approval_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPROVALLIST: {
        if ("layout/activity_approval_list_0".equals(tag)) {
          return new ActivityApprovalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_approval_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSIGNCOMPLETE: {
        if ("layout/activity_assign_complete_0".equals(tag)) {
          return new ActivityAssignCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assign_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSIGNSTAFF: {
        if ("layout/activity_assign_staff_0".equals(tag)) {
          return new ActivityAssignStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assign_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSIGNTASK: {
        if ("layout/activity_assign_task_0".equals(tag)) {
          return new ActivityAssignTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assign_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHINFO: {
        if ("layout/activity_auth_info_0".equals(tag)) {
          return new ActivityAuthInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOSEEMPLOYEE: {
        if ("layout/activity_chose_employee_0".equals(tag)) {
          return new ActivityChoseEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chose_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOSETASK: {
        if ("layout/activity_chose_task_0".equals(tag)) {
          return new ActivityChoseTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chose_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMITPOWERDATASUCCESS: {
        if ("layout/activity_commit_power_data_success_0".equals(tag)) {
          return new ActivityCommitPowerDataSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commit_power_data_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO: {
        if ("layout/activity_device_info_0".equals(tag)) {
          return new ActivityDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMANAGELOGIN: {
        if ("layout/activity_device_manage_login_0".equals(tag)) {
          return new ActivityDeviceManageLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manage_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENSURETASKINFO: {
        if ("layout/activity_ensure_task_info_0".equals(tag)) {
          return new ActivityEnsureTaskInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ensure_task_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTRANCE: {
        if ("layout/activity_entrance_0".equals(tag)) {
          return new ActivityEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
        if ("layout/activity_fragment_container_0".equals(tag)) {
          return new ActivityFragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEDGERDOWNLOAD: {
        if ("layout/activity_ledger_download_0".equals(tag)) {
          return new ActivityLedgerDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ledger_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEDGERENTRANCE: {
        if ("layout/activity_ledger_entrance_0".equals(tag)) {
          return new ActivityLedgerEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ledger_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEDGEROFFLINEINPUT: {
        if ("layout/activity_ledger_offline_input_0".equals(tag)) {
          return new ActivityLedgerOfflineInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ledger_offline_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTAINHISTORY: {
        if ("layout/activity_maintain_history_0".equals(tag)) {
          return new ActivityMaintainHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintain_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTAINHISTORYDETAIL: {
        if ("layout/activity_maintain_history_detail_0".equals(tag)) {
          return new ActivityMaintainHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintain_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINTASKCLASSIFY: {
        if ("layout/activity_offlintask_classify_0".equals(tag)) {
          return new ActivityOfflintaskClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offlintask_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOUTERLOGIN: {
        if ("layout/activity_outer_login_0".equals(tag)) {
          return new ActivityOuterLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_outer_login is invalid. Received: " + tag);
      }
      // Each case builds a new binding object on every call; the mapper keeps no reference to it,
      // so the caller owns the returned binding and the view it wraps.
      case  LAYOUT_ACTIVITYPICTURE: {
        if ("layout/activity_picture_0".equals(tag)) {
          return new ActivityPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERCOLLECTION: {
        if ("layout/activity_power_collection_0".equals(tag)) {
          return new ActivityPowerCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERCOLLECTIONDETILE: {
        if ("layout/activity_power_collection_detile_0".equals(tag)) {
          return new ActivityPowerCollectionDetileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_collection_detile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODEINPUT: {
        if ("layout/activity_qr_code_input_0".equals(tag)) {
          return new ActivityQrCodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONINFO: {
        if ("layout/activity_question_info_0".equals(tag)) {
          return new ActivityQuestionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONINFODETAIL: {
        if ("layout/activity_question_info_detail_0".equals(tag)) {
          return new ActivityQuestionInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONINFOOFFLINE: {
        if ("layout/activity_question_info_offline_0".equals(tag)) {
          return new ActivityQuestionInfoOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_info_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONSEARCHING: {
        if ("layout/activity_question_searching_0".equals(tag)) {
          return new ActivityQuestionSearchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_searching is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVETASK: {
        if ("layout/activity_receive_task_0".equals(tag)) {
          return new ActivityReceiveTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receive_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANCODEFAILED: {
        if ("layout/activity_scan_code_failed_0".equals(tag)) {
          return new ActivityScanCodeFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_code_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCRAPDEVICELIST: {
        if ("layout/activity_scrap_device_list_0".equals(tag)) {
          return new ActivityScrapDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scrap_device_list is invalid. Received: " + tag);
      }
      // As in every case, the tag string must match its key in InnerLayoutIdLookup letter for
      // letter, including spelling, underscores and the _0 suffix.
      case  LAYOUT_ACTIVITYSIGN: {
        if ("layout/activity_sign_0".equals(tag)) {
          return new ActivitySignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFTASKLIST: {
        if ("layout/activity_staff_task_list_0".equals(tag)) {
          return new ActivityStaffTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCHECKCHECKABLE: {
        if ("layout/activity_task_check_checkable_0".equals(tag)) {
          return new ActivityTaskCheckCheckableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_check_checkable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCHECKNORMAL: {
        if ("layout/activity_task_check_normal_0".equals(tag)) {
          return new ActivityTaskCheckNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_check_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCLASSIFY: {
        if ("layout/activity_task_classify_0".equals(tag)) {
          return new ActivityTaskClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKDETAIL: {
        if ("layout/activity_task_detail_0".equals(tag)) {
          return new ActivityTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKHANDLE: {
        if ("layout/activity_task_handle_0".equals(tag)) {
          return new ActivityTaskHandleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_handle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKHANDLEOFFLINE: {
        if ("layout/activity_task_handleoffline_0".equals(tag)) {
          return new ActivityTaskHandleofflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_handleoffline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKINSPECTEVALUATE: {
        if ("layout/activity_task_inspect_evaluate_0".equals(tag)) {
          return new ActivityTaskInspectEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_inspect_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKRECEIBLE: {
        if ("layout/activity_task_receible_0".equals(tag)) {
          return new ActivityTaskReceibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_receible is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKSELECTSPACE: {
        if ("layout/activity_taskselectspace_0".equals(tag)) {
          return new ActivityTaskselectspaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_taskselectspace is invalid. Received: " + tag);
      }
      // The dialog layout is bound exactly like the activity layouts; only the expected tag string
      // and the binding class differ.
      case  LAYOUT_DIALOGHANDLEERROR: {
        if ("layout/dialog_handle_error_0".equals(tag)) {
          return new DialogHandleErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_handle_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERMAINTAINHISTORYDETAIL: {
        if ("layout/footer_maintain_history_detail_0".equals(tag)) {
          return new FooterMaintainHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_maintain_history_detail is invalid. Received: " + tag);
      }
      // Number 50, the last case of this method. getDataBinder reaches it only because (50 - 1) /
      // 50 computes to 0.
      case  LAYOUT_FRAGMENTASSOCIATEDEVICE: {
        if ("layout/fragment_associate_device_0".equals(tag)) {
          return new FragmentAssociateDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_associate_device is invalid. Received: " + tag);
      }
    }
    // Reached when internalId matches none of the 50 cases, for example if 51 were passed here
    // directly; the null tells the caller that no binding was built.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0 for internal numbers 51 to 90. getDataBinder calls
   * it when (number - 1) / 50 is 1, which holds for 51 to 100; 91 to 100 are not assigned, so they
   * would reach the final return null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Number 51, the first case of this block; getDataBinder computes (51 - 1) / 50 = 1 for it.
      case  LAYOUT_FRAGMENTDIALOGACTIVITY: {
        if ("layout/fragment_dialog_activity_0".equals(tag)) {
          return new FragmentDialogActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCEPTIONHANDLER: {
        if ("layout/fragment_exception_handler_0".equals(tag)) {
          return new FragmentExceptionHandlerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exception_handler is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCUTESTANDARD: {
        if ("layout/fragment_excute_standard_0".equals(tag)) {
          return new FragmentExcuteStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_excute_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERNOTITLE: {
        if ("layout/fragment_filter_no_title_0".equals(tag)) {
          return new FragmentFilterNoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_no_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEDGERDEVINFO: {
        if ("layout/fragment_ledger_dev_info_0".equals(tag)) {
          return new FragmentLedgerDevInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ledger_dev_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINKORADDDEVICE: {
        if ("layout/fragment_link_or_add_device_0".equals(tag)) {
          return new FragmentLinkOrAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_or_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAMESAPCEDEV: {
        if ("layout/fragment_same_sapce_dev_0".equals(tag)) {
          return new FragmentSameSapceDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_same_sapce_dev is invalid. Received: " + tag);
      }
      // The item_ layouts start here at 58. Each has its own exact tag, so a view inflated from
      // one item layout is rejected if bound under another item's resource id.
      case  LAYOUT_ITEMASSIGNSTAFF: {
        if ("layout/item_assign_staff_0".equals(tag)) {
          return new ItemAssignStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assign_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMMENU: {
        if ("layout/item_bottom_menu_0".equals(tag)) {
          return new ItemBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOSEEMPLOYEE: {
        if ("layout/item_chose_employee_0".equals(tag)) {
          return new ItemChoseEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chose_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOSETASK: {
        if ("layout/item_chose_task_0".equals(tag)) {
          return new ItemChoseTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chose_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTTITILE: {
        if ("layout/item_content_titile_0".equals(tag)) {
          return new ItemContentTitileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_titile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEATTRIBUTE: {
        if ("layout/item_device_attribute_0".equals(tag)) {
          return new ItemDeviceAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_attribute is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEDGERDEVINFO: {
        if ("layout/item_ledger_dev_info_0".equals(tag)) {
          return new ItemLedgerDevInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ledger_dev_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEDGEROFFLINEDOWNLOAD: {
        if ("layout/item_ledger_offline_download_0".equals(tag)) {
          return new ItemLedgerOfflineDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ledger_offline_download is invalid. Received: " + tag);
      }
      // A view whose tag names a different layout than the resource id passed in throws
      // IllegalArgumentException here. The tag therefore acts as a check that the view really came
      // from the layout being bound.
      case  LAYOUT_ITEMLEDGEROFFLINEINPUT: {
        if ("layout/item_ledger_offline_input_0".equals(tag)) {
          return new ItemLedgerOfflineInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ledger_offline_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEDGERPICK: {
        if ("layout/item_ledger_pick_0".equals(tag)) {
          return new ItemLedgerPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ledger_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINCATEGORY: {
        if ("layout/item_main_category_0".equals(tag)) {
          return new ItemMainCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTAINHISTORY: {
        if ("layout/item_maintain_history_0".equals(tag)) {
          return new ItemMaintainHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_maintain_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICK: {
        if ("layout/item_pick_0".equals(tag)) {
          return new ItemPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERCOLLECTION: {
        if ("layout/item_power_collection_0".equals(tag)) {
          return new ItemPowerCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERLIST: {
        if ("layout/item_power_list_0".equals(tag)) {
          return new ItemPowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERTASKDETILE: {
        if ("layout/item_power_task_detile_0".equals(tag)) {
          return new ItemPowerTaskDetileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_task_detile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONINFO: {
        if ("layout/item_question_info_0".equals(tag)) {
          return new ItemQuestionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIVECONTENT: {
        if ("layout/item_receive_content_0".equals(tag)) {
          return new ItemReceiveContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receive_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCRAPDEVINFO: {
        if ("layout/item_scrap_dev_info_0".equals(tag)) {
          return new ItemScrapDevInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scrap_dev_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCRAPDEVICE: {
        if ("layout/item_scrap_device_0".equals(tag)) {
          return new ItemScrapDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scrap_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCREENFIRSTCOLUMN: {
        if ("layout/item_screen_first_column_0".equals(tag)) {
          return new ItemScreenFirstColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_first_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCREENSECONDCOLUMN: {
        if ("layout/item_screen_second_column_0".equals(tag)) {
          return new ItemScreenSecondColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_second_column is invalid. Received: " + tag);
      }
      // The tag has to match completely; a tag of a related layout with a shorter name is not
      // accepted, because equals compares the whole string.
      case  LAYOUT_ITEMSCREENSECONDMULTIPLECOLUMN: {
        if ("layout/item_screen_second_multiple_column_0".equals(tag)) {
          return new ItemScreenSecondMultipleColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_second_multiple_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLECHOICE: {
        if ("layout/item_single_choice_0".equals(tag)) {
          return new ItemSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKALLKIND: {
        if ("layout/item_task_all_kind_0".equals(tag)) {
          return new ItemTaskAllKindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_all_kind is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKCHECKINITMORE: {
        if ("layout/item_task_check_init_more_0".equals(tag)) {
          return new ItemTaskCheckInitMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_check_init_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKCLASSIFY: {
        if ("layout/item_task_classify_0".equals(tag)) {
          return new ItemTaskClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKITEM: {
        if ("layout/item_task_item_0".equals(tag)) {
          return new ItemTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEXTSTEP: {
        if ("layout/layout_next_step_0".equals(tag)) {
          return new LayoutNextStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_step is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTASKNEXTSTEP: {
        if ("layout/layout_task_next_step_0".equals(tag)) {
          return new LayoutTaskNextStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_next_step is invalid. Received: " + tag);
      }
      // Number 88; like each case it returns a new binding object on success and never returns
      // null for a matching tag.
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new LayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPLOADSHOW: {
        if ("layout/layout_upload_show_0".equals(tag)) {
          return new LayoutUploadShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_show is invalid. Received: " + tag);
      }
      // Number 90, the last case. A layout added after it would need a case here as long as its
      // number stays at or below 100.
      case  LAYOUT_LAYOUTWHITEBGBUTTON: {
        if ("layout/layout_white_bg_button_0".equals(tag)) {
          return new LayoutWhiteBgButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_white_bg_button is invalid. Received: " + tag);
      }
    }
    // Any internal number without a case ends here and yields null instead of an exception, unlike
    // a known number with a wrong tag, which throws.
    return null;
  }

  /**
   * Main entry for binding one inflated root view. It translates the resource id to the internal
   * number, requires a non-null tag on the view, chooses the block and delegates. Resource ids not
   * registered here give 0 and end in null without the view being read, so a caller holding
   * several mappers can go on to the next one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, which is why the internal numbers
    // start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. The check also keeps a missing key from
    // reaching the block arithmetic, where (0 - 1) / 50 is 0 under Java's truncating division and
    // would pick the first block.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be registered here, so views from other
      // modules' layouts are never inspected by this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag throws RuntimeException rather than
        // returning null, since the block methods need the tag to check the binding.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the block, and subtracting 1 first maps 1 to 50 onto 0 and 51 to
      // 100 onto 1. For example, 50 gives 49 / 50 = 0 and goes to the first method, 51 gives 50 /
      // 50 = 1 and goes to the second, and 90 gives 89 / 50 = 1. Without the subtraction, 50 would
      // give 1 and be sent to the method that has no case for it.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids not registered here and for any block value the switch does not
    // cover.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as layout/item_pick_0 into the R.layout id
   * of item_pick. A null tag, or one not in the table, yields 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept get(null) and return null, but returning early means a null tag never
    // causes InnerLayoutIdLookup to be loaded.
    if (tag == null) {
      return 0;
    }
    // The first access initialises InnerLayoutIdLookup and fills its 90 entries; later calls reuse
    // the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored value is a boxed Integer, so it is tested for null before unboxing; unboxing a
    // null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding that spans several root views. In this mapper every path returns null:
   * a null or empty array returns at once, an unknown layout falls through, and a known layout
   * only has the tag of views[0] checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view has no tag throws, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the binding variable names by BR id and is used only by convertBrIdToString. As a nested
   * static class, its table is built on first use rather than when DataBinderMapperImpl itself is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 28 matches ids 0 through 27; SparseArray keeps its keys sorted and answers get by
     * binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 is _all, the androidx data binding name for the id that stands for every variable at
      // once. The other 27 names follow in alphabetical order from 1 to 27, so a new variable
      // would shift the ids after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonEnable");
      sKeys.put(2, "classifySpace");
      sKeys.put(3, "contentTitle");
      sKeys.put(4, "deviceInfo");
      sKeys.put(5, "employee");
      sKeys.put(6, "energyTask");
      sKeys.put(7, "imageCount");
      sKeys.put(8, "isAllSelected");
      sKeys.put(9, "isApproved");
      sKeys.put(10, "isManager");
      sKeys.put(11, "isPmApproval");
      sKeys.put(12, "isSelectedAll");
      sKeys.put(13, "isShowSign");
      sKeys.put(14, "isShowTips");
      sKeys.put(15, "item");
      sKeys.put(16, "ledgerDevice");
      sKeys.put(17, "ledgerDeviceInfo");
      sKeys.put(18, "mIsDownloading");
      sKeys.put(19, "pickTitle");
      sKeys.put(20, "progress");
      sKeys.put(21, "questionInfo");
      sKeys.put(22, "scrapDevice");
      sKeys.put(23, "selectedCount");
      sKeys.put(24, "staff");
      sKeys.put(25, "taskEntity");
      sKeys.put(26, "text");
      sKeys.put(27, "title");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. Its keys must be exactly the strings
   * the switch methods compare against. A key spelled differently from its case string would let
   * getLayoutId find a layout whose binding then fails with IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 90 up to a table of 128 buckets with a threshold of 96 at the default 0.75
     * load factor, so the 90 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Each value uses this package's fully qualified R class, so the values are the same
      // resource ids that key INTERNAL_LAYOUT_ID_LOOKUP. A tag passed through getLayoutId, and the
      // resulting id passed to getDataBinder, therefore lead back to the same layout.
      sKeys.put("layout/activity_activate_task_0", com.aldevia.device_manage.R.layout.activity_activate_task);
      sKeys.put("layout/activity_add_sign_0", com.aldevia.device_manage.R.layout.activity_add_sign);
      sKeys.put("layout/activity_add_staff_0", com.aldevia.device_manage.R.layout.activity_add_staff);
      sKeys.put("layout/activity_alert_detail_0", com.aldevia.device_manage.R.layout.activity_alert_detail);
      sKeys.put("layout/activity_approval_detail_0", com.aldevia.device_manage.R.layout.activity_approval_detail);
      sKeys.put("layout/activity_approval_list_0", com.aldevia.device_manage.R.layout.activity_approval_list);
      sKeys.put("layout/activity_assign_complete_0", com.aldevia.device_manage.R.layout.activity_assign_complete);
      sKeys.put("layout/activity_assign_staff_0", com.aldevia.device_manage.R.layout.activity_assign_staff);
      sKeys.put("layout/activity_assign_task_0", com.aldevia.device_manage.R.layout.activity_assign_task);
      sKeys.put("layout/activity_auth_info_0", com.aldevia.device_manage.R.layout.activity_auth_info);
      sKeys.put("layout/activity_chose_employee_0", com.aldevia.device_manage.R.layout.activity_chose_employee);
      sKeys.put("layout/activity_chose_task_0", com.aldevia.device_manage.R.layout.activity_chose_task);
      sKeys.put("layout/activity_commit_power_data_success_0", com.aldevia.device_manage.R.layout.activity_commit_power_data_success);
      sKeys.put("layout/activity_device_info_0", com.aldevia.device_manage.R.layout.activity_device_info);
      sKeys.put("layout/activity_device_manage_login_0", com.aldevia.device_manage.R.layout.activity_device_manage_login);
      sKeys.put("layout/activity_ensure_task_info_0", com.aldevia.device_manage.R.layout.activity_ensure_task_info);
      sKeys.put("layout/activity_entrance_0", com.aldevia.device_manage.R.layout.activity_entrance);
      sKeys.put("layout/activity_fragment_container_0", com.aldevia.device_manage.R.layout.activity_fragment_container);
      sKeys.put("layout/activity_ledger_download_0", com.aldevia.device_manage.R.layout.activity_ledger_download);
      sKeys.put("layout/activity_ledger_entrance_0", com.aldevia.device_manage.R.layout.activity_ledger_entrance);
      sKeys.put("layout/activity_ledger_offline_input_0", com.aldevia.device_manage.R.layout.activity_ledger_offline_input);
      sKeys.put("layout/activity_maintain_history_0", com.aldevia.device_manage.R.layout.activity_maintain_history);
      sKeys.put("layout/activity_maintain_history_detail_0", com.aldevia.device_manage.R.layout.activity_maintain_history_detail);
      sKeys.put("layout/activity_offlintask_classify_0", com.aldevia.device_manage.R.layout.activity_offlintask_classify);
      sKeys.put("layout/activity_outer_login_0", com.aldevia.device_manage.R.layout.activity_outer_login);
      sKeys.put("layout/activity_picture_0", com.aldevia.device_manage.R.layout.activity_picture);
      sKeys.put("layout/activity_power_collection_0", com.aldevia.device_manage.R.layout.activity_power_collection);
      sKeys.put("layout/activity_power_collection_detile_0", com.aldevia.device_manage.R.layout.activity_power_collection_detile);
      sKeys.put("layout/activity_qr_code_input_0", com.aldevia.device_manage.R.layout.activity_qr_code_input);
      sKeys.put("layout/activity_question_info_0", com.aldevia.device_manage.R.layout.activity_question_info);
      sKeys.put("layout/activity_question_info_detail_0", com.aldevia.device_manage.R.layout.activity_question_info_detail);
      sKeys.put("layout/activity_question_info_offline_0", com.aldevia.device_manage.R.layout.activity_question_info_offline);
      sKeys.put("layout/activity_question_searching_0", com.aldevia.device_manage.R.layout.activity_question_searching);
      sKeys.put("layout/activity_receive_task_0", com.aldevia.device_manage.R.layout.activity_receive_task);
      sKeys.put("layout/activity_scan_code_failed_0", com.aldevia.device_manage.R.layout.activity_scan_code_failed);
      sKeys.put("layout/activity_scrap_device_list_0", com.aldevia.device_manage.R.layout.activity_scrap_device_list);
      sKeys.put("layout/activity_sign_0", com.aldevia.device_manage.R.layout.activity_sign);
      sKeys.put("layout/activity_staff_task_list_0", com.aldevia.device_manage.R.layout.activity_staff_task_list);
      sKeys.put("layout/activity_task_check_checkable_0", com.aldevia.device_manage.R.layout.activity_task_check_checkable);
      sKeys.put("layout/activity_task_check_normal_0", com.aldevia.device_manage.R.layout.activity_task_check_normal);
      sKeys.put("layout/activity_task_classify_0", com.aldevia.device_manage.R.layout.activity_task_classify);
      sKeys.put("layout/activity_task_detail_0", com.aldevia.device_manage.R.layout.activity_task_detail);
      sKeys.put("layout/activity_task_handle_0", com.aldevia.device_manage.R.layout.activity_task_handle);
      sKeys.put("layout/activity_task_handleoffline_0", com.aldevia.device_manage.R.layout.activity_task_handleoffline);
      sKeys.put("layout/activity_task_inspect_evaluate_0", com.aldevia.device_manage.R.layout.activity_task_inspect_evaluate);
      sKeys.put("layout/activity_task_receible_0", com.aldevia.device_manage.R.layout.activity_task_receible);
      sKeys.put("layout/activity_taskselectspace_0", com.aldevia.device_manage.R.layout.activity_taskselectspace);
      sKeys.put("layout/dialog_handle_error_0", com.aldevia.device_manage.R.layout.dialog_handle_error);
      sKeys.put("layout/footer_maintain_history_detail_0", com.aldevia.device_manage.R.layout.footer_maintain_history_detail);
      sKeys.put("layout/fragment_associate_device_0", com.aldevia.device_manage.R.layout.fragment_associate_device);
      sKeys.put("layout/fragment_dialog_activity_0", com.aldevia.device_manage.R.layout.fragment_dialog_activity);
      sKeys.put("layout/fragment_exception_handler_0", com.aldevia.device_manage.R.layout.fragment_exception_handler);
      sKeys.put("layout/fragment_excute_standard_0", com.aldevia.device_manage.R.layout.fragment_excute_standard);
      sKeys.put("layout/fragment_filter_no_title_0", com.aldevia.device_manage.R.layout.fragment_filter_no_title);
      sKeys.put("layout/fragment_ledger_dev_info_0", com.aldevia.device_manage.R.layout.fragment_ledger_dev_info);
      sKeys.put("layout/fragment_link_or_add_device_0", com.aldevia.device_manage.R.layout.fragment_link_or_add_device);
      sKeys.put("layout/fragment_same_sapce_dev_0", com.aldevia.device_manage.R.layout.fragment_same_sapce_dev);
      sKeys.put("layout/item_assign_staff_0", com.aldevia.device_manage.R.layout.item_assign_staff);
      sKeys.put("layout/item_bottom_menu_0", com.aldevia.device_manage.R.layout.item_bottom_menu);
      sKeys.put("layout/item_chose_employee_0", com.aldevia.device_manage.R.layout.item_chose_employee);
      sKeys.put("layout/item_chose_task_0", com.aldevia.device_manage.R.layout.item_chose_task);
      sKeys.put("layout/item_content_titile_0", com.aldevia.device_manage.R.layout.item_content_titile);
      sKeys.put("layout/item_device_attribute_0", com.aldevia.device_manage.R.layout.item_device_attribute);
      sKeys.put("layout/item_ledger_dev_info_0", com.aldevia.device_manage.R.layout.item_ledger_dev_info);
      sKeys.put("layout/item_ledger_offline_download_0", com.aldevia.device_manage.R.layout.item_ledger_offline_download);
      sKeys.put("layout/item_ledger_offline_input_0", com.aldevia.device_manage.R.layout.item_ledger_offline_input);
      sKeys.put("layout/item_ledger_pick_0", com.aldevia.device_manage.R.layout.item_ledger_pick);
      sKeys.put("layout/item_main_category_0", com.aldevia.device_manage.R.layout.item_main_category);
      sKeys.put("layout/item_maintain_history_0", com.aldevia.device_manage.R.layout.item_maintain_history);
      sKeys.put("layout/item_pick_0", com.aldevia.device_manage.R.layout.item_pick);
      sKeys.put("layout/item_power_collection_0", com.aldevia.device_manage.R.layout.item_power_collection);
      sKeys.put("layout/item_power_list_0", com.aldevia.device_manage.R.layout.item_power_list);
      sKeys.put("layout/item_power_task_detile_0", com.aldevia.device_manage.R.layout.item_power_task_detile);
      sKeys.put("layout/item_question_info_0", com.aldevia.device_manage.R.layout.item_question_info);
      sKeys.put("layout/item_receive_content_0", com.aldevia.device_manage.R.layout.item_receive_content);
      sKeys.put("layout/item_scrap_dev_info_0", com.aldevia.device_manage.R.layout.item_scrap_dev_info);
      sKeys.put("layout/item_scrap_device_0", com.aldevia.device_manage.R.layout.item_scrap_device);
      sKeys.put("layout/item_screen_first_column_0", com.aldevia.device_manage.R.layout.item_screen_first_column);
      sKeys.put("layout/item_screen_second_column_0", com.aldevia.device_manage.R.layout.item_screen_second_column);
      sKeys.put("layout/item_screen_second_multiple_column_0", com.aldevia.device_manage.R.layout.item_screen_second_multiple_column);
      sKeys.put("layout/item_single_choice_0", com.aldevia.device_manage.R.layout.item_single_choice);
      sKeys.put("layout/item_task_all_kind_0", com.aldevia.device_manage.R.layout.item_task_all_kind);
      sKeys.put("layout/item_task_check_init_more_0", com.aldevia.device_manage.R.layout.item_task_check_init_more);
      sKeys.put("layout/item_task_classify_0", com.aldevia.device_manage.R.layout.item_task_classify);
      sKeys.put("layout/item_task_item_0", com.aldevia.device_manage.R.layout.item_task_item);
      sKeys.put("layout/layout_next_step_0", com.aldevia.device_manage.R.layout.layout_next_step);
      sKeys.put("layout/layout_task_next_step_0", com.aldevia.device_manage.R.layout.layout_task_next_step);
      sKeys.put("layout/layout_title_bar_0", com.aldevia.device_manage.R.layout.layout_title_bar);
      sKeys.put("layout/layout_upload_show_0", com.aldevia.device_manage.R.layout.layout_upload_show);
      // Last of the 90 tag entries, matching internal number 90 and the final case of
      // internalGetViewDataBinding1.
      sKeys.put("layout/layout_white_bg_button_0", com.aldevia.device_manage.R.layout.layout_white_bg_button);
    }
  }
}
