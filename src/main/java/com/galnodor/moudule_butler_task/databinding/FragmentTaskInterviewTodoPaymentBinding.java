/*
 * Binds the fragment_task_interview_todo_payment layout, whose root is a LinearLayout, to three
 * typed fields. Both inflate overloads inflate the layout and then call bind. bind looks up the
 * PaymentGridView, the RecyclerView and the title TextView in that order, and either builds the
 * binding or throws an exception naming the first missing id.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.PaymentGridView;

public final class FragmentTaskInterviewTodoPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentGridView pgv;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final TextView tvReportsTitle;

  /**
   * Private and unchecked; bind is the only caller, and it passes only non-null views.
   */
  private FragmentTaskInterviewTodoPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentGridView pgv, @NonNull RecyclerView rvReports,
      @NonNull TextView tvReportsTitle) {
    this.rootView = rootView;
    this.pgv = pgv;
    this.rvReports = rvReports;
    this.tvReportsTitle = tvReportsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskInterviewTodoPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskInterviewTodoPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the root. A true attachToParent adds the root by hand, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_task_interview_todo_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskInterviewTodoPaymentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.pgv;
      PaymentGridView pgv = ViewBindings.findChildViewById(rootView, id);
      if (pgv == null) {
        break missingId;
      }

      id = R.id.rv_reports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.tv_reports_title;
      TextView tvReportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportsTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all three views were found.
      return new FragmentTaskInterviewTodoPaymentBinding((LinearLayout) rootView, pgv, rvReports,
          tvReportsTitle);
    }
    // Turns the failed id into its resource name, for example a name ending in ":id/rv_reports"
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
