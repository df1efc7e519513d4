/*
 * Lists the signed-in user's saved addresses and lets the user pick, add or delete one. onCreate
 * registers with EventBus, finds the views and attaches listeners; initData then builds the delete
 * popup and the adapter and loads the list. When started with "forResult", a tapped row is
 * returned to the caller as JSON. A long press stores the row's id in deleteId and shows a popup;
 * its delete row opens a confirm dialog whose confirm button deletes the address and reloads the
 * list. The bottom bar opens AddAddressActivity in add mode, and ClientEvent 109 triggers a
 * reload.
 */
package com.galnodor.staff.client.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.AddressModel;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;

import app.client.adapter.AddressAdapter;

import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;

import app.util.DensityUtils;

import dialog2.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

public class AddressActivity extends BaseWaterMarkActivity implements View.OnClickListener {

    private TitleBarDj titleBar;
    private RecyclerView addressList;
    /**
     * Created in initAdapter. The load callback writes into it, so initAdapter must run before the
     * first loadAddressList.
     */
    private AddressAdapter adapter = null;

    private PopupWindow popupWindow;
    private View contentView;

    private LinearLayout bottomBar;

    /**
     * Set on long press and read when the dialog's confirm button is tapped, so the id deleted is
     * the one stored by the latest long press.
     */
    private String deleteId;

    /**
     * Sends {"addressId": addId, "visitType": "1"}. On success it reloads the whole list rather
     * than removing the row locally.
     */
    private void deleteAddress(String addId){
        String token = SpUtils.getString("accessToken");
        JSONObject jo = new JSONObject();
        try {
            jo.put("addressId", addId);
            jo.put("visitType","1");
        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = jo.toString();
        //实例化RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 传入请求参数并且发送请求
        Task.create(HomeService.class,token).removeAddressById(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils2.showShortToast("删除成功");
                loadAddressList();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.showShortToast(errorMessage);
            }

        });
    }

    /**
     * The popup is not focusable but closes on outside touches; its delete row opens the
     * confirmation dialog.
     */
    private void initPopup(){
        contentView = LayoutInflater.from(this).inflate(R.layout.address_pop, null);
        LinearLayout deleteLayout = contentView.findViewById(R.id.ll_delete);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(false);

        popupWindow.setOutsideTouchable(true);  // 设置允许在外点击消失
        deleteLayout.setOnClickListener(view -> showDeleteDialog(view));
    }

    private void onBackClick(View view) {
        ClickTracker.onClick(view);
        finish();
    }

    /**
     * Fetches the addresses for the stored userId. A null result leaves the adapter's current
     * rows in place, an empty one clears them, and errors are ignored silently.
     */
    private void loadAddressList(){
        // The request body is {"ownerId": userId}, using the userId stored in SpUtils.
        String userId = SpUtils.getString("userId");
        String token = SpUtils.getString("accessToken");
        JSONObject jo = new JSONObject();
        try {
            jo.put("ownerId", userId);

        }catch (JSONException e){
            e.printStackTrace();
        }
        String json = jo.toString();
        //实例化RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 传入请求参数并且发送请求
        Task.create(HomeService.class,token).getOwnerAddressList(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                List<AddressModel> list = new Gson().fromJson(result, new TypeToken<List<AddressModel>>(){}.getType());
                if (list != null) {
                    adapter.setList(list);
                }
            }


            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * The popup and adapter are built before the load because the long-press and load paths both
     * use them.
     */
    private void initData() {
        initPopup();
        initAdapter();
        loadAddressList();
    }

    private void initListener() {
        //返回
        titleBar.setOnLeftMenuListener(view -> onBackClick(view));
        bottomBar.setOnClickListener(this);
    }

    private void initView() {
        addressList=findViewById(R.id.addressView);
        titleBar=findViewById(R.id.title_bar);
        bottomBar=findViewById(R.id.bottom);
    }

    protected void initAdapter() {
         adapter = new AddressAdapter();
        addressList.setAdapter(adapter);
        addressList.setLayoutManager(new LinearLayoutManager(this));
         adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
         adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
         View emptyView = View.inflate(this, R.layout.empty_view, null);
         TextView emptyTips = emptyView.findViewById(R.id.tv_empty);
         emptyTips.setText("暂无地址");
         // The adapter shows this view whenever the list has no rows.
         adapter.setEmptyView(emptyView);
    }

    /**
     * This acts only when the caller passed forResult=true; otherwise a tap does nothing.
     * "addressStr" is a JSON object holding addrId, addressInfo (the full address), location and
     * userInfo, which is the linkman and the mobile joined by one space. The mobile and id are
     * also returned as separate extras.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = getIntent();
        boolean isResult = intent.getBooleanExtra("forResult",false);
        if (isResult){
            AddressModel selectedAddress = this.adapter.getData().get(position);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("addrId",selectedAddress.getId());
                jsonObject.put("addressInfo",selectedAddress.getFullAddress());
                jsonObject.put("location",selectedAddress.getLocation());
                jsonObject.put("userInfo",selectedAddress.getLinkman()+" "+selectedAddress.getMobile());
            }catch (JSONException e){
                e.printStackTrace();
            }
            String json = jsonObject.toString();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("addressStr",json);
            resultIntent.putExtra("mobile",AddressActivity.this.adapter.getData().get(position).getMobile());
            resultIntent.putExtra("managerAddrId",AddressActivity.this.adapter.getData().get(position).getId());
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        deleteId = this.adapter.getData().get(position).getId();
        // The popup is placed 100dp from the window's end edge and 120px below the row's top
        // within the list. Returning true consumes the long press so the item click does not also
        // fire.
        popupWindow.showAtLocation(view, Gravity.END | Gravity.TOP, DensityUtils.dp2px(100.0F, this),(int) view.getY() + 120);
        return true;
    }

    /**
     * The popup is dismissed first so it does not stay on screen behind the dialog.
     */
    private void showDeleteDialog(View view) {
        ClickTracker.onClick(view);
        popupWindow.dismiss();
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitleText("提示");
        confirmDialog.setMessageText("您是否要删除常用地址？");
        confirmDialog.setConfirmText("确认", view2 -> {
            ClickTracker.onClick(view2);
            deleteAddress(deleteId);
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消", view2 -> {
            ClickTracker.onClick(view2);
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bottom:
                Intent intent = new Intent(this, AddAddressActivity.class);
                // "0" is not "1", so AddAddressActivity opens in add mode with a new model.
                intent.putExtra("updateType","0");
                startActivity(intent);
                break;
        }
    }

    /**
     * AddAddressActivity posts event 109 after a successful save; other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClientEvent event){
        switch (event.event){
            case 109:
                loadAddressList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_address);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy, so a destroyed instance receives no
        // more events.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
