/*
 * Shows one parking space's registered plates and lets the user add or delete them, with the space
 * number, area and ids arriving as route extras. onCreate must bind the layout and inject before
 * initView, because initView builds the header text and the first getData request from those
 * fields. Presenter callbacks refill the shared list field behind a SlideAdapter and store the
 * park id the server returns, and add and delete requests reuse that parkid. New plates come from
 * the inline editText button or from an EventBus string event of the form plate,value, and each
 * successful add or delete triggers a full reload.
 */
package com.zallato.parkcontrol.mvp.view;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.base.BaseMvpActivity;
import com.zallato.parkcontrol.databinding.ActivityCarManageBinding;
import com.zallato.parkcontrol.http.bean.CarManageEntity;
import com.zallato.parkcontrol.http.bean.NomorEntity;
import com.zallato.parkcontrol.mvp.contract.CarManageContract;
import com.zallato.parkcontrol.mvp.presenter.CarManagePresenter;
import com.zallato.parkcontrol.utils.KeyboardUtil;
import com.zallato.parkcontrol.utils.PopupView;
import com.wyh.slideAdapter.ItemBinder;
import com.wyh.slideAdapter.SlideViewHolder;
import com.wyh.slideAdapter.SlideAdapter;

import app.util.ToastUtils2;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

@Route(path = "/parking_control/parkcontrol/CarManageActivity")
public class CarManageActivity extends BaseMvpActivity<CarManagePresenter> implements CarManageContract.View {
    private ActivityCarManageBinding binding;
    private SlideAdapter adapter;
    /**
     * Filled from the launching Intent by the generated injector when onCreate calls ARouter
     * inject; package-private so that injector can assign them directly.
     */
    @Autowired
    String approvearea;
    @Autowired
    String spaceno;
    @Autowired
    String id;
    @Autowired
    String projid;
    private KeyboardUtil keyboardUtil;
    /**
     * Park id from the last successful load; null until onDataSuccess stores it, and passed
     * unchanged to add and delete requests.
     */
    private String parkid;
    /**
     * Adapter data: the plate strings followed by one empty string for the add row. onDataSuccess
     * clears this before filling it.
     */
    private ArrayList<String> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_manage);
        // Must run before initView, which reads spaceno, approvearea, id and projid for the header
        // and the first request.
        ARouter.getInstance().inject(this);
        initView();
        initClick();
        initKeys();
        // Registered for the activity's lifetime so upDataPlate receives plate events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }


    /**
     * Wires the inline plate entry: the touch listener returns false so the EditText still handles
     * touches itself, and the watcher only logs.
     */
    public void initKeys() {
        binding.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("字符变换前", charSequence + "-" + i + "-" + i1 + "-" + i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("字符变换中", charSequence + "--" + i + "-" + i1 + "-" + i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("字符变换后", "afterTextChanged");
            }
        });
        binding.editTextButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The trimmed text is sent without an emptiness check, together with the parkid
                // from the last load.
                String plate = binding.editText.getText().toString().trim();
                mPresenter.getAddCar(projid, id, plate, spaceno, parkid);
                // The entry is cleared and hidden right after sending, without waiting for the
                // request to finish.
                binding.editText.setText("");
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                binding.editTextLayout.setVisibility(View.GONE);
                binding.keyboardView.setVisibility(View.GONE);
            }
        });
    }

    /*
     * ====================================================================================
     * ====================================================================================
     *  Presenter回调
     * ==================================================================================
     * ====================================================================================
     * */
    @Override
    public void onDataSuccess(CarManageEntity bean) {
        // The code is compared as a string, so a null code throws NullPointerException here; only
        // "200" fills the list, and any other code shows the server message.
        if (bean.getCode().equals("200")){
            CarManageEntity.DataBean data = bean.getData();
            // If this load came from a pull-to-refresh, returning here leaves the header to close
            // on the 3000 ms delay set in onRefresh.
            if (data == null){
                return;
            }
            if (TextUtils.isEmpty(data.getParkName())){
                binding.carmLocationName.setVisibility(View.GONE);
            }else {
                binding.carmLocationName.setVisibility(View.VISIBLE);
                binding.carmLocationName.setText(data.getParkName());
            }
            List<String> plates = data.getPlates();
            // Replaces the rows, so overlapping reloads cannot duplicate a plate.
            list.clear();
            // A null plates list would make addAll throw NullPointerException.
            list.addAll(plates);
            // trailing empty entry renders as the "add car" row
            list.add("");
            // Kept for the add button, the EventBus add path and delete confirmations, which all
            // read it when they send.
            parkid = data.getParkId();
            adapter.notifyDataSetChanged();
            // Ends a pull-to-refresh early instead of waiting for its 3000 ms delay.
            binding.carmRefresh.finishRefresh();
        }else {
            showToast(bean.getMsg());
        }
    }
    @Override
    public void onAddCarSuccess(NomorEntity bean) {
        // Success needs both code "200" and that exact message; any other combination just shows
        // the message as a toast.
        if (bean.getCode().equals("200") && bean.getMsg().equals("成功")){
            showToast("添加成功");
            // Emptied before the reload; onDataSuccess refills it and notifies the adapter.
            list.clear();
            mPresenter.getData(id, projid);
        }else {
            showToast(bean.getMsg());
        }
    }
    @Override
    public void onDeleteSuccess(NomorEntity bean) {
        // Same success check as onAddCarSuccess, followed by the same full reload.
        if (bean.getCode().equals("200") && bean.getMsg().equals("成功")){
            showToast("删除成功");
            list.clear();
            mPresenter.getData(id, projid);
        }else {
            showToast(bean.getMsg());
        }
    }
    @Override
    public void onError(Throwable e) {
        // Stops any running refresh so the header does not wait for its timeout after a failed
        // request.
        binding.carmRefresh.finishRefresh();
        showToast(e.getMessage());
    }



    /*
     * ====================================================================================
     * ====================================================================================
     *  MVP初始化
     * ==================================================================================
     * ====================================================================================
     * */
    private void initView() {
        // A missing extra leaves the field null, which string concatenation renders as the word
        // null.
        binding.carmLocationNum.setText(Html.fromHtml("车位号：<font color='#66645D'>"+spaceno+"</font>"));
        binding.carmLocationTime.setText(Html.fromHtml("所属区域：<font color='#66645D'>"+approvearea+"</font>"));
        // Only pull-to-refresh is used; the plate list comes back in one request with no paging.
        binding.carmRefresh.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        binding.carmRefresh.setRefreshHeader(classicsHeader);
        binding.carmRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared before the reload.
                list.clear();
                // Notifying now empties the rows at once, so stale plates are not shown while the
                // reload is in flight.
                adapter.notifyDataSetChanged();
                mPresenter.getData(id, projid);
                // The header closes after at most 3000 ms; a faster onDataSuccess or onError
                // closes it sooner.
                binding.carmRefresh.finishRefresh(3000);
            }
        });
        binding.carmRecycler.setLayoutManager(new LinearLayoutManager(this));

        ItemBinder<String> binder = new ItemBinder<String>() {
            @Override
            public void onBind(SlideViewHolder holder, String plate, int position) {
                RelativeLayout layout1 = (RelativeLayout) holder.getView(R.id.item_carm_layout1);
                RelativeLayout layout2 = (RelativeLayout) holder.getView(R.id.item_carm_layout2);
                // The last position holds the empty placeholder that onDataSuccess appends, so it
                // shows the add layout; e.g. with two plates the list has size 3 and position 2 is
                // the add row.
                if (position+1 == list.size()){
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    // Listeners are set on every bind because the same recycled views switch
                    // between the plate and add layouts.
                    layout2.setOnClickListener(view ->{
                        ClickTracker.onClick(view);
                        // Needs the add-car permission; without it a toast reports that access is
                        // denied.
                        if (UserSession.INSTANCE.hasPermission("space-management_add_car")) {
                            // Opens the plate entry screen with type 2 and an empty plate rather
                            // than the inline editText.
                            ARouter.getInstance().build("/parking_control/plate/AddPlateActivity")
                                    .withString("type","2")
                                    .withString("plate","")
                                    .navigation();
                        }else{
                            ToastUtils2.showShortToast("根据集团要求，您无操作权限！\n请联系有权限人员进行操作。");
                        }

                    });
                }else {
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    holder.setText(R.id.item_carm_num, plate);
                    ImageView delet = (ImageView) holder.getView(R.id.item_carm_delet);
                    delet.setOnClickListener(view ->{
                        ClickTracker.onClick(view);
                        // Needs the delete-car permission before the confirmation dialog is shown.
                        if (UserSession.INSTANCE.hasPermission("space-management_delete_car")) {
                            // plate is the one bound to this row. parkid is read from the field when
                            // the click happens.
                            deletCarnum(parkid, plate);
                        }else{
                            ToastUtils2.showShortToast("根据集团要求，您无操作权限！\n请联系有权限人员进行操作。");
                        }
                    });
                }
            }
        };
        // Built over the list field; code here changes that field and then calls
        // notifyDataSetChanged on this adapter.
        adapter = SlideAdapter.of(list)
                .layout(R.layout.item_carmlayout)
                .bind(binder)
                .into(binding.carmRecycler);

        // The presenter is created after the adapter, so any callback from the first getData finds
        // the adapter already built.
        mPresenter = new CarManagePresenter(this);
        mPresenter.attachView(this);
        mPresenter.getData(id, projid);
    }

    /*
     * ====================================================================================
     * ====================================================================================
     *  Click
     * ==================================================================================
     * ====================================================================================
     * */
    private void initClick() {
        binding.titleCarm.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        binding.titleCarm.titleText.setText("管理");
    }


    /*
     * ====================================================================================
     * ====================================================================================
     *  Others
     * ==================================================================================
     * ====================================================================================
     * */
    public void showPopupwindow(Context context, View view, String parkid, String cars) {
    }

    /**
     * The delete request is sent only when the user confirms the popup, using the plate and the
     * parkid captured when the row's delete icon was clicked.
     */
    private void deletCarnum(String parkid, String plate) {
        PopupView.showPopup(CarManageActivity.this, "您确认要删除此车辆吗？", binding.carmLayout, new PopupView.PopupClick() {
            @Override
            public void onClicks() {
                mPresenter.getDeletCar(parkid, projid, id, plate, spaceno);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the inline plate entry and keyboard if the entry is visible, and
        // otherwise finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (binding.editTextLayout.getVisibility() == View.VISIBLE){
                binding.editTextLayout.setVisibility(View.GONE);
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                binding.keyboardView.setVisibility(View.GONE);
                binding.editTextLayout.setVisibility(View.GONE);
            }else {
                finish();
            }
        }
        return false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; events are comma separated, and only those whose first part is
     * plate are handled, e.g. plate,X adds X to this space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataPlate(String event){
        // Any failure is ignored: a plate event with no comma makes split[1] throw
        // ArrayIndexOutOfBoundsException and the event is dropped.
        try {
            String[] split = event.split(",");
            if (split[0].equals("plate")) {
                mPresenter.getAddCar(projid ,id ,split[1] ,spaceno, parkid);
            }
        } catch (Exception e) {
        }

    }
}
