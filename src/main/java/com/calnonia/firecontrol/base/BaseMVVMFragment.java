/*
 * Base for data-bound MVVM fragments, typed by a binding class and a view model class. When the
 * view is created it resolves the view model, inflates and binds the layout, then calls the
 * subclass hooks for observers, views and business logic. Finally it subscribes to the view
 * model's loading, navigation and error-view events for the life of the view. Three lazily created
 * ViewModelProviders give view models scoped to this fragment, its activity or the application.
 */
package com.calnonia.firecontrol.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.calnonia.firecontrol.utils.FireToastUtil;
import com.galnodor.architecture.RootFragment;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;
import com.galnodor.architecture.mvvm.viewmodel.BaseViewModel;
import com.galnodor.architecture.mvvm.viewmodel.ParameterField;
import com.galnodor.core.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Fragment 基类
 */
public abstract class BaseMVVMFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RootFragment implements CancelAdapt {

    /**
     * Valid from getContentView until onDestroyView sets it to null; reading it outside that
     * window gives null.
     */
    protected V binding;
    protected VM viewModel;
    /**
     * Each provider is created once, on the first request for its scope, and reused after that.
     */
    private ViewModelProvider mFragmentProvider;
    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;

    /**
     * Called on every getContentView; it supplies the layout id, the view model variable id and
     * any extra binding variables.
     */
    protected abstract DataBindingConfig getDataBindingConfig();

    /**
     * Reads the second type argument of the direct generic superclass, so a subclass declared as
     * Foo extends BaseMVVMFragment<FooBinding, FooVM> gets FooVM. A subclass of such a subclass
     * sees a non-generic superclass and falls back to BaseViewModel. The view model comes from the
     * activity scope, so it is shared with the host activity and with other fragments that ask for
     * the same class.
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

    /**
     * Fragment-scoped view models live as long as this fragment, not just its view.
     */
    protected <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> modelClass) {
        if (mFragmentProvider == null) {
            mFragmentProvider = new ViewModelProvider(this);
        }
        return mFragmentProvider.get(modelClass);
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(getActivity());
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

    /**
     * The order matters: the view model must exist before getContentView, because the binding
     * config may hand it to the layout, and before registerUIChangeLiveDataCallBack, which
     * dereferences viewModel.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initViewModel();
        getContentView(inflater);
        initObserver();//观察者模式
        initView();
        doBusiness();
        registerUIChangeLiveDataCallBack();     //注册Fragment与Viewmodel跳转、loading、错误页事件
        return rootView;
    }

    protected void initObserver() {
    }

    /**
     * Inflates the configured layout with attachToParent true into the inherited contentView
     * container.
     */
    protected void getContentView(LayoutInflater inflater){
        //DataBind 注册
        DataBindingConfig dataBindingConfig=getDataBindingConfig();
        //只要使用DataBinding, 最起码绑定ViewModel
        binding      = DataBindingUtil.inflate(inflater,dataBindingConfig.getLayout(),contentView,true);
        // Setting this fragment as lifecycle owner lets LiveData bound in the layout update the
        // views.
        binding.setLifecycleOwner(this);//assign lifecycleowner
        binding.setVariable(dataBindingConfig.getVmVariableId(),dataBindingConfig.getStateViewModel());//assign viewmodel
        //还有一些绑定的参数，我们在这里遍历出来统一绑定
        SparseArray<Object> bindingParams = dataBindingConfig.getBindingParams();
        // Each extra entry is bound by its SparseArray key as the variable id; an id the layout
        // does not declare is ignored by setVariable.
        for (int i = 0; i < bindingParams.size(); i++) {
            //此方法会绑定所有在DataBindingConfig中注册的数据
            binding.setVariable(bindingParams.keyAt(i),bindingParams.valueAt(i));
        }
    }

    /**
     * Observers use the view lifecycle owner, so they are removed in onDestroyView and not
     * duplicated when the view is recreated.
     */
    private void registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.loadingEvent.observe(getViewLifecycleOwner(), isLoading -> {
            showLoading(isLoading);
        });
        //跳入新页面
        viewModel.startActivityEvent.observe(getViewLifecycleOwner(), params -> {
            // The event map must hold CLASS; BUNDLE is optional and is only added to the Intent
            // when present.
            Class<?> clz = (Class<?>) params.get(ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(ParameterField.BUNDLE);
            Intent intent = new Intent(getContext(), clz);
            if (bundle != null) intent.putExtras(bundle);
            startActivity(intent);
        });
        //跳入新页面
        viewModel.startActivityForResultEvent.observe(getViewLifecycleOwner(), params -> {
            Class<?> clz = (Class<?>) params.get(ParameterField.CLASS);
            Bundle  bundle = (Bundle) params.get(ParameterField.BUNDLE);
            // Unboxing means the map must hold REQUEST_CODE; a missing entry throws
            // NullPointerException.
            int requestCode = (Integer) params.get(ParameterField.REQUEST_CODE);
            Intent intent = new Intent(getContext(), clz);
            if (bundle != null) intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        });

        viewModel.netErrViewEvent.observe(getViewLifecycleOwner(), show -> showErrorView(show));

    }

    /**
     * Unbinding releases the binding's links to the views and observers; binding stays null until
     * the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        binding = null;
    }

    protected NavController nav() {
        return NavHostFragment.findNavController(this);
    }

    @Override
    public void toast(String message) {
        FireToastUtil.showShort(message);
    }

    /**
     * Requires the fragment to be attached, since getActivity() is dereferenced. HIDE_NOT_ALWAYS
     * is a flag value the platform applies when this call hides the keyboard.
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
