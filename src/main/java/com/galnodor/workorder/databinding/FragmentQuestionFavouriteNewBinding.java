/*
 * Binds the fragment_question_favourite_new layout, whose root is a LinearLayout, to eleven typed
 * public fields for its required child views. Both inflate methods build the view tree and pass
 * its root to bind, which resolves each child by id in a fixed order and creates the binding only
 * when every one is present. A missing child stops binding with a NullPointerException whose
 * message carries that id's resource name, so no partially filled instance is ever returned.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;
import com.galnodor.workorder.view.CrumbView;

/**
 * Instances come only from bind, since the constructor is private; the fields are final, so one
 * instance always points at the same view tree and a new tree needs a new binding.
 */
public final class FragmentQuestionFavouriteNewBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same object handed to bind, narrowed to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final FrameLayout container;

    /**
     * CrumbView is an app class, not a framework widget, so the layout element with this id must
     * be that class or a subclass for the assignment in bind to succeed.
     */
    public final CrumbView crumbView;

    public final LinearLayout crumbViewlayout;

    public final ConstraintLayout layoutEditText;

    public final FrameLayout layoutLeaf;

    public final RelativeLayout layoutQuestionSearch;

    public final ConstraintLayout layoutSearch;

    public final RelativeLayout layoutTop;

    public final RecyclerView rvQuestionSearch;

    public final EditText txtSearch;

    public final TextView txtSearchCancel;

    private FragmentQuestionFavouriteNewBinding(LinearLayout rootView,
            FrameLayout container, CrumbView crumbView,
            LinearLayout crumbViewlayout, ConstraintLayout layoutEditText,
            FrameLayout layoutLeaf, RelativeLayout layoutQuestionSearch,
            ConstraintLayout layoutSearch, RelativeLayout layoutTop,
            RecyclerView rvQuestionSearch, EditText txtSearch,
            TextView txtSearchCancel) {
        this.rootView = rootView;
        this.container = container;
        this.crumbView = crumbView;
        this.crumbViewlayout = crumbViewlayout;
        this.layoutEditText = layoutEditText;
        this.layoutLeaf = layoutLeaf;
        this.layoutQuestionSearch = layoutQuestionSearch;
        this.layoutSearch = layoutSearch;
        this.layoutTop = layoutTop;
        this.rvQuestionSearch = rvQuestionSearch;
        this.txtSearch = txtSearch;
        this.txtSearchCancel = txtSearchCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means LayoutInflater generates no layout params for the root and attaches
     * nothing; the caller must add getRoot to a container itself.
     */
    public static FragmentQuestionFavouriteNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with false and attached by hand afterwards, because inflate
     * with true returns the parent while bind needs the layout root; passing true with a null
     * parent throws NullPointerException at addView.
     */
    public static FragmentQuestionFavouriteNewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_question_favourite_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQuestionFavouriteNewBinding bind(View rootView) {
        // Looks up every required child view; the first one missing leaves the block with its id.
        int id;
        // Success returns from inside this block, so falling out of it through a break is the only
        // way to reach the error code below.
        missingId: {
            id = R.id.container;
            // findChildViewById returns null when no matching view is found, which triggers the
            // break; a view with this id but of another class instead throws ClassCastException at
            // this assignment, because the generic result is cast to the declared type.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.crumbView;
            CrumbView crumbView = ViewBindings.findChildViewById(rootView, id);
            if (crumbView == null) {
                break missingId;
            }

            id = R.id.crumbViewlayout;
            LinearLayout crumbViewlayout = ViewBindings.findChildViewById(rootView, id);
            if (crumbViewlayout == null) {
                break missingId;
            }

            id = R.id.layoutEditText;
            ConstraintLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditText == null) {
                break missingId;
            }

            id = R.id.layoutLeaf;
            FrameLayout layoutLeaf = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeaf == null) {
                break missingId;
            }

            id = R.id.layoutQuestionSearch;
            RelativeLayout layoutQuestionSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestionSearch == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.rvQuestionSearch;
            RecyclerView rvQuestionSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestionSearch == null) {
                break missingId;
            }

            id = R.id.txtSearch;
            EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtSearch == null) {
                break missingId;
            }

            id = R.id.txtSearchCancel;
            TextView txtSearchCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtSearchCancel == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all eleven children were found, so
            // a wrong root type surfaces as ClassCastException rather than as a missing id.
            return new FragmentQuestionFavouriteNewBinding((LinearLayout) rootView, container,
                    crumbView, crumbViewlayout, layoutEditText, layoutLeaf, layoutQuestionSearch,
                    layoutSearch, layoutTop, rvQuestionSearch, txtSearch, txtSearchCancel);
        }
        // id still holds the constant set just before the failed lookup, and getResourceName gives
        // its full package:type/name form, so a missing txtSearchCancel yields a message ending in
        // :id/txtSearchCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
