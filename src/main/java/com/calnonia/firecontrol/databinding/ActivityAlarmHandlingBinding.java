/*
 * Declares the binding for the alarm-handling screen's layout (R.layout.activity_alarm_handling).
 * It exposes that layout's id-carrying views as public final fields and holds three bindable
 * variables: a ProcessingResultAdapter, the activity's ClickProxy and an AlarmHandlingViewModel.
 * The setters are left abstract, so a subclass decides how a new value schedules a rebind. The
 * static inflate and bind factories pass this layout id to ViewDataBinding, which builds the
 * matching binding object.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AlarmHandlingActivity;
import com.calnonia.firecontrol.adapter.ProcessingResultAdapter;
import com.calnonia.firecontrol.viewmodel.AlarmHandlingViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.ItemSimpleTextView;
import com.calnonia.firecontrol.widget.RoundImageView;

public abstract class ActivityAlarmHandlingBinding extends ViewDataBinding {
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final FrameLayout flAdd;
    @NonNull
    public final ItemSimpleTextView istHandleInfo;
    @NonNull
    public final ImageView ivDelPhoto;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ImageView ivMonitoringPhoto;
    @NonNull
    public final RoundImageView ivSitePhoto;
    @NonNull
    public final LinearLayout llMonitoringPhoto;
    @NonNull
    public final FireTitleBar titlebar;
    @NonNull
    public final TextView tvAddPhoto;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvExpand;
    @NonNull
    public final ItemSimpleTextView tvGatewayInstallPlace;
    @NonNull
    public final ItemSimpleTextView tvGatewayName;
    @NonNull
    public final ItemSimpleTextView tvHostName;
    @NonNull
    public final ItemSimpleTextView tvLoopAddress;
    @NonNull
    public final TextView tvRequired;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * Backing fields for the bindable variables. Each abstract setter stores its value here, and
     * each getter returns the field as it is, so a getter gives null until its setter has run.
     */
    @Bindable
    protected ProcessingResultAdapter mAdapter;
    @Bindable
    protected AlarmHandlingActivity.ClickProxy mClick;
    @Bindable
    protected AlarmHandlingViewModel mVm;

    /**
     * _localFieldCount is forwarded to ViewDataBinding and sets how many observable slots the
     * subclass may register. The view arguments come from the caller in this exact order, so
     * reordering the parameters would assign views to the wrong fields.
     */
    protected ActivityAlarmHandlingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etRemark,
            FrameLayout flAdd, ItemSimpleTextView istHandleInfo, ImageView ivDelPhoto, ImageView ivExpand,
            ImageView ivMonitoringPhoto, RoundImageView ivSitePhoto, LinearLayout llMonitoringPhoto,
            FireTitleBar titlebar, TextView tvAddPhoto, TextView tvCount, TextView tvExpand,
            ItemSimpleTextView tvGatewayInstallPlace, ItemSimpleTextView tvGatewayName, ItemSimpleTextView tvHostName,
            ItemSimpleTextView tvLoopAddress, TextView tvRequired, TextView tvSubmit, TextView tvTips,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.flAdd = flAdd;
        this.istHandleInfo = istHandleInfo;
        this.ivDelPhoto = ivDelPhoto;
        this.ivExpand = ivExpand;
        this.ivMonitoringPhoto = ivMonitoringPhoto;
        this.ivSitePhoto = ivSitePhoto;
        this.llMonitoringPhoto = llMonitoringPhoto;
        this.titlebar = titlebar;
        this.tvAddPhoto = tvAddPhoto;
        this.tvCount = tvCount;
        this.tvExpand = tvExpand;
        this.tvGatewayInstallPlace = tvGatewayInstallPlace;
        this.tvGatewayName = tvGatewayName;
        this.tvHostName = tvHostName;
        this.tvLoopAddress = tvLoopAddress;
        this.tvRequired = tvRequired;
        this.tvSubmit = tvSubmit;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must store the value in mAdapter so that getAdapter sees it.
     */
    public abstract void setAdapter(@Nullable ProcessingResultAdapter adapter);

    @Nullable
    public ProcessingResultAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setClick(@Nullable AlarmHandlingActivity.ClickProxy click);

    @Nullable
    public AlarmHandlingActivity.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable AlarmHandlingViewModel vm);

    @Nullable
    public AlarmHandlingViewModel getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default component. The inflated views attach to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityAlarmHandlingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_alarm_handling through ViewDataBinding.inflateInternal with an explicit
     * binding component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityAlarmHandlingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_handling, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must place binding.getRoot()
     * itself, for example through setContentView.
     */
    @NonNull
    public static ActivityAlarmHandlingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAlarmHandlingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_handling, null, false, component);
    }

    /**
     * Binds a view that has already been inflated, using the default component.
     */
    public static ActivityAlarmHandlingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlarmHandlingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which binding to build for the view. The result
        // is cast to this type, so the view should be the root of activity_alarm_handling.
        return (ActivityAlarmHandlingBinding) ViewDataBinding.bind(component, view, R.layout.activity_alarm_handling);
    }
}
