/*
 * Holds typed references to the activity_myfeedback layout: a LinearLayout root, a THRefreshLayout
 * and a RecyclerView. Both inflate overloads end in bind, which looks up the two children in order
 * and builds the object only when both exist; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.staff.R;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;

public final class ActivityMyfeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final THRefreshLayout myfeedbackRlRefresh;

  @NonNull
  public final RecyclerView myfeedbackRvMyfeedback;

  private ActivityMyfeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull THRefreshLayout myfeedbackRlRefresh,
      @NonNull RecyclerView myfeedbackRvMyfeedback) {
    this.rootView = rootView;
    this.myfeedbackRlRefresh = myfeedbackRlRefresh;
    this.myfeedbackRvMyfeedback = myfeedbackRvMyfeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_myfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyfeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Example: if myfeedback_rl_refresh is found but myfeedback_rv_myfeedback is not, the second
    // break leaves id at that ID and the exception after the block names it.
    missingId: {
      id = R.id.myfeedback_rl_refresh;
      THRefreshLayout myfeedbackRlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myfeedbackRlRefresh == null) {
        break missingId;
      }

      id = R.id.myfeedback_rv_myfeedback;
      RecyclerView myfeedbackRvMyfeedback = ViewBindings.findChildViewById(rootView, id);
      if (myfeedbackRvMyfeedback == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityMyfeedbackBinding((LinearLayout) rootView, myfeedbackRlRefresh,
          myfeedbackRvMyfeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
