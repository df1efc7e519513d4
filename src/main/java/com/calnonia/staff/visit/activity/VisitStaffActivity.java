/*
 * Entry screen for staff visits, reached through the "/staff/staff-visit" route with a project ID.
 * On init it shows loading and asks the mobile UI list service for entries under the staff-visit
 * parent; ids containing "staff-visit-apply" or "staff-visit-review" switch on the two permission
 * flags. initFragments then fills the ViewPager: query type 0 lists the user's applications and
 * type 1 lists those to review. The tab header appears only when both permissions are held, and a
 * no-permission panel appears when neither is. Results returned from child screens under request
 * codes 100 to 102 refresh whichever lists are present.
 */
package com.calnonia.staff.visit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.internal.LinkedTreeMap;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.base.BaseActivity;
import com.norbelia.rx_base.base.BaseFragment;
import com.norbelia.rx_base.utils.LogUtils;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.calnonia.staff.visit.fragment.ApplyVerifyFragment;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.aldevia.demo_saas.http.utils.RxUtils;
import com.zallato.parkcontrol.manager.UserManager;
import app.visit.ui.VisitPagerAdapter;
import v2.ClickTracker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/staff/staff-visit")
public class VisitStaffActivity extends BaseActivity {


    private ViewPager viewPager;
    private TextView myApplyView;
    private TextView myVerifyView;
    private ImageView applyLine;
    private ImageView verifyLine;

    private ApplyVerifyFragment applyFragment;
    private ApplyVerifyFragment verifyFragment;
    private LinearLayout titleLayout;
    private LinearLayout permissionLayout;
    /**
     * Set from the "project_id" extra by ARouter injection, then passed to both fragments and to
     * the create screen.
     */
    @Autowired(name = "project_id")
    public String projectId;//项目id
    /**
     * Both permission flags start false and only the permission response raises them;
     * initFragments and onActivityResult both read them.
     */
    private boolean hasApplyPermission = false;

    private boolean hasVerifyPermission = false;

    private TitleBarLayout titleBar;

    private Disposable permissionDisposable;

    /**
     * Must run once the permission flags are final, because it decides from them both the page
     * list and whether the title bar's create action shows. Both fragments are always created, but
     * only those the user may see go into the adapter. Page 0 is therefore the apply list whenever
     * apply permission exists, and otherwise the review list. With no permission the adapter gets
     * an empty list and the permission panel is shown.
     */
    private void initFragments(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("intent_project_id", projectId);
        bundle.putInt("intent_query_type", 0);
        applyFragment = new ApplyVerifyFragment();
        applyFragment.setArguments(bundle);
        verifyFragment = new ApplyVerifyFragment();
        Bundle verifyParam = new Bundle();
        verifyParam.putString("intent_project_id", projectId);
        verifyParam.putInt("intent_query_type", 1);
        verifyFragment.setArguments(verifyParam);
        List<BaseFragment> fragments = new ArrayList<>();
        if (hasApplyPermission && hasVerifyPermission){
            //有申请和审核权限
            titleLayout.setVisibility(View.VISIBLE);
            // The right title text opens the create screen, so it is shown only to users with
            // apply permission.
            titleBar.setRightTextVisible(true);
            fragments.add(applyFragment);
            fragments.add(verifyFragment);
        } else {
            titleLayout.setVisibility(View.GONE);
            if (hasApplyPermission){
                //只有申请权限
                titleBar.setRightTextVisible(true);
                fragments.add(applyFragment);
            } else if (hasVerifyPermission){
                //只有审核权限
                titleBar.setRightTextVisible(false);
                fragments.add(verifyFragment);
            } else {
                //没有权限
                permissionLayout.setVisibility(View.VISIBLE);
            }
        }
        VisitPagerAdapter myFragmentPagerAdapter = new VisitPagerAdapter(fragmentManager, fragments);
        // 绑定适配器
        viewPager.setAdapter(myFragmentPagerAdapter);
        // Page 1 exists only when both fragments were added. In the single-page cases the tab
        // header is hidden, so the tab clicks that select page 1 are not reachable.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectApplyTab();
                        break;
                    case 1:
                        selectVerifyTab();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs from init. The loading indicator shown there is dismissed in onNext, onError,
     * onComplete, or the catch block if setting up the call throws.
     */
    private void loadPermissions(){
        ZhenXinApiService.GetMobileUiListRequest request = new ZhenXinApiService.GetMobileUiListRequest();
        request.limit = 10;
        Map<String,Object> likeCondition = new HashMap<>();
        // A like-match on data.parent_id limits the result to UI entries under the staff-visit
        // parent.
        likeCondition.put("$like","smart-pass::staff-visit");
        Map<String, Object> query = new HashMap<>();
        query.put("data.parent_id", likeCondition);
        request.query = query;
        try {
            // The API manager is initialised with this activity and the current user on first use,
            // before its service is called.
            if (XLinkApiManager.getInstance().getmZhenXinApiService() == null){
                XLinkApiManager.getInstance().init(this, UserManager.getInstance());
            }
            XLinkApiManager.getInstance().getmZhenXinApiService().getMobileUiList(null,request)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestroy can cancel a request that is still in flight.
                            permissionDisposable = d;
                        }

                        @Override
                        public void onNext(Object s) {
                            dismissLoading();
                            if (s != null){
                                try {
                                    Map<String, Object> result = (Map<String, Object>) s;
                                    // Gson turns untyped JSON numbers into Double, hence the cast.
                                    // Only a zero code together with a data object is read
                                    // further.
                                    if (result.get("code") != null && ((Double)result.get("code")).doubleValue() == 0 && result.get("data") != null){
                                        Map<String, Object> data = (Map<String, Object>) result.get("data");
                                        if (data != null){
                                            List<Object> list = (List<Object>) data.get("list");
                                            if (list != null){
                                                for (int i = 0; i<list.size(); i++){
                                                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) list.get(i);
                                                    String id = (String) linkedTreeMap.get("id");
                                                    if (!TextUtils.isEmpty(id)){
                                                        // Both checks run on each id, so a single entry can
                                                        // raise both flags. Any id that merely contains
                                                        // these substrings counts.
                                                        if (id.contains("staff-visit-apply")){
                                                            hasApplyPermission = true;
                                                        }
                                                        if (id.contains("staff-visit-review")){
                                                            hasVerifyPermission = true;
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e){
                                    // A malformed entry ends the parsing; flags raised before it
                                    // are kept, and the fragments are still built.
                                    e.printStackTrace();
                                }

                            }
                            // Runs for every emitted response, including a null or unparseable
                            // one; in that case both flags stay false and the permission panel
                            // appears. onError does not call it.
                            initFragments();

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        } catch (Exception e){
            e.printStackTrace();
            dismissLoading();
        }
    }


    /**
     * 选中我的申请tab
     */
    private void selectApplyTab() {
        // Highlights the apply tab and shows its underline; selectVerifyTab does the reverse.
        myApplyView.setTextColor(getResources().getColor(R.color.rx_title_color));
        myVerifyView.setTextColor(getResources().getColor(R.color.rx_content_color));
        applyLine.setVisibility(View.VISIBLE);
        verifyLine.setVisibility(View.GONE);
    }


    /**
     * 选中我的审核tab
     */
    private void selectVerifyTab() {
        myVerifyView.setTextColor(getResources().getColor(R.color.rx_title_color));
        myApplyView.setTextColor(getResources().getColor(R.color.rx_content_color));
        verifyLine.setVisibility(View.VISIBLE);
        applyLine.setVisibility(View.GONE);

    }

    @Override
    public void createView() {
        LogUtils.logARouterInfo("project_id", projectId);
        // The imported R is the base library's resource class, which supplies the colors used
        // here, so this module's layout and view ids are written with the full package name.
        setContentView(com.calnonia.staff.visit.R.layout.calnonia_staff_visit_activity_main);
        viewPager = (ViewPager) $(com.calnonia.staff.visit.R.id.view_pager);
        myApplyView = (TextView) $(com.calnonia.staff.visit.R.id.tv_my_apply);
        myVerifyView = (TextView) $(com.calnonia.staff.visit.R.id.tv_my_verity);
        applyLine = (ImageView) $(com.calnonia.staff.visit.R.id.line_apply);
        verifyLine  = (ImageView) $(com.calnonia.staff.visit.R.id.line_verify);
        titleLayout = (LinearLayout) $(com.calnonia.staff.visit.R.id.ll_title);
        permissionLayout = (LinearLayout) $(com.calnonia.staff.visit.R.id.ll_permission);
        titleBar = (TitleBarLayout) $(com.calnonia.staff.visit.R.id.title_bar);
        // Kept hidden until the permission response decides whether the create action is
        // available.
        titleBar.setRightTextVisible(false);
        titleBar.setTitleCenter(true);
        titleBar.setOnRightTextClickListener(new TitleBarLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent();
                intent.setClass(VisitStaffActivity.this, CreateVisitorStaffActivity.class);
                intent.putExtra("project_id", projectId);
                // Request code 102 makes onActivityResult refresh the lists after a new visit is
                // created.
                startActivityForResult(intent,102);
            }
        });


    }

    @Override
    public void init() {
        showLoading();
        loadPermissions();

    }

    @Override
    public void initEvent() {
        myApplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                viewPager.setCurrentItem(0);
            }
        });
        myVerifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                viewPager.setCurrentItem(1);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Disposing stops the permission callbacks from reaching views of an activity that is
        // being destroyed.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // Codes 100, 101 and 102 are handled alike: each successful return reloads the visible
            // lists.
            switch (requestCode){
                case 102:
                case 100:
                case 101:
                    // Refreshes exactly the fragments that initFragments placed in the pager. The
                    // flags are raised in the same onNext call that then builds the fragments, so
                    // a set flag means its fragment exists.
                    if (hasVerifyPermission &&hasApplyPermission){
                        applyFragment.onRefresh();
                        verifyFragment.onRefresh();
                    } else {
                        if (hasVerifyPermission){
                           verifyFragment.onRefresh();
                        }
                        if (hasApplyPermission){
                            applyFragment.onRefresh();
                        }
                    }
                    break;
                default:break;
            }
        }
    }
}
