/*
 * Base for data-bound MVVM activities, typed by a binding class and a view model class. onCreate
 * applies the theme, reads parameters and resolves the view model. It then builds and binds the
 * content view, runs the subclass hooks and subscribes to the view model's toast, loading,
 * navigation and finish events before doBusiness. View models come from lazily created
 * activity-scoped and application-scoped providers.
 */
package com.calnonia.firecontrol.base;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.RootActivity;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.architecture.mvvm.viewmodel.ParameterField;
import com.galnodor.core.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Activity 基类
 **/

public abstract class FireBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RootActivity implements CancelAdapt {

    /**
     * binding and mBinding point to the same object once onCreate finishes; getBinding and
     * onDestroy use mBinding.
     */
    protected V binding;
    protected VM viewModel;
    private ViewDataBinding mBinding;
    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;

    /**
     * Makes a new provider on every call, scoped to the given activity rather than this one.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity).get(cls);
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(this);
        }
        return mActivityProvider.get(modelClass);
    }

    /**
     * The application context must implement ViewModelStoreOwner, or the cast throws
     * ClassCastException.
     */
    protected <T extends ViewModel> T getApplicationScopeViewModel(@NonNull Class<T> modelClass) {
        if (mApplicationProvider == null) {
            mApplicationProvider = new ViewModelProvider((ViewModelStoreOwner) BaseApplication.getInstance().getApplicationContext());
        }
        return mApplicationProvider.get(modelClass);
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * The VM type comes from the second type argument of the direct generic superclass, and
     * BaseViewModel is used when that superclass is not parameterized. The instance is cached in
     * viewModel, so later calls return the same object.
     */
    protected VM initViewModel() {
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass;
            if (type instanceof ParameterizedType)
                modelClass = (Class) ((ParameterizedType) (type)).getActualTypeArguments()[1];
            else {
                modelClass = (Class<VM>) BaseViewModel.class;
            }
            viewModel = (VM) getActivityScopeViewModel(modelClass);
        }
        return viewModel;
    }

    protected abstract DataBindingConfig getDataBindingConfig();

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views created
        // afterwards.
        setTheme(R.style.FontStyle);
        super.onCreate(savedInstanceState);
        initParam();
        initViewModel();
        DataBindingConfig dataBindingConfig = getDataBindingConfig();
        // The layout is wrapped around the inherited rootView by generateContentView, and
        // DataBindingUtil.bind then attaches a binding to the already inflated contentView instead
        // of inflating again.
        setContentView(generateContentView(rootView, dataBindingConfig.getLayout()));
        binding      = DataBindingUtil.bind(contentView);
        binding.setLifecycleOwner(this); //assign lifecycleowner
        binding.setVariable(dataBindingConfig.getVmVariableId(), dataBindingConfig.getStateViewModel());//assign viewmodel
        //还有一些绑定的参数，我们在这里遍历出来统一绑定
        SparseArray<Object> bindingParams = dataBindingConfig.getBindingParams();
        for (int i = 0; i < bindingParams.size(); i++) {
            //此方法会绑定所有在DataBindingConfig中注册的数据
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
        // getBinding returns null before this line and after onDestroy.
        mBinding = binding;
        initObserver();
        initView();
        registerUIChangeLiveDataCallBack();     //注册Activity与Viewmodel跳转、loading、返回操作事件
        // Observers are registered before doBusiness, so events the subclass posts from it already
        // have an observer.
        doBusiness();
    }

    /**
     * super.onDestroy runs first, then the binding is released and mBinding cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();

        mBinding = null;
    }

    protected abstract void initObserver();

    /**
     * Runs before initViewModel and before the layout is built, so it can read launch parameters
     * that later steps depend on.
     */
    protected void initParam() {

    }

    protected void  initView() {

    }

    /**
     * Does nothing when viewModel is null; each observer is bound to this activity's lifecycle.
     */
    protected void registerUIChangeLiveDataCallBack() {
        if (viewModel != null) {

            viewModel.toastEvent.observe(this, message -> {
                showToast(message);
            });

            //加载对话框显示
            viewModel.loadingEvent.observe(this, isLoading -> {
                try {
                    showLoading(isLoading);
                } catch (Exception e){

                }
            });

            // The inherited startActivity(Class, Bundle) receives the bundle even when it is null.
            viewModel.startActivityEvent.observe(this, params -> {
                Class<?> clz = (Class<?>) params.get(ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(ParameterField.BUNDLE);
                startActivity(clz, bundle);

            });
            //跳入新页面
            viewModel.startActivityForResultEvent.observe(this, params -> {
                Class<?> clz = (Class<?>) params.get(ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(ParameterField.BUNDLE);
                // The map must hold REQUEST_CODE, since unboxing a missing value throws
                // NullPointerException.
                int requestCode = (Integer) params.get(ParameterField.REQUEST_CODE);
                startActivityForResult(clz, requestCode, bundle);
            });
            //关闭界面
            viewModel.finishEvent.observe(this, v -> {
                // Any value posted to finishEvent closes this activity.
                finish();
            });

        }
    }

    /**
     * Activities show toasts centered, while BaseMVVMFragment uses showShort.
     */
    @Override
    public void toast(String message) {
        FireToastUtil.showCenter(message);
    }

    /**
     * Returns false for every subclass that does not override it.
     */
    @Override
    protected boolean hasHeader() {
        return false;
    }

    protected abstract void doBusiness();
}
