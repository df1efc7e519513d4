/*
 * Hosts a web view that opens one of eleven attendance pages, chosen by the Intent's "type" extra,
 * which defaults to 1. onCreate runs initView before initData, because initData uses the back
 * button, title view and web view that initView sets up. initData passes the type to openPage,
 * which fills title and url; the URL is AppConfig.wykqTokenUrl plus the user's real name plus a
 * "#/" route. The leave and overtime pages also request camera and storage permissions. Activity
 * results are passed on to the web view, and the web view is destroyed with the activity.
 */
package com.galnodor.staff.attendance;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brideria.bluetooth.BTWebView;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.staff.R;

import app.config.AppConfig;
import v2.ClickTracker;
import app.util.PermissionHintHelper;
import app.util.PermissionUtils2;
import app.util.StringUtils2;
import app.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkAttendanceActivity extends BaseRequestWithTitleActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private BTWebView webView;
    private LinearLayout webContainer;
    private String title;
    private String url;
    /**
     * Static, so the value is shared by every instance of this activity. initData sets it from the
     * Intent.
     */
    private static int pageType;//页面类型，取值见 openPage


    /**
     * Returns true without adding items, so the options menu shows nothing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public BasePresenter getBasePresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        // Only reports the click to ClickTracker.
        ClickTracker.onClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses its own full layout, which provides imgBack, title and webContainer instead of the
        // base title bar.
        setContentView(R.layout.activity_work_attendance);
        initView();
        initData();
    }

    /**
     * A type outside 1 to 11 matches no case. title and url then keep their earlier values, which
     * are null on a first call.
     */
    private void openPage(int pageType){
        switch (pageType){
            case 1://上下班
                title = getString(R.string.clock_in);
                // The same base-plus-name prefix is used for every page; only the route after "#/"
                // changes. For example, type 1 ends in "#/signin".
                url = AppConfig.wykqTokenUrl + UserInfoUtils.getUserRealName() + "#/signin";
                Log.e("@@@url", url);
                break;
            case 2://请假申请
                title = getString(R.string.leave_apply);
                url = AppConfig.wykqTokenUrl + UserInfoUtils.getUserRealName() + "#/request-leave";
                // The request starts here, before the page is loaded into the web view.
                requestPermissions();
                break;
            case 3://加班申请
                title = getString(R.string.work_overtime_apply);
                url = AppConfig.wykqTokenUrl + UserInfoUtils.getUserRealName() + "#/request-overtime";
                requestPermissions();
                break;
            case 4://出差申请
                title = getString(R.string.trip_apply);
                url = AppConfig.wykqTokenUrl + UserInfoUtils.getUserRealName() + "#/request-travel";
                break;
            case 5://我的工作安排
                title = getString(R.string.my_work_arrange);
                url = AppConfig.wykqTokenUrl + UserInfoUtils.getUserRealName() + "#/scheduling";
                break;
            case 6://考勤统计
                title = getString(R.string.attendance_statistics);
                url = AppConfig.wykqTokenUrl + UserInfoUtils.getUserRealName() + "#/attendance-statistics";
                break;
            case 7://我的异常考勤
                title = getString(R.string.my_abnormal_attendance);
                url = AppConfig.wykqTokenUrl +UserInfoUtils.getUserRealName()+ "#/exception";
                break;
            case 8://销假申请
                title = getString(R.string.report_back_apply);
                url = AppConfig.wykqTokenUrl +UserInfoUtils.getUserRealName()+ "#/request-sick-leave";
                break;
            case 9://调班申请
                title = getString(R.string.change_arrange_apply);
                url = AppConfig.wykqTokenUrl +UserInfoUtils.getUserRealName()+ "#/request-exchange";
                break;
            case 10://查询工作安排
                title = getString(R.string.query_work_arrange);
                url = AppConfig.wykqTokenUrl +UserInfoUtils.getUserRealName()+ "#/scheduling-inquiry";
                break;
            case 11://我的表单
                title = getString(R.string.my_form);
                url = AppConfig.wykqTokenUrl +UserInfoUtils.getUserRealName()+ "#/my-forms";
                break;

        }
        Log.e("devlog","url"+url);
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A hint appears if the camera permission was denied, and then both permissions are
        // requested together. On grant, the callback onPermissionsGranted runs.
        PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(this, Manifest.permission.CAMERA);
        PermissionUtils2.requestPermissionList(this, list, WorkAttendanceActivity::onPermissionsGranted);
    }
    private static void onPermissionsGranted() {
    }
    public void initData() {
        // A missing extra gives 1, the clock-in page.
        int type = getIntent().getIntExtra("type", 1);
        pageType=type;
        openPage(pageType);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });

        // The title is applied only if the layout has a title view and title passes the
        // StringUtils2.isEmptyOrBrackets check.
        if (titleView != null) {
            if (!StringUtils2.isEmptyOrBrackets(title)) {
                titleView.setText(title);
            }
        }

        // The page loads only when url passes the same check, so an unmatched type leaves the web
        // view without data.
        if (!StringUtils2.isEmptyOrBrackets(url)) {
            webView.setData(url);
        }
    }

    public void initView() {
        backButton = findViewById(R.id.imgBack);
        titleView = findViewById(R.id.title);
        webContainer = findViewById(R.id.webContainer);
        // The web view is built in code and added to fill webContainer. initData then loads the
        // URL into it.
        webView = new BTWebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        webContainer.addView(webView, layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded to the web view, including results that carry no data.
        if (null != webView) {
            // Lets pages in the web view receive results from activities they launched, such as
            // camera or file pickers.
            webView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy.
        webView.destroy();
    }
}
