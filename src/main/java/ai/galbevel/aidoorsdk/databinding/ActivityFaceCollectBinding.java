/*
 * Declares the binding type for the face-collect screen: twenty-one typed view references and no
 * bindable variables or observable state. A concrete binding passes each view to the protected
 * constructor in the fixed parameter order, and the constructor stores it in a final public field.
 * The public inflate and bind factories pass the default component to the deprecated overloads,
 * which call ViewDataBinding's inflateInternal or bind with the activity_face_collect layout id.
 * Callers reach the views only through these fields; no setter or rebinding logic is declared
 * here.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFaceCollectBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked non-null, so each one is set exactly once, in the
     * constructor, and keeps that view for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView addMemberBtn;

    @NonNull
    public final android.widget.LinearLayout bottomLl;

    @NonNull
    public final ai.galbevel.aidoorsdk.customui.CommonTitleBar commonTitleBar4;

    /**
     * Two ImageView fields with similar names sit side by side; the constructor assigns them by
     * parameter position, so any subclass must pass the views in the same order.
     */
    @NonNull
    public final android.widget.ImageView imageView3;

    @NonNull
    public final android.widget.ImageView imageView4;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noHouseCl;

    @NonNull
    public final android.widget.TextView noHouseDataTv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noMemberCl;

    @NonNull
    public final android.widget.TextView sbHint;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchCl;

    @NonNull
    public final android.widget.ImageView searchClearBtn;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchContentCl;

    /**
     * The only EditText among the fields; it is a plain android.widget.EditText, unlike the custom
     * CodeEditText used by the password bindings.
     */
    @NonNull
    public final android.widget.EditText searchEt;

    @NonNull
    public final android.widget.RelativeLayout searchHouseRl;

    @NonNull
    public final android.widget.ImageView searchIv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchMemberCl;

    /**
     * Two RecyclerView fields are declared; each is a separate view, and the binding holds no
     * adapter or list state for either.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchMemberResultRv;

    @NonNull
    public final android.widget.RelativeLayout searchMemberRl;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResultRv;

    /**
     * The SmartRefreshLayout comes from an outside library; the binding only holds a reference to
     * it and sets no refresh behaviour.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRf;

    @NonNull
    public final android.view.View statusBarView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view parameters
     * follow the fields in name order, not layout order, so a change to either list must be
     * mirrored in the other and in the subclass's casts.
     */
    protected ActivityFaceCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addMemberBtn
        , android.widget.LinearLayout bottomLl
        , ai.galbevel.aidoorsdk.customui.CommonTitleBar commonTitleBar4
        , android.widget.ImageView imageView3
        , android.widget.ImageView imageView4
        , androidx.constraintlayout.widget.ConstraintLayout noHouseCl
        , android.widget.TextView noHouseDataTv
        , androidx.constraintlayout.widget.ConstraintLayout noMemberCl
        , android.widget.TextView sbHint
        , androidx.constraintlayout.widget.ConstraintLayout searchCl
        , android.widget.ImageView searchClearBtn
        , androidx.constraintlayout.widget.ConstraintLayout searchContentCl
        , android.widget.EditText searchEt
        , android.widget.RelativeLayout searchHouseRl
        , android.widget.ImageView searchIv
        , androidx.constraintlayout.widget.ConstraintLayout searchMemberCl
        , androidx.recyclerview.widget.RecyclerView searchMemberResultRv
        , android.widget.RelativeLayout searchMemberRl
        , androidx.recyclerview.widget.RecyclerView searchResultRv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRf
        , android.view.View statusBarView
    ) {
        // The superclass must be set up before the fields are assigned, as Java requires super to
        // be called first.
        super(_bindingComponent, _root, _localFieldCount);
        this.addMemberBtn = addMemberBtn;
        this.bottomLl = bottomLl;
        this.commonTitleBar4 = commonTitleBar4;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.noHouseCl = noHouseCl;
        this.noHouseDataTv = noHouseDataTv;
        this.noMemberCl = noMemberCl;
        this.sbHint = sbHint;
        this.searchCl = searchCl;
        this.searchClearBtn = searchClearBtn;
        this.searchContentCl = searchContentCl;
        this.searchEt = searchEt;
        this.searchHouseRl = searchHouseRl;
        this.searchIv = searchIv;
        this.searchMemberCl = searchMemberCl;
        this.searchMemberResultRv = searchMemberResultRv;
        this.searchMemberRl = searchMemberRl;
        this.searchResultRv = searchResultRv;
        this.smartRf = smartRf;
        this.statusBarView = statusBarView;
    }

    @NonNull
    public static ActivityFaceCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaceCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated tree; attachToRoot decides
        // whether the tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @NonNull
    @Deprecated
    public static ActivityFaceCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_face_collect and returns the binding instance created
        // for that layout.
        return ViewDataBinding.<ActivityFaceCollectBinding>inflateInternal(inflater, R.layout.activity_face_collect, root, attachToRoot, bindingComponent);
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @NonNull
    @Deprecated
    public static ActivityFaceCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityFaceCollectBinding>inflateInternal(inflater, R.layout.activity_face_collect, null, false, bindingComponent);
    }

    public static ActivityFaceCollectBinding bind(@NonNull View view) {
        // Binds to a view tree that is already inflated from activity_face_collect instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    @deprecated Use the variants without a binding component, which use the default component.
    */
    @Deprecated
    public static ActivityFaceCollectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return ViewDataBinding.<ActivityFaceCollectBinding>bind(bindingComponent, view, R.layout.activity_face_collect);
    }
}
