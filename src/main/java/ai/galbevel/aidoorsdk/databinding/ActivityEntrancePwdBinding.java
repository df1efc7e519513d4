/*
 * Declares the binding type for the entrance-password screen: four typed view references and no
 * bindable variables. The public inflate and bind factories pass the default component to the
 * deprecated overloads, which call ViewDataBinding's inflateInternal or bind with the
 * activity_entrance_pwd layout id. ActivityEntrancePwdBindingImpl fills the fields from the view
 * slots it maps.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityEntrancePwdBinding extends ViewDataBinding {

    /**
     * View fields are final and set once in the constructor, so they stay fixed for the life of
     * the binding.
     */
    @NonNull
    public final RecyclerView entrancePwdRv;

    @NonNull
    public final ai.galbevel.aidoorsdk.customui.CommonTitleBar pwdManagerBar;

    @NonNull
    public final RelativeLayout pwdRl;

    @NonNull
    public final View statusBarView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActivityEntrancePwdBindingImpl passes 0.
     */
    protected ActivityEntrancePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView entrancePwdRv
        , ai.galbevel.aidoorsdk.customui.CommonTitleBar pwdManagerBar
        , RelativeLayout pwdRl
        , View statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entrancePwdRv = entrancePwdRv;
        this.pwdManagerBar = pwdManagerBar;
        this.pwdRl = pwdRl;
        this.statusBarView = statusBarView;
    }

    @NonNull
    public static ActivityEntrancePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEntrancePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; attachToRoot decides whether the inflated tree
        // is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @NonNull
    @Deprecated
    public static ActivityEntrancePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_entrance_pwd and returns the binding created for it.
        return ViewDataBinding.<ActivityEntrancePwdBinding>inflateInternal(inflater, R.layout.activity_entrance_pwd, root, attachToRoot, bindingComponent);
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @NonNull
    @Deprecated
    public static ActivityEntrancePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the same as the four-argument form with a null parent and no attach.
        return ViewDataBinding.<ActivityEntrancePwdBinding>inflateInternal(inflater, R.layout.activity_entrance_pwd, null, false, bindingComponent);
    }

    public static ActivityEntrancePwdBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @Deprecated
    public static ActivityEntrancePwdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the view.
        return ViewDataBinding.<ActivityEntrancePwdBinding>bind(bindingComponent, view, R.layout.activity_entrance_pwd);
    }
}
