/*
 * Shows the personal-center screen: avatar, name and phone, plus rows that lead to profile,
 * address and meal-package screens. loadUserInfo posts the stored user id and fetches the owner
 * profile, keeps the parsed model in userInfo, and then fills the header views from it. The
 * profile row is started for a result, and a RESULT_OK reply with code 111 fetches the profile
 * again.
 */
package com.galnodor.staff.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galnodor.staff.R;
import com.galnodor.staff.client.base.ClientBaseFragment;
import com.galnodor.staff.client.bean.UserInfoModel;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.client.user.AddressActivity;
import com.galnodor.staff.client.user.InfoActivity;
import com.galnodor.staff.client.user.MealActivity;

import app.util.SpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：个人中心
 */
public class ClientUserFragment extends ClientBaseFragment {
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.userNme)
    TextView userNme;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.infoLl)
    RelativeLayout infoLl;
    @BindView(R.id.hAddress)
    LinearLayout hAddress;
    @BindView(R.id.hMeal)
    LinearLayout hMeal;

    /**
     * Set only by a successful parse; it is null until the first load finishes and is what the
     * profile screen receives.
     */
    private UserInfoModel userInfo;

    @Override
    public View inflateContentView() {
        return View.inflate(mContext, R.layout.fragment_user, null);
    }

    @Override
    public void initData() {
        super.initData();
        loadUserInfo();
    }
    
    private void loadUserInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SpUtils.getString("userId"));
            // visitType is always sent as the string "12".
            json.put("visitType", "12");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        
        // Unlike the order list, this request is created without an access token.
        Task.create(HomeService.class)
                .getOwnerInfo(body)
                .enqueue(new Callback<String>() {
                    
                    @Override
                    public void onError(String error) {
                        
                    }
                    
                    @Override
                    public void onSuccess(String s) {
                        // A null or empty body returns before any parsing.
                        if (TextUtils.isEmpty(s)) return;
                        try {
                            userInfo = new Gson().fromJson(s, UserInfoModel.class);
                        } catch (JsonSyntaxException e) {
                            // A malformed body leaves userInfo as it was, so on a reload the
                            // previous profile is shown again.
                            e.printStackTrace();
                        }
                        if (userInfo != null) showUserInfo();
                    }
                });
    }


    private void showUserInfo() {
        Glide.with(mContext)
                .load(userInfo.getAvatar())
                .error(R.mipmap.client_holder)
                .apply(RequestOptions.circleCropTransform())
                .into(ivUserHead);
        // An empty name falls back to the nickname; a non-empty name is shown as it is.
        userNme.setText("".equals(userInfo.getName()) ? userInfo.getNickName() : userInfo.getName());
        userPhone.setText(userInfo.getMobile());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, for example when the user backs out of the profile
        // screen, skips the reload.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 111://个人信息
                loadUserInfo();
                break;
        }
    }


    @OnClick({R.id.infoLl, R.id.hAddress, R.id.hMeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.infoLl:
                Intent intent = new Intent(getContext(), InfoActivity.class);
                // Passes the current userInfo, which is still null if the profile has not loaded
                // yet; code 111 is what onActivityResult matches.
                intent.putExtra("usInfo",userInfo);
                startActivityForResult(intent, 111);
                break;
            case R.id.hAddress:
                startActivity(new Intent(mContext, AddressActivity.class));
                break;
            case R.id.hMeal:
                startActivity(new Intent(mContext, MealActivity.class));
                break;
        }
    }

}
