/*
 * Binds the fragment_workorder_process_info_list layout, whose root is itself a RecyclerView, so
 * there are no child lookups. inflate creates that root and passes it to bind, which wraps the
 * single view as both the root and rvProcess.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnodor.workorder.R;

public final class FragmentWorkorderProcessInfoListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same object getRoot returns, because bind passes rootView for both constructor
     * arguments.
     */
    @NonNull
    public final RecyclerView rvProcess;

    private FragmentWorkorderProcessInfoListBinding(@NonNull RecyclerView rootView,
                                                    @NonNull RecyclerView rvProcess) {
        this.rootView = rootView;
        this.rvProcess = rvProcess;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkorderProcessInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkorderProcessInfoListBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_workorder_process_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkorderProcessInfoListBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass both casts and produce a binding with null
        // fields, because nothing here dereferences it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the process list.
        return new FragmentWorkorderProcessInfoListBinding((RecyclerView) rootView,
                (RecyclerView) rootView);
    }
}
