/*
 * Declares the binding type for the password-change screen: seven typed view references plus a
 * bindable DoorPwdChangeActivity used as the click handler. The public inflate and bind factories
 * pass the default component to the deprecated overloads. Those overloads call ViewDataBinding's
 * inflateInternal or bind with the activity_door_pwd_change layout id, and the concrete binding
 * fills the fields. The click handler is written only through the abstract setClick and read back
 * through getClick.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.pwd.DoorPwdChangeActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDoorPwdChangeBinding extends ViewDataBinding {

    /**
     * View fields are final and set once by the constructor from the slots the concrete binding
     * maps, so they never change for the life of the binding.
     */
    @NonNull
    public final ai.galbevel.aidoorsdk.customui.CodeEditText chengedTv;

    @NonNull
    public final ai.galbevel.aidoorsdk.customui.CommonTitleBar doorPwdChangeBar;

    @NonNull
    public final android.widget.TextView doorPwdChangeHome;

    @NonNull
    public final android.widget.TextView resetPwd;

    @NonNull
    public final android.widget.Button savePwd;

    @NonNull
    public final android.view.View statusBarView;

    @NonNull
    public final android.widget.TextView textView99;

    @Bindable
    protected DoorPwdChangeActivity mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActivityDoorPwdChangeBindingImpl passes 0.
     */
    protected ActivityDoorPwdChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ai.galbevel.aidoorsdk.customui.CodeEditText chengedTv
        , ai.galbevel.aidoorsdk.customui.CommonTitleBar doorPwdChangeBar
        , android.widget.TextView doorPwdChangeHome
        , android.widget.TextView resetPwd
        , android.widget.Button savePwd
        , android.view.View statusBarView
        , android.widget.TextView textView99
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chengedTv = chengedTv;
        this.doorPwdChangeBar = doorPwdChangeBar;
        this.doorPwdChangeHome = doorPwdChangeHome;
        this.resetPwd = resetPwd;
        this.savePwd = savePwd;
        this.statusBarView = statusBarView;
        this.textView99 = textView99;
    }

    /**
     * Implementations store the activity, mark the binding dirty and request a rebind so the click
     * listeners are reassigned.
     */
    public abstract void setClick(@Nullable DoorPwdChangeActivity click);

    @Nullable
    public DoorPwdChangeActivity getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityDoorPwdChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDoorPwdChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; attachToRoot decides whether the inflated tree
        // is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @NonNull
    @Deprecated
    public static ActivityDoorPwdChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_door_pwd_change and returns the binding instance
        // created for that layout.
        return ViewDataBinding.<ActivityDoorPwdChangeBinding>inflateInternal(inflater, R.layout.activity_door_pwd_change, root, attachToRoot, bindingComponent);
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @NonNull
    @Deprecated
    public static ActivityDoorPwdChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the same as the four-argument form with a null parent and no attach.
        return ViewDataBinding.<ActivityDoorPwdChangeBinding>inflateInternal(inflater, R.layout.activity_door_pwd_change, null, false, bindingComponent);
    }

    public static ActivityDoorPwdChangeBinding bind(@NonNull View view) {
        // Binds to a view tree that is already inflated from this layout instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @Deprecated
    public static ActivityDoorPwdChangeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return ViewDataBinding.<ActivityDoorPwdChangeBinding>bind(bindingComponent, view, R.layout.activity_door_pwd_change);
    }
}
