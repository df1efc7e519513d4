/*
 * Binds the fragment_question_favourite layout, whose root view is itself a RecyclerView, so the
 * one view is exposed both through getRoot and as rvQuestionFavourite. Callers either inflate the
 * layout through inflate or pass an already inflated view to bind.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnodor.workorder.R;

import java.util.Objects;

public final class FragmentQuestionFavouriteBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView rvQuestionFavourite;

    private FragmentQuestionFavouriteBinding(RecyclerView rootView,
            RecyclerView rvQuestionFavourite) {
        this.rootView = rootView;
        this.rvQuestionFavourite = rvQuestionFavourite;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentQuestionFavouriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuestionFavouriteBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_question_favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQuestionFavouriteBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // No child lookup is done because the root itself is the list; a root of any other type
        // fails here with a ClassCastException.
        RecyclerView rvQuestionFavourite = (RecyclerView) rootView;

        return new FragmentQuestionFavouriteBinding((RecyclerView) rootView, rvQuestionFavourite);
    }
}
