/*
 * Shows a summary of the chosen doors: one row per house that has at least one checked door,
 * titled with the house name and listing those doors. Data is read from the PermissionBeanManager
 * list when the screen builds, so it reflects the flags at that moment. Setup is split across the
 * base activity's hooks. createView inflates the layout and finds the title bar, init finds the
 * list and wires the back icon, and initEvent builds the adapter and then loads the data, each
 * using views found in the step before.
 */
package com.norbelia.zx_info.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norbelia.rx_base.base.BaseActivity;
import com.norbelia.rx_base.recyclerview.EmptyAbleSwipeRecyclerView;
import com.norbelia.rx_base.utils.ScreenBarUtils;
import com.norbelia.rx_base.utils.StringUtils;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.AuthUserBean;
import com.norbelia.zx_info.entry.bean.PermissionResultBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedActivity extends BaseActivity {

    private TitleBarLayout titleBarLayout;
    private EmptyAbleSwipeRecyclerView rvPermission;
    private View emptyView;
    private SelectedPermissionAdapter mAdapter;

    public static final String INTENT_PERMISSION_LIST = "intent_permission_list";

    private void initData() {
        List<AuthUserBean> mHouseList = PermissionBeanManager.getInstance().getAuthBeanList();
        List<PermissionResultBean> data = new ArrayList<>();


        // Any non-null list is walked, and an empty one gives no rows.
        if (mHouseList != null && mHouseList.size() >= 0) {
            for (int i = 0; i < mHouseList.size(); i++) {
                PermissionResultBean resultBean = new PermissionResultBean();
                resultBean.setTitle(mHouseList.get(i).getName());

                AuthUserBean authUserBean = mHouseList.get(i);

                if (authUserBean != null) {
                    List<AuthUserBean> doors = authUserBean.getList();

                    // Houses without a door list, or with no checked door, are skipped before any
                    // row is added.
                    if (doors == null) {
                        continue;
                    }

                    StringBuilder chooseBuilder = new StringBuilder();

                    for (int j = 0; j < doors.size(); j++) {

                        if (doors.get(j).isHasChecked()) {
                            // Each checked name is followed by the separator, so doors A and C
                            // checked give "A、C、", and ss drops the last separator to give "A、C".
                            chooseBuilder.append(doors.get(j).getName()).append("、");
                        }

                    }
                    if (chooseBuilder.length()<=0){
                        continue;
                    }
                    String ss = chooseBuilder.substring(0, chooseBuilder.length() - 1);
                    // split drops the trailing empty piece, so chooses holds one entry per checked
                    // door. When that count equals the number of doors, for example 3 of 3, the
                    // row shows a fixed label instead of the names; otherwise it shows ss.
                    String[] chooses = chooseBuilder.toString().split("、");
                    if (chooses.length == 0) {
                        resultBean.setDoor("");
                    } else if (chooses.length == doors.size()) {
                        resultBean.setDoor("全部");
                    } else {
                        resultBean.setDoor(ss);
                    }

                }

                // Only results whose door text StringUtils.isEmptyStr treats as non-empty are
                // added.
                if (StringUtils.isEmptyStr(resultBean.getDoor())) {
                } else {
                    data.add(resultBean);
                }

            }

        }

        rvPermission.setStartCheck(true);
        mAdapter.setDataList(data);
    }

    private void initView() {
        titleBarLayout = findViewById(R.id.title_bar);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SelectedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createView() {
        ScreenBarUtils.setStatusBar(this, getResources().getColor(android.R.color.white));
        setContentView(R.layout.zx_activity_permission_selected);
        initView();
    }

    @Override
    public void init() {

        rvPermission = findViewById(R.id.rv_permission);
        titleBarLayout.setOnLeftIconClickListener(new TitleBarLayout.OnLeftIconClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        emptyView = super.findViewById(com.norbelia.rx_base.R.id.empty_layout);
    }

    @Override
    public void initEvent() {
        mAdapter = new SelectedPermissionAdapter(this);
        rvPermission.setLayoutManager(new LinearLayoutManager(this));
        rvPermission.setAdapter(mAdapter);
        rvPermission.setEmptyView(emptyView, 0);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    // The first row gets a 16dp gap above it, and every row gets a 10dp gap below.
                    outRect.top = SizeUtils.dp2px(16);
                }
                outRect.bottom = SizeUtils.dp2px(10);
            }


        };

        rvPermission.addItemDecoration(itemDecoration);


        // Loading runs last, after the adapter is attached, since initData fills mAdapter.
        initData();
    }
}
