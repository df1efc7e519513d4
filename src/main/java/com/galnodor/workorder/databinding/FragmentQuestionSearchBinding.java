/*
 * Binds the question search layout, a RelativeLayout root holding a confirm Button, a bottom
 * RelativeLayout and a RecyclerView, to typed fields. Both inflate overloads end in bind. Callers
 * may also pass bind a view that is already inflated. bind resolves each child by id and either
 * returns a fully populated instance or throws, so every public field is non-null once an instance
 * exists.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/**
 *  问题搜索的fragment binding类
 */
public final class FragmentQuestionSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RecyclerView rvQuestionSearch;

  private FragmentQuestionSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull RelativeLayout layoutBottom,
      @NonNull RecyclerView rvQuestionSearch) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutBottom = layoutBottom;
    this.rvQuestionSearch = rvQuestionSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, and parent only supplies layout params. The view is added separately below,
    // which means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_question_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvQuestionSearch;
      RecyclerView rvQuestionSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionSearch == null) {
        break missingId;
      }

      return new FragmentQuestionSearchBinding((RelativeLayout) rootView, btnConfirm, layoutBottom,
          rvQuestionSearch);
    }
    // id still holds the lookup that returned null, so getResourceName turns that id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
