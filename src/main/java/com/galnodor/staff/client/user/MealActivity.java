/*
 * Lists the user's meal vouchers. onCreate binds the views, wires the title bar's back action and
 * calls loadMeals, which posts the user id to getOrderList through a token-carrying service. A
 * non-empty reply is parsed into MealModel items and handed to showMeals, which installs a new
 * MealAdapter and opens MealInfoActivity for a tapped item.
 */
package com.galnodor.staff.client.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.MealModel;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;

import app.util.SpUtils;

import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.client.adapter.MealAdapter;

import v2.ClickTracker;

/**
 * 餐券
 */
public class MealActivity extends BaseWaterMarkActivity {
    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.mealView)
    RecyclerView mealView;

    // ================= 页面数据 =================
    private MealAdapter mealAdapter = null;

    // ---------------- Activity 生命周期 ----------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_meal);
        // Binding must follow setMainLayout, since titleBar and mealView come from that layout and
        // are used right after.
        ButterKnife.bind(this);
        // 左侧返回按钮点击
        titleBar.setOnLeftMenuListener(v -> onBackClicked(v));
        // 加载列表
        loadMeals();
    }

    // ---------------- 数据加载方法 ----------------
    private void loadMeals() {
        // The stored access token goes to Task.create, unlike the token-less Task.create calls in
        // InfoActivity.
        String ak = SpUtils.getString("accessToken");
        String userId = SpUtils.getString("userId");
        // The body is concatenated as {"ownerId":"<userId>","visitType":"12"}; the key here is
        // ownerId, not userId.
        String jsonStr = "{\"ownerId\"" + ":" + "\"" + userId + "\"" + ","
                + "\"visitType\"" + ":" + "\"" + "12" + "\"" + "}";
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // 创建带令牌的服务
        HomeService service = Task.create(HomeService.class, ak);
        service.getOrderList(body).
                enqueue(new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        // The reply is read as a JSON array of MealModel through a TypeToken,
                        // because a plain class literal cannot express List<MealModel>.
                        List<MealModel> mealList = new Gson().fromJson(result,
                                new TypeToken<List<MealModel>>() {
                                }.getType());
                        // A null or empty list leaves the RecyclerView without an adapter, so
                        // nothing is shown and no message appears.
                        if (mealList != null && mealList.size() > 0) {
                            showMeals(mealList);//显示餐券数据
                        }

                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The callback's error text is shown as the toast unchanged.
                        Toast.makeText(MealActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    // ---------------- 点击事件回调 ----------------
    private void onBackClicked(View v) {
        ClickTracker.onClick(v);
        finish();
    }

    /**
     * Position i indexes mealList, the same list given to the adapter, so the two stay aligned.
     * The chosen MealModel is passed as a Serializable, with isPay set to 1.
     */
    private void openMealInfo(List<MealModel> mealList, BaseQuickAdapter adapter, View view, int i) {
        Intent intent = new Intent(MealActivity.this, MealInfoActivity.class);
        intent.putExtra("mealModel", (Serializable) mealList.get(i));
        intent.putExtra("isPay", 1);
        startActivity(intent);


    }

    /**
     * 显示餐券列表
     *
     * @param mealList 餐券集合
     */
    protected void showMeals(List<MealModel> mealList) {
        // Each call builds a fresh adapter and click listener, replacing any previous ones.
        mealAdapter = new MealAdapter();
        mealView.setAdapter(mealAdapter);
        mealView.setLayoutManager(new LinearLayoutManager(this));
        mealAdapter.setList(mealList);
        // 点击条目打开详情
        mealAdapter.setOnItemClickListener((adapter, view, i) -> openMealInfo(mealList, adapter, view, i));
    }
}
