/*
 * Shows a two-column category browser: the left list holds top-level categories and the right list
 * holds the child classes of the selected one. Data is fetched only when an EventBus ClientEvent
 * arrives, using a JSON request body and an access token read from SpUtils. The response fills the
 * left list and seeds the right list from its first entry. Clicking a left item swaps the right
 * list, and the title bar's left button closes the hosting activity. EventBus registration lasts
 * from onCreateView to onDestroyView.
 */
package com.galnodor.staff.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.base.ClientBaseFragment;
import com.galnodor.staff.client.bean.ClassDataModel;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;

import app.util.SpUtils;

import app.clientui.MenuAdapter;
import app.clientui.ChildClassAdapter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

/**
 * describe: 分类Fragment
 */
public class NewClientClassFragment extends ClientBaseFragment {
    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;

    /**
     * Both adapters are created in initAdapter; loadClassData and onCategoryClick assume they
     * already exist.
     */
    private MenuAdapter leftAdapter;
    private ChildClassAdapter rightAdapter;

    /**
     * 加载分类数据
     */
    private void loadClassData() {
        if (leftAdapter != null) {
            // Moves the highlight back to the first category before reloading, to match the right
            // list that the response seeds from entry 0.
            leftAdapter.setSelectedPosition(0);
        }
        String mapData = SpUtils.getString("mapData");
        // Without stored request data nothing is sent and no loading dialog appears.
        if (TextUtils.isEmpty(mapData)) return;
        showLoadingDialog();
        //accessToken
        String token = SpUtils.getString("accessToken");
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                mapData
        );
        Task.create(HomeService.class, token)
                .getProductClassList(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onError(String message) {
                // An error only closes the dialog; both lists keep what they showed before.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissLoadingDialog();
                if (TextUtils.isEmpty(data)) return;
                List<ClassDataModel> list = new Gson().fromJson(
                        data,
                        new TypeToken<List<ClassDataModel>>() {
                        }.getType()
                );
                if (list != null && list.size() > 0) {
                    leftAdapter.setList(list);
                    // If the first category has no children, the right list is not cleared, so it
                    // keeps its previous contents.
                    if (leftAdapter.getData().get(0).getChildClassList().size() > 0) {
                        rightAdapter.setList(list.get(0).getChildClassList());
                    }
                }
            }
        });
    }


    /**
     * 分类点击事件
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        leftAdapter.setSelectedPosition(position);
        // Same rule as after loading: when the clicked category has no children, the right side
        // keeps showing the children of the category selected before.
        if (leftAdapter.getData().get(position).getChildClassList().size() > 0) {
            rightAdapter.setList(leftAdapter.getData().get(position).getChildClassList());
        }
    }

    private void onBackClick(View view) {
        ClickTracker.onClick(view);
        getActivity().finish();
    }

    private void initAdapter() {
        leftAdapter = new MenuAdapter();
        recyclerLeft.setAdapter(leftAdapter);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        rightAdapter = new ChildClassAdapter();
        recyclerRight.setAdapter(rightAdapter);
        recyclerRight.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public View inflateContentView() {
        return View.inflate(mContext, R.layout.fragment_class, null);
    }

    @Override
    public void initData() {
        titleBar.setOnLeftMenuListener(view -> onBackClick(view));
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so a recreated view does not register
        // twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClientEvent event) {
        // Event 102 always reloads; event 107 reloads only for position 1, the index
        // ClientMainFragment gives this page.
        if (event.event == 102) {
            loadClassData();
        } else if (event.event == 107 && event.position == 1) {
            loadClassData();
        }
    }

}
