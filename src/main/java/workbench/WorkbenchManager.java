/*
 * Holds a table of workbench entries keyed by localized display name, decides which of them the
 * current user may see, and opens whatever each name stands for. initEntries fills the table for
 * each instance. checkPermission grants a name when isAlwaysAllowed lists it or the user holds one
 * of its codes, and getVisibleEntry and isEntryAllowed build on that. gotoActivity and
 * gotoClassEntry walk parallel if/else chains in which the first matching name wins and an
 * unmatched one does nothing. Some routes first need runtime permissions, a project-ID fetch or a
 * login whose token is cached in SpUtils.
 */
package workbench;

import ai.galbevel.aidoorsdk.GmAiDoorApi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.brirador.rcwz.global.WZSDK;
import com.brirador.rcwz.utils.UIUtil;
import com.zallato.parkcontrol.utils.OnGetProjIdListener;
import com.zallato.parkcontrol.utils.ProjIdsEntity;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.common.web.CommonWebActivity;
import com.galnodor.common.web.WebViewJSActivity;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.activity.TaskManageActivity;
import com.galnodor.moudule_butler_task.document.CustomerResultActivity;
import com.galnodor.payment.activity.PaymentMangerActivity;
import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.attendance.WorkAttendanceActivity;
import com.galnodor.staff.bean.home.ClassEntryBean;
import com.galnodor.staff.client.bean.DJLoginModel;
import com.galnodor.staff.client.fix.HomeFixActivity;
import com.galnodor.staff.client.home.ClientMainActivity;
import com.galnodor.staff.client.mycode.MyCodeActivity;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.payment.activity.PaymentListActivity;
import com.galnodor.staff.performance.activity.PerformanceMineActivity;
import com.galnodor.staff.plan.activity.MyTaskListActivity;
import com.galnodor.staff.plan.activity.NodeDelayActivity;
import com.galnodor.staff.plan.activity.TodoActivity;
import com.galnodor.staff.uniapp.SACUnimpSplashActivity;
import com.galnodor.staff.utils.jsbridge.AppInfoBridgeHandler;
import com.galnodor.workorder.activity.OneHouseholdAndOneFileActivity;
import com.galnodor.workorder.activity.WorkOrderAllListActivity;
import com.galnodor.workorder.activity.WorkOrderApproveActivity;
import com.galnodor.workorder.activity.WorkOrderCreateActivity;
import com.galnodor.workorder.activity.WorkOrderFirstApproveActivity;
import com.galnodor.workorder.activity.WorkOrderSearchActivity;
import com.galnodor.workorder.activity.WorkOrderSecondApproveActivity;
import com.galnodor.workorder.activity.WorkOrderUpcomingActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConfig;

import app.imagepicker.WorkorderPermissions;

import app.util.LogUtils2;
import app.util.PermissionHintHelper;
import app.util.PermissionUtils2;
import app.util.QrScanNavigator;
import app.util.ResourceUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import storage.StorageConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * getInstance shares one lazily built manager, but the constructor is public. Any other instance
 * builds and keeps its own entry table, loading dialog and permission flags, and state set on one
 * instance is not seen by another.
 */
public class WorkbenchManager {

    /**
     * Resolves to "WorkbenchManager" and tags every log line written here, including the per-name
     * results that checkPermission logs.
     */
    private final String logTag = WorkbenchManager.class.getSimpleName();

    /**
     * Assigned only by getInstance under the class lock. The null test outside the lock lets every
     * call after the first skip synchronization.
     */
    private static WorkbenchManager instance;

    /**
     * Field initializers run before the constructor body, so the entries map already exists when
     * initEntries fills it here. Every key is read through ResourceUtils2, so that utility has to
     * be usable before the first instance is built.
     */
    public WorkbenchManager() {
        initEntries();
    }

    /**
     * Double-checked creation. The outer null test avoids the lock once the instance exists. The
     * inner test, inside the lock, stops two threads that both saw null from each building a
     * manager.
     */
    public static WorkbenchManager getInstance() {
        if (instance == null) {
            synchronized (WorkbenchManager.class) {
                if (instance == null) {
                    instance = new WorkbenchManager();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a localized display name to its entry: an icon resource, the same name, and the
     * permission codes that checkPermission tries in order. Keys are the resource strings
     * themselves, so a lookup only matches text in the locale used at construction. A later put
     * for the same name replaces the earlier value.
     */
    private final Map<String, KeyValueEntity> entries = new HashMap<>();


    /**
     * Created by showLoading for the activity it is given and dropped by hideLoading, so a later
     * call builds a new one for its own activity.
     */
    private LoadingDialog loadingDialog;

    /**
     * Holds the last value passed to setLocationPermitted. Together with bluetoothPermitted and
     * the login state, it decides whether notifyPermissionChanged broadcasts.
     */
    private boolean locationPermitted;

    /**
     * Holds the last value passed to setBluetoothPermitted. Only notifyPermissionChanged reads it.
     */
    private boolean bluetoothPermitted;

    /**
     * Posts true on the permission_receiver channel when the user is logged in or either flag is
     * set. Only a logged-out user with both flags false gets no broadcast. For example,
     * setLocationPermitted(false) still posts while logged in, and setBluetoothPermitted(true)
     * posts even when logged out.
     */
    private void notifyPermissionChanged() {
        if (UserInfoUtils.isLoggedIn() || locationPermitted || bluetoothPermitted) {
            //发送权限变更
            LiveEventBus.get("permission_receiver", Boolean.class).post(true);
        }
    }

    /**
     * The flag is stored before notifying, so the condition in notifyPermissionChanged sees the
     * new value rather than the old one.
     */
    public void setLocationPermitted(boolean locationPermitted) {
        this.locationPermitted = locationPermitted;
        notifyPermissionChanged();
    }

    public void setBluetoothPermitted(boolean bluetoothPermitted) {
        this.bluetoothPermitted = bluetoothPermitted;
        notifyPermissionChanged();
    }

    /**
     * Reuses an existing dialog even when a different activity is passed, because a new one is
     * built only after hideLoading has cleared the field. The dialog is built before the finishing
     * check. A finishing activity therefore still gets a dialog object that is never shown until
     * hideLoading drops it.
     */
    protected void showLoading(Activity activity) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        // Prevents showing the dialog twice and prevents showing it on an activity that is already
        // finishing. In either case the call has no visible effect.
        if (!loadingDialog.isShowing() && !activity.isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists. Both callbacks of loginAndNavigate can therefore call it
     * without tracking whether showLoading actually showed anything.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Looks the name up in entries and returns the stored entry only if isEntryAllowed, through
     * checkPermission, grants that name. An unknown name and a denied name both give null, so
     * callers cannot tell the two cases apart.
     */
    public KeyValueEntity getVisibleEntry(String name) {
        KeyValueEntity entity = entries.get(name);
        if (isEntryAllowed(entity)) {
            return entity;
        }
        return null;
    }

    /**
     * Ignores permissions, unlike getVisibleEntry. For an unknown name it builds a new placeholder
     * with the building icon on every call. The placeholder is never stored, so checkPermission on
     * that name stays false unless isAlwaysAllowed lists it.
     */
    public KeyValueEntity getEntryOrDefault(String name) {
        if (entries.containsKey(name)) {
            return entries.get(name);
        }
        return new KeyValueEntity(R.mipmap.ic_building, name, new String[]{""});
    }

    /**
     * Dispatches on entity.getValue() through one if/else chain. Each branch compares the name
     * with a freshly read resource string, the first match runs, and a name that no branch matches
     * does nothing. Branches route through ARouter paths, open Flutter routes, start activities
     * with extras, hand off to the door SDK or post an event. Neither dispatcher checks
     * permissions itself; visibility is decided separately through getVisibleEntry or
     * checkPermission. A null entity throws at getValue.
     */
    @SuppressLint("CheckResult")
    public void gotoActivity(final AppCompatActivity activity, final KeyValueEntity entity) {
        // The entity's value is its display name. Its icon and codes play no part in routing.
        String name = entity.getValue();
        Log.e(logTag, "gotoActivity : " + name);
        // Matching uses exact, locale-dependent display text, the same strings initEntries uses as
        // keys. Renaming a resource string therefore changes routing and the permission lookup
        // together.
        if (ResourceUtils2.getString(R.string.manage_monitoring).equals(name)) { // 视频监控
            ARouter.getInstance().build("/video/video-list").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_registration).equals(name)) { // 访客登记
            ARouter.getInstance().build("/visitor_zx/visitor-entry").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_visiting).equals(name)) { // 员工来访
            ARouter.getInstance().build("/staff/staff-visit").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_pedestrians).equals(name)) { // 行人认证
            ARouter.getInstance().build("/person/person-auth").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_bluetooth).equals(name)) { // 蓝牙开门
            ARouter.getInstance().build("/bluetooth_zx/open-door").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_qr).equals(name)) { // 二维码开门
            ARouter.getInstance().build("/qrcode_zx/open-door").navigation();
        } else if (ResourceUtils2.getString(R.string.knowledge).equals(name)) { // 我的模块 - 管理仓库
            ARouter.getInstance().build("/device_manage/knowledge_bank/index").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_eba).equals(name)) { // 事件工单管家版
            FlutterMainActivity.openFlutterRouteToEBAHome(activity);
        } else if (ResourceUtils2.getString(R.string.review).equals(name)) { // 复盘
            FlutterMainActivity.openFlutterRouteToReviewHome(activity);
        } else if (ResourceUtils2.getString(R.string.offline_standing_book).equals(name)) { // 离线台账
            ARouter.getInstance().build("/device_manage/ledger_manage/offline_entry").navigation();
        } else if (ResourceUtils2.getString(R.string.energy_collection).equals(name)) { // 能耗采集
            ARouter.getInstance().build("/device_manage/ec_collection/task_list").navigation();
        } else if (ResourceUtils2.getString(R.string.energy_collection_new).equals(name)) { // 能耗采集管家版
            FlutterMainActivity.openFlutterRouteToEnergyCollection(activity);
        } else if (ResourceUtils2.getString(R.string.visitor_log).equals(name)) { // 访客记录
            FlutterMainActivity.openFlutterRouteToVisitorHome(activity);
        } else if (ResourceUtils2.getString(R.string.standing_book).equals(name)) { // 台账
            ARouter.getInstance().build("/device_manage/ledger_manage/scan_qrcode").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_polling).equals(name)) { // 巡检任务工项
            ARouter.getInstance().build("/device_manage/task_manage/task_collect_list").navigation();
        } else if (ResourceUtils2.getString(R.string.statistics_car).equals(name)) { // 停车服务-停车财务
            // The parking routes wait for ProjIdsEntity to fetch the project ID with the
            // application context. Navigation happens only in onSuccess. A failure is only logged,
            // so the user sees no reaction when the fetch fails.
            ProjIdsEntity.getProjID(UIUtil.getApplicationContext(), new OnGetProjIdListener() {
                @Override
                public void onSuccess() {
                    ARouter.getInstance().build("/parking_control/financial/info").navigation();
                }

                @Override
                public void onError(String msg) {
                    LogUtils2.logError(logTag, "statistics_car error :" + msg);
                }
            });
        } else if (ResourceUtils2.getString(R.string.regular_car).equals(name)) { // 停车服务-月租车
            ProjIdsEntity.getProjID(UIUtil.getApplicationContext(), new OnGetProjIdListener() {
                @Override
                public void onSuccess() {
                    ARouter.getInstance().build("/parking_control/fixed/list").navigation();
                }

                @Override
                public void onError(String msg) {
                    LogUtils2.logError(logTag, "regular_car error : " + msg);
                }
            });
        } else if (ResourceUtils2.getString(R.string.special_car).equals(name)) { // 停车服务-特殊车辆
            ProjIdsEntity.getProjID(UIUtil.getApplicationContext(), new OnGetProjIdListener() {
                @Override
                public void onSuccess() {
                    ARouter.getInstance().build("/parking_control/specific/list").withString("status_type", "2").navigation();
                }

                @Override
                public void onError(String msg) {
                    LogUtils2.logError(logTag, "special_car onError : " + msg);
                }
            });
        } else if (ResourceUtils2.getString(R.string.parking_record).equals(name)) { // 停车服务-停车记录
            ProjIdsEntity.getProjID(UIUtil.getApplicationContext(), new OnGetProjIdListener() {
                @Override
                public void onSuccess() {
                    LogUtils2.logError(logTag, "parking_record success");
                    ARouter.getInstance().build("/parking_control/record/list").navigation();
                }

                @Override
                public void onError(String msg) {
                    LogUtils2.logError(logTag, "parking_record error :" + msg);
                }
            });
        } else if (ResourceUtils2.getString(R.string.task_manage_title).equals(name)) { // 任务管理
            activity.startActivity(new Intent(activity, TaskManageActivity.class));
        } else if (ResourceUtils2.getString(R.string.billing_work_order).equals(name)) { // 计费工单
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            // The path is appended with no leading slash, so AppConfig.domesticUrl has to end with
            // one. The route and the pageType=0 query sit after the #, so they are part of the
            // fragment that the web page reads.
            String url = AppConfig.domesticUrl + "operationH5/ssServicePerformanceOrder/#/orderList?pageType=0";
            // WebViewJSActivity receives the bridge handler as a class-name string, not an
            // instance. Every WebViewJSActivity branch in this chain passes the same handler name,
            // and this one also sets show_header to true.
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            intent.putExtra("show_header", true);
            intent.putExtra("jump_url", url);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.one_household_one_file).equals(name)) { // 新房一户一档
            // These two screens open with no extras. Their visibility comes from the onehouselist
            // work-order code and the two customManager codes registered in initEntries.
            activity.startActivity(new Intent(activity, OneHouseholdAndOneFileActivity.class));
        } else if (ResourceUtils2.getString(R.string.customer_file).equals(name)) { // 客户档案
            activity.startActivity(new Intent(activity, CustomerResultActivity.class));
        } else if (ResourceUtils2.getString(R.string.customer_portrait).equals(name)) { // 客户画像
            // CommonWebActivity chooses its page from the formtype extra. Here it is a fixed
            // uppercase token, while the community branches further down pass the localized
            // display string instead.
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "CUSTOMERPORTRAIT");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.customer_portrait).equals(name)) { // 员工转介
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "EMPLOYEEREFERRALS");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.manage_payment).equals(name)
        ) { // 缴费管理
            // manage_payment opens PaymentListActivity, while all three names in the next branch
            // open PaymentMangerActivity.
            activity.startActivity(new Intent(activity, PaymentListActivity.class));
        } else if (ResourceUtils2.getString(R.string.new_manage_payment).equals(name)
                || ResourceUtils2.getString(R.string.manage_payment_new).equals(name)
                || ResourceUtils2.getString(R.string.main_todo_charges).equals(name)
        ) { // 新缴费管理、物业缴费
            // Of these three names, only new_manage_payment is registered in entries.
            // manage_payment_new and main_todo_charges are neither registered nor listed in
            // isAlwaysAllowed, so checkPermission denies them, but this chain still routes them
            // when it is called with either name.
            activity.startActivity(new Intent(activity, PaymentMangerActivity.class));
        } else if (ResourceUtils2.getString(R.string.invite_friends).equals(name)
        ) { // 邀请好友
            // Launches a WeChat mini-program instead of an app screen. The API object is built for
            // this call only, and the request asks for the release build at /personal/share with
            // userSource=3. The boolean returned by sendReq is not checked, so nothing here reacts
            // if the launch fails.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = "/personal/share?userSource=3";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else if (ResourceUtils2.getString(R.string.manage_performance).equals(name)
        ) { // 绩效管理
            Intent intent = new Intent(activity, PerformanceMineActivity.class);
            Log.e(logTag, "进入绩效管理: " + name);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.manage_supplies).equals(name)
        ) { // 物资管理
            // Hands control to the WZSDK module with the user's real name. No intent is built on
            // this path.
            WZSDK.launch(activity, UserInfoUtils.getUserRealName(), 0);
        } else if (ResourceUtils2.getString(R.string.ecommerce).equals(name)
        ) { // 电商
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "ECOMMERCE");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.ecommercesit).equals(name)
        ) { // 电商测试
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "ECOMMERCESIT");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.approve_check).equals(name)
        ) { // 派提审核
            activity.startActivity(new Intent(activity, WorkOrderApproveActivity.class));
        } else if (ResourceUtils2.getString(R.string.one_check).equals(name)
        ) { // 生成待一审工单
            activity.startActivity(new Intent(activity, WorkOrderFirstApproveActivity.class));
        } else if (ResourceUtils2.getString(R.string.two_check).equals(name)
        ) { // 生成待二审工单
            activity.startActivity(new Intent(activity, WorkOrderSecondApproveActivity.class));
        } else if (ResourceUtils2.getString(R.string.complaint_complete).equals(name)
        ) {//工单管家版
            // The Flutter routes go through static FlutterMainActivity helpers that take the
            // activity directly, whereas the ARouter branches pass no context at all.
            FlutterMainActivity.openFlutterRouteToComplete(activity);
        } else if (ResourceUtils2.getString(R.string.konledge).equals(name)
        ) {//设备知识库
            FlutterMainActivity.openFlutterRouteToKonledge(activity);
        } else if (ResourceUtils2.getString(R.string.create_order).equals(name)
        ) { // 派提工单
            Intent intent = new Intent(activity, WorkOrderCreateActivity.class);
            intent.putExtra("page", 1);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.workorder_management).equals(name)
        ) { // 工单管理
            activity.startActivity(new Intent(activity, WorkOrderAllListActivity.class));
        } else if (ResourceUtils2.getString(R.string.waitfor_order).equals(name)
                || ResourceUtils2.getString(R.string.work_order_pool).equals(name)
                || ResourceUtils2.getString(R.string.order_pool).equals(name)
                || ResourceUtils2.getString(R.string.todo_work_order).equals(name)
        ) { // 待接单
            // Three names and the home's 待处理工单 todo open the same pending-order screen here
            // (the order pool and my orders); gotoClassEntry maps only the first of them.
            activity.startActivity(new Intent(activity, WorkOrderUpcomingActivity.class));
        } else if (ResourceUtils2.getString(R.string.search_order).equals(name)
        ) { // 查询工单
            activity.startActivity(new Intent(activity, WorkOrderSearchActivity.class));
        } else if (ResourceUtils2.getString(R.string.fire_control).equals(name)) { // 消防补贴
            ARouter.getInstance().build("/firecontrol/firecontrol-entry").navigation();
        } else if (ResourceUtils2.getString(R.string.mobile_clock_in).equals(name)) { // 移动打卡
            // 定位权限使用提示
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // showHintIfDenied receives only fine location, although both location permissions are
            // requested on the next call.
            PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            // WorkAttendanceActivity opens only from onAllGranted. If either permission is
            // refused, no screen opens and nothing is reported here.
            PermissionUtils2.requestPermissionList(activity, Arrays.asList(permissions), new PermissionUtils2.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    // The type extra picks the attendance screen. It is 1 here for clock-in, then
                    // in the branches below: 2 leave, 3 overtime, 4 trip, 5 my shifts, 6
                    // statistics, 7 abnormal, 8 leave cancellation, 9 shift change, 10 schedule
                    // query and 11 my forms.
                    Intent intent = new Intent(activity, WorkAttendanceActivity.class);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                }
            });
        } else if (ResourceUtils2.getString(R.string.leave_apply).equals(name)) { // 请假申请
            // From here down to my_form, the attendance screens open without any permission
            // request. They differ only in the type value.
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.work_overtime_apply).equals(name)) { // 加班申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 3);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.trip_apply).equals(name)) { // 出差申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 4);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.my_work_arrange).equals(name)) { // 我的班次
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 5);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.attendance_statistics).equals(name)) { // 考勤统计
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 6);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.my_abnormal_attendance).equals(name)) { // 异常考勤
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 7);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.report_back_apply).equals(name)) { // 销假申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 8);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.change_arrange_apply).equals(name)) { // 调班申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 9);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.query_work_arrange).equals(name)) { // 排班查询
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 10);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.my_form).equals(name)) { // 我的表单
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 11);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.mycode).equals(name)) { // 营销推广码
            // Goes through loginAndNavigate with pageType 1, which ends in MyCodeActivity,
            // possibly after a network login.
            loginAndNavigate(activity, 1);
        } else if (ResourceUtils2.getString(R.string.employee_djservice).equals(name)) { // 进入服务
            final Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            // The page URL is taken as is from AppConfig.distributorUrl, with no path appended and
            // no show_header extra.
            intent.putExtra("jump_url", AppConfig.distributorUrl);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.daixd).equals(name)) { // 待下单
            // daixd and jxdaixd both pass pageType 3, so both end in HomeFixActivity.
            loginAndNavigate(activity, 3);
        } else if (ResourceUtils2.getString(R.string.jxdaixd).equals(name)) { // 接修 - 待下单
            loginAndNavigate(activity, 3);
        } else if (ResourceUtils2.getString(R.string.task_manage_job).equals(name)) { // 待办工作
            // Started for a result with request code 1000. The result is delivered to the calling
            // activity's onActivityResult, not to this manager.
            activity.startActivityForResult(new Intent(activity, TodoActivity.class), 1000);
        } else if (ResourceUtils2.getString(R.string.my_job).equals(name)) { // 我的任务
            activity.startActivity(new Intent(activity, MyTaskListActivity.class));
        } else if (ResourceUtils2.getString(R.string.node_complete).equals(name)) { // 节点结清
            // Opens no screen; it only shows the todeliever string as a short toast.
            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.todeliever));
        } else if (ResourceUtils2.getString(R.string.node_delay).equals(name)) { // 节点严重逾期
            activity.startActivity(new Intent(activity, NodeDelayActivity.class));
        } else if (ResourceUtils2.getString(R.string.manage_bluetooth_fw).equals(name)) { // 蓝牙开门
            // 动态申请
            List<String> permissions = new ArrayList<>();
            // All four permissions are requested together: the two Bluetooth ones and both
            // location ones. The door is opened only after every one of them is granted.
            permissions.add(Manifest.permission.BLUETOOTH);
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            // This path uses openDoorByBluetoothRetry, so results arrive at BleOpenCallbackSecond.
            // gotoClassEntry uses BleOpenCallbackFirst instead.
            PermissionUtils2.requestPermissionList(activity, permissions, () -> openDoorByBluetoothRetry(activity));
        } else if (ResourceUtils2.getString(R.string.scan_open_door_fw).equals(name)) { // 扫码开门
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);

            PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(activity, Manifest.permission.CAMERA);
            // Only the camera is needed. Once it is granted, startScanOpenDoor hands scanning to
            // the door SDK, whereas gotoClassEntry calls startScanOpenDoorLegacy, which has the
            // same body.
            PermissionUtils2.requestPermissionList(activity, permissions, () -> startScanOpenDoor(activity));
        } else if (ResourceUtils2.getString(R.string.door_pwd_fw).equals(name)) { // 密码开门
            // The door SDK shows the password page using the activity's fragment manager. The
            // result-code callback is empty, so outcomes are neither logged nor shown here.
            GmAiDoorApi.getInstance().gm_openPwdPage(activity, activity.getSupportFragmentManager(), (code) -> {
            });
        } else if (ResourceUtils2.getString(R.string.open_door_fw).equals(name)) { // 定位开门
            // In initEntries, location-based opening is gated by the Bluetooth open-door code
            // rather than a location code. Like the password page, its result callback is empty.
            GmAiDoorApi.getInstance().gm_openTargetDppr(activity, activity.getSupportFragmentManager(), (code) -> {
            });
        } else if (ResourceUtils2.getString(R.string.face_collect_fw).equals(name)) { // 我的人脸
            GmAiDoorApi.getInstance().gm_collectFaceDoor(activity, activity.getSupportFragmentManager(), (code) -> {
            });
        } else if (ResourceUtils2.getString(R.string.face_collect_fw).equals(name)) { // 我的人脸
            GmAiDoorApi.getInstance().gm_collectFaceDoor(activity, activity.getSupportFragmentManager(), (code) -> {
            });
        } else if (ResourceUtils2.getString(R.string.community_announcement).equals(name)) { // 社区公告
            Intent intent = new Intent(activity, CommonWebActivity.class);
            // formtype is read through activity.getResources() rather than ResourceUtils2, so it
            // carries the activity's localized text. show_title differs per page: false for the
            // announcement and activity pages, true for voting and stories.
            intent.putExtra("formtype", activity.getResources().getString(R.string.community_announcement));
            intent.putExtra("show_title", false);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.red_flower).equals(name)) { // 社区投票
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", activity.getResources().getString(R.string.red_flower));
            intent.putExtra("show_title", true);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.community_activity).equals(name)) { // 社区活动
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", activity.getResources().getString(R.string.community_activity));
            intent.putExtra("show_title", false);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.flower_story).equals(name)) { // 花开故事
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", activity.getResources().getString(R.string.flower_story));
            intent.putExtra("show_title", true);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.community_guidelines).equals(name)) { // 社区公约
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            // wyScrmBaseUrl is joined to a path that starts with a slash, so a base ending in a
            // slash would give a doubled slash. The three SCRM pages differ only in path and fixed
            // title.
            String jumpCommunityBaseUrl = AppConfig.wyScrmBaseUrl + "/h5/zhenxin/pact";
            intent.putExtra("jump_url", jumpCommunityBaseUrl);
            intent.putExtra("jump_title", "社区公约");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.service_status_update).equals(name)) { // 服务动态列表
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            String jumpCommunityBaseUrl = AppConfig.wyScrmBaseUrl + "/h5/zhenxin/momentList";
            intent.putExtra("jump_url", jumpCommunityBaseUrl);
            intent.putExtra("jump_title", "服务动态");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.activity_audio).equals(name)) { // 活动审核
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            String jumpCommunityBaseUrl = AppConfig.wyScrmBaseUrl + "/h5/community/checkList";
            intent.putExtra("jump_url", jumpCommunityBaseUrl);
            intent.putExtra("jump_title", "活动审核");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.smart_work).equals(name)) { // 智能工作助手
            // Reached only when the entry is visible. isAlwaysAllowed grants smart_work and smart_it
            // without checking codes only while StorageConfig is disabled. When it is enabled they
            // fall back to their permission codes.
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            String url = AppConfig.aiAgentUatUrl + "/chat?appKey=YOUR_SMART_WORK_APP_KEY";
            intent.putExtra("jump_url", url);
            intent.putExtra("jump_title", "智能工作助手");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.smart_it).equals(name)) { // 智能IT助手
            // Both assistants load the same chat page under AppConfig.aiAgentUatUrl. They differ
            // only in the appKey query value and the title.
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            String url = AppConfig.aiAgentUatUrl + "/chat?appKey=YOUR_SMART_IT_APP_KEY";
            intent.putExtra("jump_url", url);
            intent.putExtra("jump_title", " 智能IT助手");
            activity.startActivity(intent);
        }  else if (ResourceUtils2.getString(R.string.employee_referrals).equals(name)
        ) { // 员工转介
            // checkPermission inverts this name's first code. The entry is therefore visible to
            // users who do not hold that code and hidden from those who do.
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "EMPLOYEEREFERRALS");
            intent.putExtra("show_title", false);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.visitor_besure).equals(name)
        ) { // 访客核销
            // Opens the QR scanner with request code 10001 and an empty string. Nothing in this
            // manager receives the scan result.
            QrScanNavigator.INSTANCE.navigateToQrScan(activity, 10001, "");
        } else if (ResourceUtils2.getString(R.string.salary_confirmation).equals(name)
        ) { // 薪资确认
            // Salary confirmation has only an empty-string code, but it is listed in
            // isAlwaysAllowed, so it is visible to every user.
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "SALARYCONFIRMATION");
            intent.putExtra("show_title", false);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.integrating_learning_cloud).equals(name)
        ) { // 整合学习云－跳转到学习云
            // No screen is opened here. True is posted on the get_learning_cloud_jump_url channel,
            // and any navigation is left to whatever observes that channel.
            LiveEventBus.get("get_learning_cloud_jump_url", Boolean.class).post(true);
        } else if (ResourceUtils2.getString(R.string.longrange_rh).equals(name)) {
            // 长线复盘
            FlutterMainActivity.openFlutterRouteToReviewPlanList(activity);
        } else if (ResourceUtils2.getString(R.string.scene_rh).equals(name)) {
            //现场复盘
            FlutterMainActivity.openFlutterRouteToReviewOfflinePlanList(activity);
        }
    }


    /**
     * Same first-match dispatch as gotoActivity, but keyed by ClassEntryBean.getName(). The chains
     * differ in several ways. Here only waitfor_order opens WorkOrderUpcomingActivity, and
     * smart_work and smart_it have no branch, while touching_heart_record and risk_manager do.
     * Bluetooth opening reports to BleOpenCallbackFirst, and scanning uses
     * startScanOpenDoorLegacy. A change meant for both tap paths has to be made in both chains.
     */
    @SuppressLint("CheckResult")
    public void gotoClassEntry(final AppCompatActivity activity, final ClassEntryBean bean) {
        // A null bean throws at getName. A null name matches no branch, so nothing happens.
        String name = bean.getName();
        Log.e(logTag, "gotoActivity : " + name);
        if (ResourceUtils2.getString(R.string.manage_monitoring).equals(name)) { // 视频监控
            ARouter.getInstance().build("/video/video-list").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_registration).equals(name)) { // 访客登记
            ARouter.getInstance().build("/visitor_zx/visitor-entry").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_visiting).equals(name)) { // 员工来访
            ARouter.getInstance().build("/staff/staff-visit").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_pedestrians).equals(name)) { // 行人认证
            ARouter.getInstance().build("/person/person-auth").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_bluetooth).equals(name)) { // 蓝牙开门
            ARouter.getInstance().build("/bluetooth_zx/open-door").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_qr).equals(name)) { // 二维码开门
            ARouter.getInstance().build("/qrcode_zx/open-door").navigation();
        } else if (ResourceUtils2.getString(R.string.knowledge).equals(name)) { // 我的模块 - 管理仓库
            ARouter.getInstance().build("/device_manage/knowledge_bank/index").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_eba).equals(name)) { // 事件工单管家版
            FlutterMainActivity.openFlutterRouteToEBAHome(activity);
        } else if (ResourceUtils2.getString(R.string.review).equals(name)) { // 复盘
            FlutterMainActivity.openFlutterRouteToReviewHome(activity);
        } else if (ResourceUtils2.getString(R.string.offline_standing_book).equals(name)) { // 离线台账
            ARouter.getInstance().build("/device_manage/ledger_manage/offline_entry").navigation();
        } else if (ResourceUtils2.getString(R.string.energy_collection).equals(name)) { // 能耗采集
            ARouter.getInstance().build("/device_manage/ec_collection/task_list").navigation();
        } else if (ResourceUtils2.getString(R.string.energy_collection_new).equals(name)) { // 能耗采集管家版
            FlutterMainActivity.openFlutterRouteToEnergyCollection(activity);
        } else if (ResourceUtils2.getString(R.string.visitor_log).equals(name)) { // 访客记录
            FlutterMainActivity.openFlutterRouteToVisitorHome(activity);
        } else if (ResourceUtils2.getString(R.string.standing_book).equals(name)) { // 台账
            ARouter.getInstance().build("/device_manage/ledger_manage/scan_qrcode").navigation();
        } else if (ResourceUtils2.getString(R.string.manage_polling).equals(name)) { // 巡检任务工项
            ARouter.getInstance().build("/device_manage/task_manage/task_collect_list").navigation();
        } else if (ResourceUtils2.getString(R.string.statistics_car).equals(name)) { // 停车服务-停车财务
            // As in gotoActivity, each parking route navigates only after the project-ID fetch
            // succeeds. An error is only logged.
            ProjIdsEntity.getProjID(UIUtil.getApplicationContext(), new OnGetProjIdListener() {
                @Override
                public void onSuccess() {
                    ARouter.getInstance().build("/parking_control/financial/info").navigation();
                }

                @Override
                public void onError(String msg) {
                    LogUtils2.logError(logTag, "statistics_car error :" + msg);
                }
            });
        } else if (ResourceUtils2.getString(R.string.regular_car).equals(name)) { // 停车服务-月租车
            ProjIdsEntity.getProjID(UIUtil.getApplicationContext(), new OnGetProjIdListener() {
                @Override
                public void onSuccess() {
                    ARouter.getInstance().build("/parking_control/fixed/list").navigation();
                }

                @Override
                public void onError(String msg) {
                    LogUtils2.logError(logTag, "regular_car error : " + msg);
                }
            });
        } else if (ResourceUtils2.getString(R.string.special_car).equals(name)) { // 停车服务-特殊车辆
            ProjIdsEntity.getProjID(UIUtil.getApplicationContext(), new OnGetProjIdListener() {
                @Override
                public void onSuccess() {
                    ARouter.getInstance().build("/parking_control/specific/list").withString("status_type", "2").navigation();
                }

                @Override
                public void onError(String msg) {
                    LogUtils2.logError(logTag, "special_car onError : " + msg);
                }
            });
        } else if (ResourceUtils2.getString(R.string.parking_record).equals(name)) { // 停车服务-停车记录
            ProjIdsEntity.getProjID(UIUtil.getApplicationContext(), new OnGetProjIdListener() {
                @Override
                public void onSuccess() {
                    LogUtils2.logError(logTag, "parking_record success");
                    ARouter.getInstance().build("/parking_control/record/list").navigation();
                }

                @Override
                public void onError(String msg) {
                    LogUtils2.logError(logTag, "parking_record error :" + msg);
                }
            });
        } else if (ResourceUtils2.getString(R.string.task_manage_title).equals(name)) { // 任务管理
            activity.startActivity(new Intent(activity, TaskManageActivity.class));
        } else if (ResourceUtils2.getString(R.string.billing_work_order).equals(name)) { // 计费工单
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            String url = AppConfig.domesticUrl + "operationH5/ssServicePerformanceOrder/#/orderList?pageType=0";
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            intent.putExtra("show_header", true);
            intent.putExtra("jump_url", url);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.one_household_one_file).equals(name)) { // 新房一户一档
            activity.startActivity(new Intent(activity, OneHouseholdAndOneFileActivity.class));
        } else if (ResourceUtils2.getString(R.string.customer_file).equals(name)) { // 客户档案
            activity.startActivity(new Intent(activity, CustomerResultActivity.class));
        } else if (ResourceUtils2.getString(R.string.customer_portrait).equals(name)) { // 客户画像
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "CUSTOMERPORTRAIT");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.customer_portrait).equals(name)) { // 员工转介
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "EMPLOYEEREFERRALS");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.manage_payment).equals(name)
        ) { // 缴费管理
            activity.startActivity(new Intent(activity, PaymentListActivity.class));
        } else if (ResourceUtils2.getString(R.string.new_manage_payment).equals(name)
                || ResourceUtils2.getString(R.string.manage_payment_new).equals(name)
                || ResourceUtils2.getString(R.string.main_todo_charges).equals(name)

        ) { // 新缴费管理、物业缴费
            activity.startActivity(new Intent(activity, PaymentMangerActivity.class));
        } else if (ResourceUtils2.getString(R.string.invite_friends).equals(name)
        ) { // 邀请好友
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = "/personal/share?userSource=3";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else if (ResourceUtils2.getString(R.string.manage_performance).equals(name)
        ) { // 绩效管理
            Intent intent = new Intent(activity, PerformanceMineActivity.class);
            Log.e(logTag, "进入绩效管理: " + name);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.manage_supplies).equals(name)
        ) { // 物资管理
            WZSDK.launch(activity, UserInfoUtils.getUserRealName(), 0);
        } else if (ResourceUtils2.getString(R.string.ecommerce).equals(name)
        ) { // 电商
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "ECOMMERCE");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.ecommercesit).equals(name)
        ) { // 电商测试
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "ECOMMERCESIT");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.approve_check).equals(name)
        ) { // 派提审核
            activity.startActivity(new Intent(activity, WorkOrderApproveActivity.class));
        } else if (ResourceUtils2.getString(R.string.one_check).equals(name)
        ) { // 生成待一审工单
            activity.startActivity(new Intent(activity, WorkOrderFirstApproveActivity.class));
        } else if (ResourceUtils2.getString(R.string.two_check).equals(name)
        ) { // 生成待二审工单
            activity.startActivity(new Intent(activity, WorkOrderSecondApproveActivity.class));
        } else if (ResourceUtils2.getString(R.string.complaint_complete).equals(name)
        ) {//工单管家版
            FlutterMainActivity.openFlutterRouteToComplete(activity);
        } else if (ResourceUtils2.getString(R.string.konledge).equals(name)
        ) {//设备知识库
            FlutterMainActivity.openFlutterRouteToKonledge(activity);
        } else if (ResourceUtils2.getString(R.string.create_order).equals(name)
        ) { // 派提工单
            Intent intent = new Intent(activity, WorkOrderCreateActivity.class);
            intent.putExtra("page", 1);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.workorder_management).equals(name)
        ) { // 工单管理
            activity.startActivity(new Intent(activity, WorkOrderAllListActivity.class));
        } else if (ResourceUtils2.getString(R.string.waitfor_order).equals(name)
        ) { // 待接单
            activity.startActivity(new Intent(activity, WorkOrderUpcomingActivity.class));
        } else if (ResourceUtils2.getString(R.string.search_order).equals(name)
        ) { // 查询工单
            activity.startActivity(new Intent(activity, WorkOrderSearchActivity.class));
        } else if (ResourceUtils2.getString(R.string.fire_control).equals(name)) { // 消防补贴
            ARouter.getInstance().build("/firecontrol/firecontrol-entry").navigation();
        } else if (ResourceUtils2.getString(R.string.mobile_clock_in).equals(name)) { // 移动打卡
            // 定位权限使用提示
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionUtils2.requestPermissionList(activity, Arrays.asList(permissions), new PermissionUtils2.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    Intent intent = new Intent(activity, WorkAttendanceActivity.class);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                }
            });
        } else if (ResourceUtils2.getString(R.string.leave_apply).equals(name)) { // 请假申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.work_overtime_apply).equals(name)) { // 加班申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 3);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.trip_apply).equals(name)) { // 出差申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 4);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.my_work_arrange).equals(name)) { // 我的班次
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 5);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.attendance_statistics).equals(name)) { // 考勤统计
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 6);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.my_abnormal_attendance).equals(name)) { // 异常考勤
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 7);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.report_back_apply).equals(name)) { // 销假申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 8);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.change_arrange_apply).equals(name)) { // 调班申请
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 9);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.query_work_arrange).equals(name)) { // 排班查询
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 10);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.my_form).equals(name)) { // 我的表单
            Intent intent = new Intent(activity, WorkAttendanceActivity.class);
            intent.putExtra("type", 11);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.mycode).equals(name)) { // 营销推广码
            loginAndNavigate(activity, 1);
        } else if (ResourceUtils2.getString(R.string.employee_djservice).equals(name)) { // 进入服务
            final Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            intent.putExtra("jump_url", AppConfig.distributorUrl);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.daixd).equals(name)) { // 待下单
            loginAndNavigate(activity, 3);
        } else if (ResourceUtils2.getString(R.string.jxdaixd).equals(name)) { // 接修 - 待下单
            loginAndNavigate(activity, 3);
        } else if (ResourceUtils2.getString(R.string.task_manage_job).equals(name)) { // 待办工作
            activity.startActivityForResult(new Intent(activity, TodoActivity.class), 1000);
        } else if (ResourceUtils2.getString(R.string.my_job).equals(name)) { // 我的任务
            activity.startActivity(new Intent(activity, MyTaskListActivity.class));
        } else if (ResourceUtils2.getString(R.string.node_complete).equals(name)) { // 节点结清
            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.todeliever));
        } else if (ResourceUtils2.getString(R.string.node_delay).equals(name)) { // 节点严重逾期
            activity.startActivity(new Intent(activity, NodeDelayActivity.class));
        } else if (ResourceUtils2.getString(R.string.manage_bluetooth_fw).equals(name)) { // 蓝牙开门
            // 动态申请
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.BLUETOOTH);
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            // Once all four permissions are granted, this path calls openDoorByBluetooth, so
            // results reach BleOpenCallbackFirst.
            PermissionUtils2.requestPermissionList(activity, permissions, () -> openDoorByBluetooth(activity));
        } else if (ResourceUtils2.getString(R.string.scan_open_door_fw).equals(name)) { // 扫码开门
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);

            PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(activity, Manifest.permission.CAMERA);
            // Camera permission first, then the legacy scan helper. That helper makes the same SDK
            // call as the one gotoActivity uses.
            PermissionUtils2.requestPermissionList(activity, permissions, () -> startScanOpenDoorLegacy(activity));
        } else if (ResourceUtils2.getString(R.string.door_pwd_fw).equals(name)) { // 密码开门
            // The door-SDK pages behave as they do in gotoActivity: they take the fragment manager
            // and ignore the result code.
            GmAiDoorApi.getInstance().gm_openPwdPage(activity, activity.getSupportFragmentManager(), (code) -> {
            });
        } else if (ResourceUtils2.getString(R.string.open_door_fw).equals(name)) { // 定位开门
            GmAiDoorApi.getInstance().gm_openTargetDppr(activity, activity.getSupportFragmentManager(), (code) -> {
            });
        } else if (ResourceUtils2.getString(R.string.face_collect_fw).equals(name)) { // 我的人脸
            GmAiDoorApi.getInstance().gm_collectFaceDoor(activity, activity.getSupportFragmentManager(), (code) -> {
            });
        } else if (ResourceUtils2.getString(R.string.face_collect_fw).equals(name)) { // 我的人脸
            GmAiDoorApi.getInstance().gm_collectFaceDoor(activity, activity.getSupportFragmentManager(), (code) -> {
            });
        } else if (ResourceUtils2.getString(R.string.community_announcement).equals(name)) { // 社区公告
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", activity.getResources().getString(R.string.community_announcement));
            intent.putExtra("show_title", false);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.red_flower).equals(name)) { // 社区投票
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", activity.getResources().getString(R.string.red_flower));
            intent.putExtra("show_title", true);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.community_activity).equals(name)) { // 社区活动
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", activity.getResources().getString(R.string.community_activity));
            intent.putExtra("show_title", false);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.flower_story).equals(name)) { // 花开故事
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", activity.getResources().getString(R.string.flower_story));
            intent.putExtra("show_title", true);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.community_guidelines).equals(name)) { // 社区公约
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            String jumpCommunityBaseUrl = AppConfig.wyScrmBaseUrl + "/h5/zhenxin/pact";
            intent.putExtra("jump_url", jumpCommunityBaseUrl);
            intent.putExtra("jump_title", "社区公约");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.service_status_update).equals(name)) { // 服务动态列表
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            String jumpCommunityBaseUrl = AppConfig.wyScrmBaseUrl + "/h5/zhenxin/momentList";
            intent.putExtra("jump_url", jumpCommunityBaseUrl);
            intent.putExtra("jump_title", "服务动态");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.activity_audio).equals(name)) { // 活动审核
            Intent intent = new Intent(activity, WebViewJSActivity.class);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            String jumpCommunityBaseUrl = AppConfig.wyScrmBaseUrl + "/h5/community/checkList";
            intent.putExtra("jump_url", jumpCommunityBaseUrl);
            intent.putExtra("jump_title", "活动审核");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.employee_referrals).equals(name)
        ) { // 员工转介
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "EMPLOYEEREFERRALS");
            intent.putExtra("show_title", false);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.visitor_besure).equals(name)
        ) { // 访客核销
            QrScanNavigator.INSTANCE.navigateToQrScan(activity, 10001, "");
        } else if (ResourceUtils2.getString(R.string.salary_confirmation).equals(name)
        ) { // 薪资确认
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("formtype", "SALARYCONFIRMATION");
            intent.putExtra("show_title", false);
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.integrating_learning_cloud).equals(name)
        ) { // 整合学习云－跳转到学习云
            LiveEventBus.get("get_learning_cloud_jump_url", Boolean.class).post(true);
        } else if (ResourceUtils2.getString(R.string.longrange_rh).equals(name)) {
            // 长线复盘
            FlutterMainActivity.openFlutterRouteToReviewPlanList(activity);
        } else if (ResourceUtils2.getString(R.string.scene_rh).equals(name)) {
            //现场复盘
            FlutterMainActivity.openFlutterRouteToReviewOfflinePlanList(activity);
        } else if (ResourceUtils2.getString(R.string.touching_heart_record).equals(name)) {
            // 打开触心记录
            final Intent intent = new Intent(activity, WebViewJSActivity.class);
            // This page lives under AppConfig.iotApiUrl, unlike the SCRM pages. Only the URL and
            // the bridge handler are passed, with no title or header extra.
            String url = AppConfig.iotApiUrl + "/h5/moving-h5/#/create";
            intent.putExtra("jump_url", url);
            intent.putExtra("bridge_handler", AppInfoBridgeHandler.class.getName());
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.risk_manager).equals(name)) {//风险管控
            // Opens SACUnimpSplashActivity with a fixed appId extra. No other data is passed.
            Intent intent = new Intent(activity, SACUnimpSplashActivity.class);
            intent.putExtra("appId", "YOUR_UNI_APP_ID");
            activity.startActivity(intent);
        } else if (ResourceUtils2.getString(R.string.risk_manager).equals(name)) {//风险管控
            Intent intent = new Intent(activity, SACUnimpSplashActivity.class);
            intent.putExtra("appId", "YOUR_UNI_APP_ID");
            activity.startActivity(intent);
        }
    }


    /**
     * Starts a Bluetooth open through the door SDK with a new BleOpenCallbackFirst, which logs
     * every result and toasts on codes 4 and 5. Nothing here waits for the outcome. gotoClassEntry
     * reaches this method once its permissions are granted.
     */
    private void openDoorByBluetooth(AppCompatActivity activity) {
        GmAiDoorApi.getInstance().gm_bleOpenDoor(activity, activity.getSupportFragmentManager(), new BleOpenCallbackFirst(this));
    }

    /**
     * Makes the same SDK call as openDoorByBluetooth, except that results go to
     * BleOpenCallbackSecond. gotoActivity uses this method.
     */
    private void openDoorByBluetoothRetry(AppCompatActivity activity) {
        GmAiDoorApi.getInstance().gm_bleOpenDoor(activity, activity.getSupportFragmentManager(), new BleOpenCallbackSecond(this));
    }

    /**
     * Static because it uses no instance state. The SDK's result-code callback is empty, so a
     * failed scan is not reported here. gotoActivity calls it after the camera permission is
     * granted.
     */
    private static void startScanOpenDoor(AppCompatActivity activity) {
        GmAiDoorApi.getInstance().gm_scanOpenDoor(activity, activity.getSupportFragmentManager(), (code) -> {

        });
    }

    /**
     * Same SDK call and empty callback as startScanOpenDoor. gotoClassEntry reaches it after the
     * camera permission is granted.
     */
    private static void startScanOpenDoorLegacy(AppCompatActivity activity) {
        GmAiDoorApi.getInstance().gm_scanOpenDoor(activity, activity.getSupportFragmentManager(), (code) -> {

        });
    }

    /**
     * Opens the screen for pageType, logging in to the distribution service first when no
     * accessToken is stored. With a token it navigates at once from cached values. Without one, it
     * shows the loading dialog, posts an authZx form and navigates only from the success callback,
     * after storing the returned credentials. Callers in this class pass 1 (MyCodeActivity) or 3
     * (HomeFixActivity). A value other than 1, 2 or 3 opens nothing.
     */
    private void loginAndNavigate(Activity activity, final int pageType) {
        // TextUtils.isEmpty treats a missing (null) token and an empty one alike, so both trigger
        // the login. Once a token is stored, later calls skip the network entirely.
        if (TextUtils.isEmpty(SpUtils.getString("accessToken"))) {
            //如果登录信息为空才需要显示弹窗
            showLoading(activity);

            // The push service's device ID is read fresh on each login attempt and sent with the
            // form.
            String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
            LogUtils2.debug(logTag, "deviceId========>" + deviceId);
            // The form carries the device ID, user ID, nickname, phone and a fixed visitType of
            // "12". All of the user values come from UserInfoUtils.
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("deviceId", deviceId);
            builder.add("userId", UserInfoUtils.getUserId());
            builder.add("loginName", UserInfoUtils.getUserNickname());
            builder.add("loginPhone", UserInfoUtils.getLoginPhone());
            builder.add("visitType", "12");
            FormBody formBody = builder.build();

            // Task.create builds the HomeService client on each login. enqueue runs the request
            // asynchronously, so this method returns before any navigation happens.
            HomeService service = Task.create(HomeService.class);
            service.authZx(formBody).enqueue(new Callback<String>() {
                @Override
                public void onError(String msg) {
                    // On failure the dialog is dismissed and the message is dropped. The user sees
                    // no error, and the token stays empty, so the next tap tries the login again.
                    hideLoading();
                }

                @Override
                public void onSuccess(String response) {
                    // The dialog is hidden before any parsing, so an empty or unparseable response
                    // still leaves no dialog on screen.
                    hideLoading();
                    // An empty body stores nothing and opens nothing. The token stays empty, so
                    // the next tap logs in again.
                    if (TextUtils.isEmpty(response)) {
                        // 空数据，直接返回
                        return;
                    }
                    // 解析 JSON 数据
                    Gson gson = new Gson();
                    // Gson maps the JSON body onto DJLoginModel. Malformed JSON makes fromJson
                    // throw JsonSyntaxException, which nothing here catches.
                    DJLoginModel djLoginModel = gson.fromJson(response, DJLoginModel.class);
                    // Gson returns null for a JSON null body, and a null model skips both saving
                    // and navigation.
                    if (djLoginModel != null) {
                        // 返回成功，保存数据
                        SpUtils.putString("userMobile", djLoginModel.getUserMobile());
                        // These stored values feed later calls. accessToken decides whether the
                        // next call logs in again, and userShareUrl is what the cached pageType 1
                        // path passes on.
                        SpUtils.putString("userId", djLoginModel.getUserId());
                        SpUtils.putString("accessToken", djLoginModel.getAccessToken());
                        SpUtils.putString("userShareUrl", djLoginModel.getUserShareUrl());
                        // On this first login, MyCodeActivity receives userShareUrl straight from
                        // the response rather than from the copy just stored.
                        if (pageType == 1) {
                            Intent intent = new Intent(activity, MyCodeActivity.class);
                            intent.putExtra("userShareUrl", djLoginModel.getUserShareUrl());
                            activity.startActivity(intent);
                        } else if (pageType == 2) {
                            Intent intent = new Intent(activity, ClientMainActivity.class);
                            activity.startActivity(intent);
                        } else if (pageType == 3) {
                            Intent intent = new Intent(activity, HomeFixActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            // Cached path: no dialog and no network. The screen opens immediately, using values
            // stored by an earlier successful login.
            if (pageType == 1) {
                Intent intent = new Intent(activity, MyCodeActivity.class);
                // Reads the share URL saved by the login callback. If the login response carried
                // none, the extra is whatever SpUtils returns for a missing key.
                intent.putExtra("userShareUrl", SpUtils.getString("userShareUrl"));
                activity.startActivity(intent);
            } else if (pageType == 2) {
                activity.startActivity(new Intent(activity, ClientMainActivity.class));
            } else if (pageType == 3) {
                activity.startActivity(new Intent(activity, HomeFixActivity.class));
            }
        }

    }

    /**
     * Lists the names granted with no permission-code check; checkPermission consults this first.
     * Two cases are conditional: manage_polling only while the user is logged in, and smart_work
     * and smart_it only while StorageConfig is disabled. Each call re-reads the resource strings
     * and stops at the first match. String.equals(null) is false, so a null name yields false.
     */
    public boolean isAlwaysAllowed(String name) {
        // Adding a name here makes it visible to every user, logged in or not, whatever codes
        // initEntries gives it, and even if it was never registered.
        return ResourceUtils2.getString(R.string.manage_supplies).equals(name)
                || ResourceUtils2.getString(R.string.energy_collection).equals(name)
                || ResourceUtils2.getString(R.string.knowledge).equals(name)
                || ResourceUtils2.getString(R.string.offline_standing_book).equals(name)
                || ResourceUtils2.getString(R.string.mobile_clock_in).equals(name)
                || ResourceUtils2.getString(R.string.leave_apply).equals(name)
                || ResourceUtils2.getString(R.string.work_overtime_apply).equals(name)
                || ResourceUtils2.getString(R.string.trip_apply).equals(name)
                || ResourceUtils2.getString(R.string.my_work_arrange).equals(name)
                || ResourceUtils2.getString(R.string.my_abnormal_attendance).equals(name)
                || ResourceUtils2.getString(R.string.report_back_apply).equals(name)
                || ResourceUtils2.getString(R.string.invite_friends).equals(name)
                || ResourceUtils2.getString(R.string.query_work_arrange).equals(name)
                || ResourceUtils2.getString(R.string.my_form).equals(name)
                || ResourceUtils2.getString(R.string.ecommerce).equals(name)
                || ResourceUtils2.getString(R.string.ecommercesit).equals(name)
                || ResourceUtils2.getString(R.string.salary_scheme).equals(name)
                || ResourceUtils2.getString(R.string.task_finished_and_not_title).equals(name)
                || ResourceUtils2.getString(R.string.daixd).equals(name)
                || ResourceUtils2.getString(R.string.mycode).equals(name)
                || ResourceUtils2.getString(R.string.jxdaixd).equals(name)
                || ResourceUtils2.getString(R.string.attendance_statistics).equals(name)
                || ResourceUtils2.getString(R.string.community_announcement).equals(name)
                || ResourceUtils2.getString(R.string.red_flower).equals(name)
                || ResourceUtils2.getString(R.string.community_activity).equals(name)
                || ResourceUtils2.getString(R.string.salary_confirmation).equals(name)
                || ResourceUtils2.getString(R.string.lottery).equals(name)
                || ResourceUtils2.getString(R.string.touching_heart_record).equals(name)
                || ResourceUtils2.getString(R.string.integrating_learning_cloud).equals(name)
                || ResourceUtils2.getString(R.string.activity_audio).equals(name)
                || ResourceUtils2.getString(R.string.certificate_collection).equals(name)
                || (ResourceUtils2.getString(R.string.manage_polling).equals(name) && UserInfoUtils.isLoggedIn())
                || (!StorageConfig.isEnabled() && (
                ResourceUtils2.getString(R.string.smart_work).equals(name)
                        || ResourceUtils2.getString(R.string.smart_it).equals(name)));
    }

    /**
     * Registers each entry's icon, display name and permission codes under that name. The method
     * is public, and calling it again re-puts every key and replaces the values in place; it never
     * removes a key. An entry whose only code is an empty string depends on isAlwaysAllowed, or on
     * how UserInfoUtils and WorkorderPermissions treat "", for its visibility. Keys are read once
     * here, so a locale change after construction leaves them in the old language.
     */
    public void initEntries() {
        //智能工作助手
        entries.put(ResourceUtils2.getString(R.string.smart_work), new KeyValueEntity(R.mipmap.smart_work, ResourceUtils2.getString(R.string.smart_work), new String[]{""}));

        //智能IT助手
        entries.put(ResourceUtils2.getString(R.string.smart_it), new KeyValueEntity(R.mipmap.smart_it, ResourceUtils2.getString(R.string.smart_it), new String[]{""}));

        //任务管理
        entries.put(ResourceUtils2.getString(R.string.task_manage_title), new KeyValueEntity(R.mipmap.workbench_task, ResourceUtils2.getString(R.string.task_manage_title), new String[]{"mobile:taskManager", "mobile:shortcut:taskManager"}));

        //进入服务
        entries.put(ResourceUtils2.getString(R.string.employee_djservice), new KeyValueEntity(R.mipmap.icon_distribution, ResourceUtils2.getString(R.string.employee_djservice), new String[]{"mobile:smartCommunity:desk_MultiService_TurnOffSharingMakeMoney"}));

        //薪酬比例
        entries.put(ResourceUtils2.getString(R.string.salary_scheme), new KeyValueEntity(R.mipmap.salaryscheme_task, ResourceUtils2.getString(R.string.salary_scheme), new String[]{"permission:foruser:all"}));

        //消防补贴
        entries.put(ResourceUtils2.getString(R.string.fire_control), new KeyValueEntity(R.mipmap.ic_firecontrol, ResourceUtils2.getString(R.string.fire_control), new String[]{"mobile:smartCommunity:smart-fire"}));

        //营销推广码
        entries.put(ResourceUtils2.getString(R.string.mycode), new KeyValueEntity(R.mipmap.home_promotion_code, ResourceUtils2.getString(R.string.mycode), new String[]{"mobile:taskManager", "mobile:shortcut:taskManager"}));
        //待下单
        entries.put(ResourceUtils2.getString(R.string.daixd), new KeyValueEntity(R.mipmap.homeorder, ResourceUtils2.getString(R.string.daixd), new String[]{"mobile:taskManager", "mobile:shortcut:taskManager"}));
        //接修待下单
        entries.put(ResourceUtils2.getString(R.string.jxdaixd), new KeyValueEntity(R.mipmap.homerepair, ResourceUtils2.getString(R.string.jxdaixd), new String[]{"mobile:taskManager", "mobile:shortcut:taskManager"}));
        // 社区公告
        entries.put(ResourceUtils2.getString(R.string.community_announcement), new KeyValueEntity(R.mipmap.community_icon, ResourceUtils2.getString(R.string.community_announcement), new String[]{"smart-pass::qrcode-open-door"}));

        //花开故事
        entries.put(ResourceUtils2.getString(R.string.flower_story), new KeyValueEntity(R.mipmap.flower_story_icon, ResourceUtils2.getString(R.string.flower_story), new String[]{"mobile:smartCommunity:desk::guixin::flower"}));
        //社区公约
        entries.put(ResourceUtils2.getString(R.string.community_guidelines), new KeyValueEntity(R.mipmap.ic_community_guidelines, ResourceUtils2.getString(R.string.community_guidelines), new String[]{"mobile:smartCommunity:desk::guixin::flower"}));
        //服务动态
        entries.put(ResourceUtils2.getString(R.string.service_status_update), new KeyValueEntity(R.mipmap.ic_service_updates, ResourceUtils2.getString(R.string.service_status_update), new String[]{"mobile:smartCommunity:desk::guixin::flower"}));
        //社区话题
        entries.put(ResourceUtils2.getString(R.string.community_topics), new KeyValueEntity(R.mipmap.ic_community_topics, ResourceUtils2.getString(R.string.community_topics), new String[]{"mobile:smartCommunity:desk::guixin::flower"}));
        //服务详情
        entries.put(ResourceUtils2.getString(R.string.service_updates), new KeyValueEntity(R.mipmap.ic_service_updates, ResourceUtils2.getString(R.string.service_updates), new String[]{"mobile:smartCommunity:desk::guixin::flower"}));
        //活动审核
        entries.put(ResourceUtils2.getString(R.string.activity_audio), new KeyValueEntity(R.mipmap.ic_activity_audio, ResourceUtils2.getString(R.string.activity_audio), new String[]{""}));


        // The lottery key is put again near the end of this method, and a HashMap keeps only the
        // last value per key. The icon and codes of that later put are what lookups return.
        // lottery is also in isAlwaysAllowed, so its codes are not read for visibility.
        entries.put(ResourceUtils2.getString(R.string.lottery), new KeyValueEntity(R.drawable.lottery_icon, ResourceUtils2.getString(R.string.lottery), new String[]{"mobile:smartCommunity:desk::guixin::flower"}));
        // 社区活动
        entries.put(ResourceUtils2.getString(R.string.community_activity), new KeyValueEntity(R.mipmap.activity_icon, ResourceUtils2.getString(R.string.community_activity), new String[]{"smart-pass::qrcode-open-door"}));
        // 社区投票
        entries.put(ResourceUtils2.getString(R.string.red_flower), new KeyValueEntity(R.mipmap.red_flower_png, ResourceUtils2.getString(R.string.red_flower), new String[]{"smart-pass::qrcode-open-door"}));
        // Both codes are the same string, so the second iteration repeats the first check. The
        // name is in isAlwaysAllowed, so checkPermission grants it before reading them.
        entries.put(ResourceUtils2.getString(R.string.task_finished_and_not_title), new KeyValueEntity(R.drawable.wdrw, ResourceUtils2.getString(R.string.task_finished_and_not_title), new String[]{"mobile-plan::my-task", "mobile-plan::my-task"}));

        //一户一档
        entries.put(ResourceUtils2.getString(R.string.one_household_one_file), new KeyValueEntity(R.mipmap.workbench_onehousehold, ResourceUtils2.getString(R.string.one_household_one_file), new String[]{"mobile-order-system::workorder::onehouselist"}));
        //客户档案
        entries.put(ResourceUtils2.getString(R.string.customer_file), new KeyValueEntity(R.mipmap.workbench_customer, ResourceUtils2.getString(R.string.customer_file), new String[]{"mobile:customManager", "mobile:shortcut:customManager"}));
        //客户画像
        entries.put(ResourceUtils2.getString(R.string.customer_portrait), new KeyValueEntity(R.mipmap.ic_customer_portrait, ResourceUtils2.getString(R.string.customer_portrait), new String[]{"mobile:smartCommunity:userportrait"}));

        // 缴费管理、新缴费管理
        entries.put(ResourceUtils2.getString(R.string.manage_payment), new KeyValueEntity(R.mipmap.workbench_payment, ResourceUtils2.getString(R.string.manage_payment), new String[]{"mobile:feeManager", "mobile:shortcut:feeManager"}));
        // These codes use double colons, unlike manage_payment's single-colon codes. Each code is
        // passed unchanged to UserInfoUtils.containsProject and
        // WorkorderPermissions.hasPermission, so the two payment entries are granted by different
        // code strings.
        entries.put(ResourceUtils2.getString(R.string.new_manage_payment), new KeyValueEntity(R.mipmap.workbench_newpayment, ResourceUtils2.getString(R.string.new_manage_payment), new String[]{"mobile::shortcut::feeManager", "mobile::feeManager"}));
        //邀请好友
        entries.put(ResourceUtils2.getString(R.string.invite_friends), new KeyValueEntity(R.mipmap.ic_invited_friends, ResourceUtils2.getString(R.string.invite_friends), new String[]{""}));


        //绩效管理
        entries.put(ResourceUtils2.getString(R.string.manage_performance), new KeyValueEntity(R.mipmap.workbench_performance, ResourceUtils2.getString(R.string.manage_performance), "mobile-pfmc", "mobile-pfmc::moretarget::list", "mobile-pfmc::historyranking::list"));

        //公共物资（物资管理）
        entries.put(ResourceUtils2.getString(R.string.manage_supplies), new KeyValueEntity(R.mipmap.workbench_assets, ResourceUtils2.getString(R.string.manage_supplies), new String[]{"mobile:assetManager"}));
        //电商
        entries.put(ResourceUtils2.getString(R.string.ecommerce), new KeyValueEntity(R.mipmap.ecommerce, ResourceUtils2.getString(R.string.ecommerce), new String[]{"mobile:assetManager"}));
        //电商测试
        entries.put(ResourceUtils2.getString(R.string.ecommercesit), new KeyValueEntity(R.mipmap.workbench_assets, ResourceUtils2.getString(R.string.ecommercesit), new String[]{"mobile:assetManager"}));
        //访客登记
        entries.put(ResourceUtils2.getString(R.string.manage_registration), new KeyValueEntity(R.mipmap.icon_registration, ResourceUtils2.getString(R.string.manage_registration), new String[]{"smart-pass::visitor-entry"}));
        //蓝牙开门
        entries.put(ResourceUtils2.getString(R.string.manage_bluetooth), new KeyValueEntity(R.mipmap.icon_bluetooth, ResourceUtils2.getString(R.string.manage_bluetooth), new String[]{"smart-pass::bluetooth-open-door"}));
        //我的任务
        entries.put(ResourceUtils2.getString(R.string.my_job), new KeyValueEntity(R.drawable.wdrw, ResourceUtils2.getString(R.string.my_job), new String[]{"mobile-plan::my-task"}));
        //节点结清
        entries.put(ResourceUtils2.getString(R.string.node_complete), new KeyValueEntity(R.drawable.jddcl, ResourceUtils2.getString(R.string.node_complete), new String[]{"mobile-plan::node-rate"}));
        //节点逾期
        entries.put(ResourceUtils2.getString(R.string.node_delay), new KeyValueEntity(R.drawable.zdjdyw, ResourceUtils2.getString(R.string.node_delay), new String[]{"mobile-plan::node-delay"}));
        //二维码开门
        entries.put(ResourceUtils2.getString(R.string.manage_qr), new KeyValueEntity(R.mipmap.icon_qr, ResourceUtils2.getString(R.string.manage_qr), new String[]{"smart-pass::qrcode-open-door"}));
        //停车记录
        entries.put(ResourceUtils2.getString(R.string.parking_record), new KeyValueEntity(R.mipmap.parking_record, ResourceUtils2.getString(R.string.parking_record), new String[]{"parking-record"}));
        //行人认证
        entries.put(ResourceUtils2.getString(R.string.manage_pedestrians), new KeyValueEntity(R.mipmap.icon_pedestrians, ResourceUtils2.getString(R.string.manage_pedestrians), new String[]{"smart-pass::person-auth"}));
        //员工来访
        entries.put(ResourceUtils2.getString(R.string.manage_visiting), new KeyValueEntity(R.mipmap.icon_visiting, ResourceUtils2.getString(R.string.manage_visiting), new String[]{"smart-pass::staff-visit"}));
        //月租车
        entries.put(ResourceUtils2.getString(R.string.regular_car), new KeyValueEntity(R.mipmap.regular_car, ResourceUtils2.getString(R.string.regular_car), new String[]{"space-management"}));
        //能耗采集
        entries.put(ResourceUtils2.getString(R.string.energy_collection), new KeyValueEntity(R.mipmap.icon_energy, ResourceUtils2.getString(R.string.energy_collection), new String[]{"mobile:smartCommunity:energy"}));
        //能耗采集管家版
        entries.put(ResourceUtils2.getString(R.string.energy_collection_new), new KeyValueEntity(R.mipmap.icon_energy_new, ResourceUtils2.getString(R.string.energy_collection_new), new String[]{"mobile:smartCommunity:energy_new"}));

        //访客记录
        entries.put(ResourceUtils2.getString(R.string.visitor_log), new KeyValueEntity(R.mipmap.icon_visitor_log, ResourceUtils2.getString(R.string.visitor_log), new String[]{"mobile:smartCommunity:visitor_log"}));
        // 访客核销
        entries.put(ResourceUtils2.getString(R.string.visitor_besure), new KeyValueEntity(R.mipmap.ic_vistor_besure, ResourceUtils2.getString(R.string.visitor_besure), new String[]{"smart-pass::visitor-verification"}));
        // 停车费统计
        entries.put(ResourceUtils2.getString(R.string.statistics_car), new KeyValueEntity(R.mipmap.statistics_car, ResourceUtils2.getString(R.string.statistics_car), new String[]{"financial-info"}));
        // 特殊车辆
        entries.put(ResourceUtils2.getString(R.string.special_car), new KeyValueEntity(R.mipmap.special_car, ResourceUtils2.getString(R.string.special_car), new String[]{"specific-management"}));
        //视频监控
        entries.put(ResourceUtils2.getString(R.string.manage_monitoring), new KeyValueEntity(R.mipmap.icon_monitoring, ResourceUtils2.getString(R.string.manage_monitoring), new String[]{"video-pass::video-entry"}));
        //管理仓库
        entries.put(ResourceUtils2.getString(R.string.knowledge), new KeyValueEntity(R.mipmap.icon_repository, ResourceUtils2.getString(R.string.knowledge), new String[]{"mobile:smartCommunity:repository"}));
        //事件工单-管家版
        entries.put(ResourceUtils2.getString(R.string.manage_eba), new KeyValueEntity(R.mipmap.icon_eba, ResourceUtils2.getString(R.string.manage_eba), new String[]{"mobile:smartCommunity:eba"}));

        //复盘
        entries.put(ResourceUtils2.getString(R.string.review), new KeyValueEntity(R.mipmap.icon_review, ResourceUtils2.getString(R.string.review), new String[]{"mobile:smartCommunity:review"}));
        //离线台账
        entries.put(ResourceUtils2.getString(R.string.offline_standing_book), new KeyValueEntity(R.mipmap.icon_offline_entry, ResourceUtils2.getString(R.string.offline_standing_book), new String[]{"mobile:smartCommunity:offline_ledger"}));
        //巡检事务
        entries.put(ResourceUtils2.getString(R.string.manage_polling), new KeyValueEntity(R.mipmap.icon_polling, ResourceUtils2.getString(R.string.manage_polling), new String[]{"mobile:smartCommunity:inspection_task"}));
        //工单管理
        entries.put(ResourceUtils2.getString(R.string.workorder_management), new KeyValueEntity(R.mipmap.workbench_workorder_all, ResourceUtils2.getString(R.string.workorder_management), new String[]{"mobile-order-system::workorder::managment"}));
        //待接单
        entries.put(ResourceUtils2.getString(R.string.waitfor_order), new KeyValueEntity(R.mipmap.workbench_workorder_management, ResourceUtils2.getString(R.string.waitfor_order), new String[]{"mobile-order-system::workorder::all"}));
        //派提工单
        entries.put(ResourceUtils2.getString(R.string.create_order), new KeyValueEntity(R.mipmap.workbench_createwo, ResourceUtils2.getString(R.string.create_order), new String[]{"mobile-order-system::workorder::create"}));
        //查询工单
        entries.put(ResourceUtils2.getString(R.string.search_order), new KeyValueEntity(R.mipmap.workbench_workorder_search, ResourceUtils2.getString(R.string.search_order), new String[]{"mobile-order-system::workorder::search"}));
        //待一审
        entries.put(ResourceUtils2.getString(R.string.one_check), new KeyValueEntity(R.mipmap.workbench_workorder_first_approval, ResourceUtils2.getString(R.string.one_check), new String[]{"mobile-order-system::workorder::approve-list-first"}));
        //待二审
        entries.put(ResourceUtils2.getString(R.string.two_check), new KeyValueEntity(R.mipmap.workbench_workorder_second_approval, ResourceUtils2.getString(R.string.two_check), new String[]{"mobile-order-system::workorder::approve-list-second"}));

        // 移动打卡
        entries.put(ResourceUtils2.getString(R.string.mobile_clock_in), new KeyValueEntity(R.mipmap.ic_mobile_clock_in, ResourceUtils2.getString(R.string.mobile_clock_in), new String[]{""}));
        // 请假申请
        entries.put(ResourceUtils2.getString(R.string.leave_apply), new KeyValueEntity(R.mipmap.ic_leave_apply, ResourceUtils2.getString(R.string.leave_apply), new String[]{""}));
        // 加班申请
        entries.put(ResourceUtils2.getString(R.string.work_overtime_apply), new KeyValueEntity(R.mipmap.ic_work_overtime_apply, ResourceUtils2.getString(R.string.work_overtime_apply), new String[]{""}));
        // 出差申请
        entries.put(ResourceUtils2.getString(R.string.trip_apply), new KeyValueEntity(R.mipmap.ic_trip_apply, ResourceUtils2.getString(R.string.trip_apply), new String[]{""}));
        // 我的班次
        entries.put(ResourceUtils2.getString(R.string.my_work_arrange), new KeyValueEntity(R.mipmap.ic_my_work_arrange, ResourceUtils2.getString(R.string.my_work_arrange), new String[]{""}));
        // 考勤统计
        entries.put(ResourceUtils2.getString(R.string.attendance_statistics), new KeyValueEntity(R.mipmap.ic_attendance_statistics, ResourceUtils2.getString(R.string.attendance_statistics), new String[]{"mobile:workAttendance:statistics"}));
        // 异常考勤
        entries.put(ResourceUtils2.getString(R.string.my_abnormal_attendance), new KeyValueEntity(R.mipmap.ic_my_abnormal_attendance, ResourceUtils2.getString(R.string.my_abnormal_attendance), new String[]{""}));
        // 销假申请
        entries.put(ResourceUtils2.getString(R.string.report_back_apply), new KeyValueEntity(R.mipmap.ic_report_back_apply, ResourceUtils2.getString(R.string.report_back_apply), new String[]{""}));
        // 调班申请
        entries.put(ResourceUtils2.getString(R.string.change_arrange_apply), new KeyValueEntity(R.mipmap.ic_change_arrange_apply, ResourceUtils2.getString(R.string.change_arrange_apply), new String[]{"mobile:workAttendance:changeArrange"}));
        // 排班查询
        entries.put(ResourceUtils2.getString(R.string.query_work_arrange), new KeyValueEntity(R.mipmap.ic_query_work_arrange, ResourceUtils2.getString(R.string.query_work_arrange), new String[]{""}));
        // 我的表单
        entries.put(ResourceUtils2.getString(R.string.my_form), new KeyValueEntity(R.mipmap.ic_my_form, ResourceUtils2.getString(R.string.my_form), new String[]{""}));
        // 蓝牙开门
        entries.put(ResourceUtils2.getString(R.string.manage_bluetooth_fw), new KeyValueEntity(R.mipmap.ic_blue_tooth_open_door, ResourceUtils2.getString(R.string.manage_bluetooth_fw), new String[]{"smart-pass::bluetooth-open-door"}));
        // 扫码开门
        entries.put(ResourceUtils2.getString(R.string.scan_open_door_fw), new KeyValueEntity(R.mipmap.ic_scan_open_door, ResourceUtils2.getString(R.string.scan_open_door_fw), new String[]{"smart-pass::qrcode-open-door"}));
        // 密码开门
        entries.put(ResourceUtils2.getString(R.string.door_pwd_fw), new KeyValueEntity(R.mipmap.ic_door_pwd, ResourceUtils2.getString(R.string.door_pwd_fw), new String[]{"smart-pass::qrcode-open-door"}));
        // 定位开门
        entries.put(ResourceUtils2.getString(R.string.open_door_fw), new KeyValueEntity(R.mipmap.ic_location_open_door, ResourceUtils2.getString(R.string.open_door_fw), new String[]{"smart-pass::bluetooth-open-door"}));
        // 我的人脸
        entries.put(ResourceUtils2.getString(R.string.face_collect_fw), new KeyValueEntity(R.mipmap.ic_face_collect, ResourceUtils2.getString(R.string.face_collect_fw), new String[]{"mobile:fwSmartCommunity:face_collect"}));

        // 员工转介
        entries.put(ResourceUtils2.getString(R.string.employee_referrals), new KeyValueEntity(R.mipmap.referrals, ResourceUtils2.getString(R.string.employee_referrals), new String[]{"mobile:smartCommunity:desk_MultiService_ClosePropertyRecommendations"}));
        // 薪资确认
        entries.put(ResourceUtils2.getString(R.string.salary_confirmation), new KeyValueEntity(R.mipmap.salary_confirmation, ResourceUtils2.getString(R.string.salary_confirmation), new String[]{""}));
        //整合学习云
        entries.put(ResourceUtils2.getString(R.string.integrating_learning_cloud), new KeyValueEntity(R.mipmap.learning_cloud, ResourceUtils2.getString(R.string.integrating_learning_cloud), new String[]{""}));
        // 抽奖
        entries.put(ResourceUtils2.getString(R.string.lottery), new KeyValueEntity(R.drawable.lottery_icon, ResourceUtils2.getString(R.string.lottery), new String[]{""}));

        // 风险管控
        entries.put(ResourceUtils2.getString(R.string.risk_manager), new KeyValueEntity(R.mipmap.control_risk, ResourceUtils2.getString(R.string.risk_manager), new String[]{"mobile:smartCommunity:desk_riskManagement"}));
        // Listed in isAlwaysAllowed, so it is visible whatever its code.
        entries.put(ResourceUtils2.getString(R.string.certificate_collection), new KeyValueEntity(R.mipmap.certificate_collection, ResourceUtils2.getString(R.string.certificate_collection), new String[]{""}));
    }

    /**
     * Resolves visibility by the entity's value (its name), not by the codes stored in the object
     * passed in. A default entry built by getEntryOrDefault is therefore judged by isAlwaysAllowed
     * or by the registered entry for that name. A null entity is denied without any lookup.
     */
    public boolean isEntryAllowed(KeyValueEntity entity) {
        if (entity == null) {
            return false;
        }
        return checkPermission(entity.getValue());
    }

    /**
     * Checks run in this order. isAlwaysAllowed grants first. Then the registered entry's codes are
     * tried in order, and the first one the user holds, through a project or the work-order
     * module, grants. Unknown names are denied. For example, task_manage_title has
     * "mobile:taskManager" then "mobile:shortcut:taskManager". A user holding only the second
     * fails the first iteration and is granted on the second.
     */
    public boolean checkPermission(String name) {
        // This runs before the table lookup, so listed names are granted even if they were never
        // registered.
        if (isAlwaysAllowed(name)) {
            return true;
        }
        // initEntries never stores a null value. The only names that skip this block and reach the
        // final denial are therefore those absent from the table.
        if (entries.containsKey(name)) {
            KeyValueEntity keyValueEntity = entries.get(name);
            if (keyValueEntity != null) {
                // An entry with an empty codes array skips the loop and is denied. An entry whose
                // only code is an empty string still runs one iteration with "".
                String[] permissions = keyValueEntity.getItems();
                for (String permission : permissions) {
                    // Both sources are queried for every code tried, even when the project check
                    // alone would already grant.
                    boolean containProject = UserInfoUtils.containsProject(permission);
                    // 从工单模块获取权限
                    boolean hasWorkorderPermission = WorkorderPermissions.hasPermission(permission);
                    boolean hasPermission = containProject || hasWorkorderPermission;
                    // For these two names the loop never reaches a second code, because the first
                    // iteration returns the inverse. For employee_referrals, a user holding its
                    // single code gets false and the entry is hidden, while a user without it gets
                    // true.
                    if (ResourceUtils2.getString(R.string.employee_referrals).equals(name) ||
                            ResourceUtils2.getString(R.string.employee_djservice).equals(name)) {
                        // 员工转介和 employee_djservice 入口只看第一项，权限判断结果取反
                        return !hasPermission;
                    }
                    if (hasPermission) { // 有权限
                        LogUtils2.logInfo(logTag, "权限判断：" + name + "  true");
                        return true;
                    }
                }
                // Reached after every code has been tried and none is held. An example is a
                // task_manage_title user who holds neither of its two codes.
                LogUtils2.logInfo(logTag, "权限判断：" + name + "  false");
                return false;
            }
        }
        // Reached for names that are absent from the table and not listed by isAlwaysAllowed, such
        // as manage_payment_new. The log line records that the name is unregistered.
        LogUtils2.logInfo(logTag, "权限判断：" + name + "  false UserInfoData中未增加该名称");
        return false;
    }
}
