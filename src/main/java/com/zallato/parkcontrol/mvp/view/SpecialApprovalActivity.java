/*
 * Shows one special-vehicle approval record and lets the user pass or refuse it. onCreate binds
 * the layout, fills the routed fields from the Intent, then sets the status-dependent layout,
 * wires the clicks and requests the record's details, in that order because initView reads status.
 * The detail response fills the text rows and thumbnails and collects every image URL in list_img,
 * which both thumbnail clicks hand to a paged image popup. Passing and refusing both send an
 * approval request; on success an event is posted on the default EventBus and the screen closes.
 */
package com.zallato.parkcontrol.mvp.view;

import com.zallato.parkcontrol.base.BaseActivity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.databinding.ActivitySpecialApprovalBinding;
import com.zallato.parkcontrol.http.CommonSubscriber;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.bean.SpecialVApprovalEntity;
import com.zallato.parkcontrol.http.bean.SpecialVDetailEntity;
import com.zallato.parkcontrol.http.utils.RxUtils;
import com.zallato.parkcontrol.utils.PopuUtil;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

/**
 * 特殊车辆页面
 */

@Route(path = "/parking_control/approval/SpecialApprovalActivity")
public class SpecialApprovalActivity extends BaseActivity {
    /**
     * Set in onCreate by DataBindingUtil; every other instance method reads views through it, so
     * none of them may run before that assignment.
     */
    private ActivitySpecialApprovalBinding binding;
    /**
     * Filled from the "id" extra and sent as the record id in both the detail request and the
     * approval request.
     */
    @Autowired
    String id;
    /**
     * Display status text from the caller. initView calls equals on it, so it has to be non-null
     * when the screen opens.
     */
    @Autowired
    String status;
    @Autowired
    String status_type;
    @Autowired
    String projid;
    /**
     * Shown as the location name only; it is not sent in any request.
     */
    @Autowired
    String parkname;
    /**
     * Heading picked by initView from status and written into the detail view once data arrives.
     * It stays null if status matches none of the three known values.
     */
    private String status_title;
    /**
     * Image URLs from the detail response in server order, including any beyond the two
     * thumbnails; the popup viewer pages through all of them.
     */
    private List<String> list_img=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_special_approval);
        // Must run after setContentView and before initView, because initView reads status and
        // both request methods read id and projid.
        ARouter.getInstance().inject(this);
        initView();
        initClick();
        initData();
    }

    /**
     * Sends the decision for this record: status is "1" from the pass button and "0" from the
     * refuse button, and reason is empty when passing. The user id comes from preferences, with an
     * empty string when none is stored.
     */
    private void carApproval(String status, String reason) {
        ZhenXinApiService.SpecialVARequest carapproval=new ZhenXinApiService.SpecialVARequest();
        carapproval.userId=PrefUtilCar.getStringValue(this,"PREF_KEY_USER_ID","");
        carapproval.projId=projid;
        carapproval.id=id;
        carapproval.reason=reason;
        carapproval.status=status;
        XLinkApiManager.getInstance().getmZhenXinApiService().getSpecialVApproval(carapproval).compose(RxUtils.applySchedulers()).subscribe(new CommonSubscriber<SpecialVApprovalEntity>(this) {
            @Override
            public void onApiError(String message, int code) {
                ToastUtils2.showLongToast("审批失败，请重试");
            }

            @Override
            public void onSuccess(SpecialVApprovalEntity specialVApprovalEntity) {
                // After success, SpecialCarManageActivity.STATUS_APPRO is passed to EventBus.getDefault().post and
                // then this screen closes.
                ToastUtils2.showLongToast("审批成功");
                EventBus.getDefault().post(SpecialCarManageActivity.STATUS_APPRO);
                SpecialApprovalActivity.this.finish();
            }
        });


    }


    /**
     * Wires the back button, the pass and refuse buttons and both thumbnails. Both thumbnails open
     * the same viewer over the full list_img, anchored below the back button.
     */
    private void initClick() {
        binding.titleSpar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                finish();
            }
        });
        binding.sparButtonPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Passing needs no reason, so the request goes out straight away with an empty
                // one.
                carApproval("1","");

            }
        });
        binding.sparButtonRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The typed reason is trimmed first, so input such as "   " becomes "" and brings
                // up the prompt instead of sending a refusal.
                String res=binding.sparResultEdittext.getText().toString().trim();
                if (res!=null&&!res.equals("")){
                    carApproval("0",res);
                }else {
                    ToastUtils2.showLongToast("请输入拒绝理由");
                }

            }
        });
        binding.sparImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // A click before the detail response arrives, or after a response with no
                // material, does nothing because list_img is still empty.
                if(list_img.size()>0){
                    // The cast holds because list_img is always created as an ArrayList and never
                    // reassigned.
                    showPopupwindow(SpecialApprovalActivity.this,
                            (ArrayList<String>) list_img,
                            binding.titleSpar.titleBack,
                            null);
                }

            }
        });
        binding.sparImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if(list_img.size()>0){
                    showPopupwindow(SpecialApprovalActivity.this,
                            (ArrayList<String>) list_img,
                            binding.titleSpar.titleBack,
                            null);
                }

            }
        });
    }

    /**
     * Requests the record's details using the same user id, project id and record id as the
     * approval request. An API error shows the server's message as a toast.
     */
    private void initData() {
        ZhenXinApiService.SpecialVDetailRequest carApprove=new ZhenXinApiService.SpecialVDetailRequest();
        carApprove.userId=PrefUtilCar.getStringValue(this,"PREF_KEY_USER_ID","");
        carApprove.projId=projid;
        carApprove.id=id;
        XLinkApiManager.getInstance().getmZhenXinApiService().getSpecialVehiclesDeail(carApprove).compose(RxUtils.applySchedulers()).subscribe(new CommonSubscriber<SpecialVDetailEntity>(this) {
            @Override
            public void onApiError(String message, int code) {
                ToastUtils2.showLongToast(message);
            }

            @Override
            public void onSuccess(SpecialVDetailEntity specialVDetailEntity) {
                // A body whose code is not the string "200" counts as a failure even though
                // onSuccess was called: its msg is shown and no view is filled.
                if (!specialVDetailEntity.getCode().equals("200")){
                    ToastUtils2.showLongToast(specialVDetailEntity.getMsg());
                    return;
                }
                initViewData(specialVDetailEntity);
            }
        });


    }

    /**
     * Sets the title and picks one of three layouts by status. "待审核" shows the action buttons and
     * the reason field and hides the result block, while the two finished states hide both and
     * show the result block with its status text. Any other value leaves the layout as inflated.
     */
    private void initView() {
        binding.titleSpar.titleText.setText("特殊车辆详情");
        if (status.equals("待审核")){
            binding.sparStatusImg.setImageResource(R.drawable.appro_wait_img_lootom);
            binding.sparRelayout1.setVisibility(View.GONE);
            binding.sparButtonLayout.setVisibility(View.VISIBLE);
            binding.sparResultLaout.setVisibility(View.VISIBLE);
            status_title="待审核";
        }else if (status.equals("未通过")){
            binding.sparStatusImg.setImageResource(R.drawable.appro_pass_img_lootom);
            binding.sparRelayout1.setVisibility(View.VISIBLE);
            binding.sparButtonLayout.setVisibility(View.GONE);
            binding.sparResultLaout.setVisibility(View.GONE);
            binding.sparResultStatus.setVisibility(View.VISIBLE);
            status_title="审核不通过";
        }else if (status.equals("已通过")){
            binding.sparStatusImg.setImageResource(R.mipmap.appr_passed);
            binding.sparRelayout1.setVisibility(View.VISIBLE);
            binding.sparButtonLayout.setVisibility(View.GONE);
            binding.sparResultLaout.setVisibility(View.GONE);
            binding.sparResultStatus.setVisibility(View.VISIBLE);
            status_title="审核通过";
        }
    }

    /**
     * Fills every detail row from the response. Each value is wrapped in a font tag and parsed
     * with Html.fromHtml, so only the value part is coloured and the label keeps its default
     * colour. Nothing changes if data is null.
     */
    private void initViewData(SpecialVDetailEntity entity) {
        SpecialVDetailEntity.DataBean data = entity.getData();
        if (data!=null){
            binding.sparStatus.setText(status_title);
            binding.sparStatusTime.setText("完成时间："+data.getApproveDate());
            binding.sparStatusName.setText("审批人："+data.getApproveMan());
            binding.sparLocationName.setText(parkname);
            binding.sparLocationNum.setText(Html.fromHtml ("车牌号："+"<font color='#66645D'>"+data.getPlateNo()+"</font>"));
            binding.sparLocationType.setText(Html.fromHtml ("车辆类型："+"<font color='#66645D'>"+data.getCarTypeName()+"</font>"));
            binding.sparLocationCycle.setText(Html.fromHtml ("授权起始时间:"+"<font color='#66645D'>"+data.getStartDate()+"</font>"));
            binding.sparLocationTimeend.setText(Html.fromHtml ("授权截止时间:"+"<font color='#66645D'>"+data.getEndDate()+"</font>"));
            binding.sparLocationTime.setText(Html.fromHtml ("联系电话:"+"<font color='#66645D'>"+data.getPhoneNo()+"</font>"));
            binding.sparLocationUsed.setText(Html.fromHtml ("收费类型："+"<font color='#66645D'>"+data.getChargeTypeName()+"</font>"));
            String auth=data.getAuthorizeDate();
            // An authorization period of "0" is shown as the long-term-valid label instead of a
            // number.
            if (auth.equals("0")){
                auth="长期有效";
            }
            binding.sparLocationMoney.setText(Html.fromHtml ("授权期限："+"<font color='#66645D'>"+auth+"</font>"));
            binding.sparMsgNum.setText(Html.fromHtml ("申请人："+"<font color='#66645D'>"+data.getApplyMan()+"</font>"));
            binding.sparMsgDate.setText(Html.fromHtml ("申请时间："+"<font color='#66645D'>"+data.getApplyDate()+"</font>"));
            binding.sparMsgMoney.setText(Html.fromHtml ("备注："+"<font color='#66645D'>"+data.getRemark()+"</font>"));
            // Appending an empty string gives setText a String whatever type getApproveResult
            // returns.
            binding.sparResultStatus.setText(data.getApproveResult()+"");
            // There are two thumbnail slots. Material i is loaded into slot i while a slot exists,
            // and every URL is also added to list_img for the full-size viewer.
            ImageView[] thumbnails=new ImageView[]{binding.sparImg1,binding.sparImg2};
            // For example, three materials put the first two URLs into the two thumbnails and all
            // three into list_img, so the viewer has three pages.
            for (int i=0;i<data.getApplyMaterial().size();i++){
                String materialUrl = data.getApplyMaterial().get(i);
                list_img.add(materialUrl);
                if (i<thumbnails.length){
                    Glide.with(this).load(materialUrl).into(thumbnails[i]);
                }
            }
        }
    }




    /**
     * Shows a popup below v holding a ViewPager over list, with one zoomable PhotoView per URL
     * loaded by Glide, a close icon and a position counter. The method is static and works only
     * from its arguments, so it reads no state from the activity.
     */
    public static void showPopupwindow( Context context, ArrayList<String> list,View v, PopuUtil.PopuStatus status) {
        // 一个自定义的布局，作为显示的内容

        View contentView = LayoutInflater.from(context).inflate(R.layout.item_parkdetail_popup,null);

        final PopupWindow popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background, along with setting it focusable and outside-touchable,
        // lets a touch outside the window dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        // 设置弹窗位置
        popWindow.showAsDropDown(v);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Counter label. onPageSelected writes the one-based position over the total, so the
        // second of three images gives "2/3"; the code only sets it after a page change.
        TextView text = contentView.findViewById(R.id.item_parkd_popup_text);
        ImageView dele=contentView.findViewById(R.id.item_parkd_popup_delet);
        dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The close icon is the only control inside the popup that dismisses it.
                popWindow.dismiss();
            }
        });
        ViewPager pager = contentView.findViewById(R.id.item_parkd_popup_img);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                text.setText((position+1)+"/"+list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pages are built on demand. Each PhotoView is returned as the page's key object, so
        // isViewFromObject compares by identity and destroyItem removes that same view from the
        // container.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                PhotoView photoView=new PhotoView(context);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads the image asynchronously into the page's view using the context
                // passed to the method.
                Glide.with(context).load(list.get(position)).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

}
