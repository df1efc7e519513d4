/*
 * Hosts the person-authorisation entry screen. On init it asks the presenter for mobile UI
 * permissions. The answer shows the owner card, the staff card, both, or a no-permission layout.
 * Tapping a card pushes a NodeListFragment onto the back stack, rooted at a default owner node
 * (type 1) or staff node (type 2). Tapping a node in that list opens UserDetailActivity for a
 * result. The Back key first closes a fragment tagged "search" if one is present.
 */
package com.norbelia.zx_info.auth;

import app.node.NodeListFragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.bean.NodeRootIntentBean;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.detail.UserDetailActivity;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.manager.UserManager;

import app.search.OnItemClickListener2;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/person/person-auth")
public class AuthActivity extends IMVPActivity<AuthContract.IView, AuthPresenter> implements AuthContract.IView {
    /**
     * Filled from the "project_id" extra by the injector; initRootRequestDTO and showNodeList both
     * read it.
     */
    @Autowired(name = "project_id")
    public String projectId;

    private CardView btnOwnerPermission;
    private CardView btnStaffPermission;
    /**
     * These two root nodes differ only in type (1 for owner, 2 for staff), and that type matches
     * the one showNodeList receives.
     */
    private NodeInfoBean ownerNodeBean;
    private NodeInfoBean staffNodeBean;
    private LinearLayout permissionLayout;

    /**
     * projectId is copied into the beans at call time, so a later change to the field does not
     * reach them.
     */
    private void initRootRequestDTO() {
        ownerNodeBean = new NodeInfoBean();
        ownerNodeBean.setProjectId(projectId);
        ownerNodeBean.setName("默认节点");
        ownerNodeBean.setIfProject(0);
        ownerNodeBean.setType(1);


        staffNodeBean = new NodeInfoBean();
        staffNodeBean.setProjectId(projectId);
        staffNodeBean.setName("默认节点");
        staffNodeBean.setIfProject(0);
        staffNodeBean.setType(2);
    }

    /**
     * Asks for at most 10 mobile UI entries whose data.parent_id matches a "$like" condition on
     * "smart-pass::person-auth". The answer comes back through showPermission or
     * requestPermissionError.
     */
    private void requestPermission() {
        ZhenXinApiService.GetMobileUiListRequest req = new ZhenXinApiService.GetMobileUiListRequest();
        req.limit = 10;

        Map<String, Object> likeCondition = new HashMap<>();
        likeCondition.put("$like", "smart-pass::person-auth");

        Map<String, Object> query = new HashMap<>();
        query.put("data.parent_id", likeCondition);
        req.query = query;
        mPresenter.requestPermission(req);
    }


    @Override
    public void createView() {
        setContentView(R.layout.zx_activity_auth);
    }

    @Override
    public void init() {
        // super.init runs before the permission request and the view lookups.
        super.init();
        requestPermission();
        initRootRequestDTO();
        btnOwnerPermission = (CardView) $(R.id.btn_owner_permission);
        btnStaffPermission = (CardView) $(R.id.btn_staff_permission);
        permissionLayout = (LinearLayout) $(R.id.permission_layout);

    }

    @Override
    public void initEvent() {
        btnOwnerPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showOwnerNodePage();
            }
        });

        btnStaffPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showStaffNodePage();
            }
        });
    }

    /**
     * Owner lists query region children (true), but staff lists do not. The listener captures
     * type, so the detail screen is told which kind of node was tapped.
     */
    private void showNodeList(boolean isQueryRegionChild, NodeInfoBean nodeInfoBean, int type) {
        NodeRootIntentBean intentBean = new NodeRootIntentBean();
        intentBean.setQueryRegion(isQueryRegionChild);
        intentBean.setAccountId(UserManager.getInstance().getUid());
        intentBean.setProjectId(projectId);
        intentBean.setType(type);
        intentBean.setRootBean(nodeInfoBean);
        intentBean.setShowFaceState(true);
        NodeListFragment fragment = NodeListFragment.newInstance(intentBean);
        fragment.setItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(Fragment clickedFragment, NodeInfoBean clickedNode) {
                // The list's search is dismissed before the detail screen opens.
                fragment.dismissSearch(false);
                // The result is delivered to clickedFragment, so that fragment must handle
                // onActivityResult.
                UserDetailActivity.startActivityForResult(clickedFragment, type, clickedNode.getOrgId(), clickedNode.getPersonId(), clickedNode.getProjectId(), clickedNode.getRoomId());
            }
        });
        // Adding to the back stack lets Back pop the list. commitAllowingStateLoss avoids an
        // exception after state is saved, but the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    private void showOwnerNodePage() {
        showNodeList(true, ownerNodeBean, 1);
    }

    private void showStaffNodePage() {
        showNodeList(false, staffNodeBean, 2);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is intercepted. Returning true consumes the event so the search closes without
        // also popping the node list; any other key, or no search fragment, falls through to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment search = getSupportFragmentManager().findFragmentByTag("search");
            if (search != null) {
                FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
                transition.setCustomAnimations(com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter, com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside, com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter, com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside);
                transition.remove(search);
                transition.commitAllowingStateLoss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Card visibility is left as it was; only the toast and the no-permission layout are shown.
     */
    @Override
    public void requestPermissionError(String msg) {
        ToastUtils.showShort(msg);
        permissionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * For example, isOwner=true and isStaff=false shows the owner card, hides the staff card and
     * hides the layout. If both are false, only the no-permission layout is visible.
     */
    @Override
    public void showPermission(boolean isOwner, boolean isStaff) {
        btnOwnerPermission.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        btnStaffPermission.setVisibility(isStaff ? View.VISIBLE : View.GONE);
        permissionLayout.setVisibility(isOwner || isStaff ? View.GONE : View.VISIBLE);
    }

}
