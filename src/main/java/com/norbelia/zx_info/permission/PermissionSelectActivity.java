/*
 * Lets the user pick doors per house in two lists: houses on one side and the doors of the chosen
 * house on the other, with an icon shown when all of those doors are checked. Data comes from the
 * PermissionBeanManager list, and check flags are flipped on those same bean objects, so the
 * shared list reflects them as they change. Done stores the house adapter's list back into the
 * manager and returns RESULT_OK to the caller of startActivityForResult. onCreate runs initView,
 * initList and initData in that order because each uses fields set by the one before.
 */
package com.norbelia.zx_info.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.norbelia.rx_base.utils.ScreenBarUtils;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.AuthUserBean;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class PermissionSelectActivity extends Activity {
    private RecyclerView rvHourse;
    private EmptyAbleSwipeRecyclerView rvDoor;
    private View emptyView;
    private HouseAdapter houseAdapter;
    private DoorAdapter doorAdapter;
    private RelativeLayout rlDoorAll;
    private TextView tvSelect;
    private List<AuthUserBean> mHouseList = new ArrayList<>();
    private RelativeLayout btnAll;
    private ImageView ivAll;
    private AuthUserBean currentHouseBean;

    /**
     * With no houses the screen shows a short toast and closes at once; otherwise the first
     * house's doors are shown first, matching the adapter's initial selectPosition of 0.
     */
    private void initData() {
        this.mHouseList = PermissionBeanManager.getInstance().getAuthBeanList();

        if (mHouseList != null && mHouseList.size() > 0) {
            houseAdapter.refresh(mHouseList);
            if (mHouseList != null && mHouseList.size() > 0) {
                ArrayList<AuthUserBean> doors = mHouseList.get(0).getList();
                doorAdapter.refresh(doors);
                rvDoor.setStartCheck(true);
                setAllIconVisible(doors);

            }

            houseAdapter.setListener(new HouseAdapter.OnHouseItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // currentHouseBean is only set here, on a house tap; before the first tap it
                    // stays null.
                    currentHouseBean = mHouseList.get(position);
                    ArrayList<AuthUserBean> list = mHouseList.get(position).getList();
                    setAllIconVisible(list);
                    // Swaps in an empty list when the house has no doors, so the door adapter is
                    // not handed null here.
                    doorAdapter.refresh(list != null ? list : new ArrayList<AuthUserBean>());
                }
            });

            doorAdapter.setListener(new DoorAdapter.OnDoorItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Re-reads the door list after a toggle so the all icon follows the new flags;
                    // for example, checking the last unchecked door shows it.
                    List<AuthUserBean> list = doorAdapter.getList();
                    setAllIconVisible(list);

                }
            });

        } else {
            ToastUtils.showShort("暂无权限数据");
            finish();
        }
    }

    private void initList() {
        rvHourse.setLayoutManager(new LinearLayoutManager(this));
        houseAdapter = new HouseAdapter(this, null);
        rvHourse.setAdapter(houseAdapter);

        rvDoor.setLayoutManager(new LinearLayoutManager(this));
        doorAdapter = new DoorAdapter(this, null);
        rvDoor.setAdapter(doorAdapter);

        rvDoor.setEmptyView(emptyView, 0);
    }

    private void initView() {
        ImageView btnCancel = (ImageView) findViewById(R.id.btn_cancel);
        TextView tvDone = (TextView) findViewById(R.id.tv_done);
        rvHourse = (RecyclerView) findViewById(R.id.rv_hourse);
        rvDoor = (EmptyAbleSwipeRecyclerView) findViewById(R.id.rv_door);
        rlDoorAll = (RelativeLayout) findViewById(R.id.rl_all_door);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        // btnAll is looked up by the same id as rlDoorAll, so both fields refer to one view.
        btnAll = (RelativeLayout) findViewById(R.id.rl_all_door);
        ivAll = (ImageView) findViewById(R.id.iv_all_door);
        emptyView = super.findViewById(com.norbelia.rx_base.R.id.empty_layout);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                PermissionSelectActivity.this.finish();
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The cast requires the manager's list to be an ArrayList, since the adapter holds
                // that same list object.
                ArrayList<AuthUserBean> list = (ArrayList<AuthUserBean>) houseAdapter.getList();
                PermissionBeanManager.getInstance().setAuthBeanList(list);
                setResult(RESULT_OK);

                PermissionSelectActivity.this.finish();
            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Opens the summary screen, which reads the manager's list, so it shows the
                // current check flags even before Done.
                SelectedActivity.startActivity(PermissionSelectActivity.this);

            }
        });

        rlDoorAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                currentHouseBean.setSelectAll(!currentHouseBean.isSelectAll());
            }
        });

        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Uses the house at the adapter's selectPosition, not currentHouseBean; with no
                // houses or an out-of-range selection it does nothing.
                List<AuthUserBean> doorList = houseAdapter.getCurrentItemList();
                if (doorList == null) {
                    return;
                }
                // The icon's visibility stands in for the current state: shown means all doors are
                // checked, so a tap clears every door; hidden means at least one is unchecked, so
                // a tap checks them all. For example, checked, unchecked, checked leaves the icon
                // hidden, and the tap checks all three and shows it.
                boolean changeTo = ivAll.getVisibility() == View.VISIBLE;
                for (int i = 0; i < doorList.size(); i++) {
                    doorList.get(i).setHasChecked(!changeTo);
                }
                ivAll.setVisibility(changeTo?View.GONE:View.VISIBLE);
                doorAdapter.refresh(doorList);
            }
        });
    }

    /**
     * The loop stops at the first unchecked door, so isAll ends true only when every door is
     * checked; for flags true, false, true it stops at the second with false. A null or empty list
     * hides the icon.
     */
    private void setAllIconVisible(List<AuthUserBean> list) {

        if (list != null && list.size() > 0) {
            boolean isAll = false;
            for (int i = 0; i < list.size(); i++) {
                isAll = list.get(i).isHasChecked();
                if (!isAll) {
                    break;
                }
            }
            ivAll.setVisibility(isAll ? View.VISIBLE : View.GONE);
        } else {
            ivAll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenBarUtils.setStatusBar(this, getResources().getColor(android.R.color.white));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zx_activity_permission_select);
        initView();
        initList();
        initData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to ClickTracker before normal dispatch.
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, PermissionSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
