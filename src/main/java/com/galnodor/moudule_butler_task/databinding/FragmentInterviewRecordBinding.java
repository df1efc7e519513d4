/*
 * Binds the views of the fragment_interview_record layout, which are a bottom button bar, an
 * add-record button and a RecyclerView, to typed fields. The inflate methods create the view tree
 * and pass it to bind, which checks each required id in turn and throws on the first absent one.
 * Each instance therefore holds three non-null child references plus the LinearLayout root
 * returned by getRoot.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class FragmentInterviewRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnAddInterviewRecord;

  @NonNull
  public final RecyclerView interviewRecordRv;

  private FragmentInterviewRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnAddInterviewRecord,
      @NonNull RecyclerView interviewRecordRv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnAddInterviewRecord = btnAddInterviewRecord;
    this.interviewRecordRv = interviewRecordRv;
  }

  @NonNull
  public static FragmentInterviewRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_btn_layout;
      // The lookup order sets which id the error names; if both the button bar and the list are
      // absent, only bottom_btn_layout is reported.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_interview_record;
      Button btnAddInterviewRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInterviewRecord == null) {
        break missingId;
      }

      id = R.id.interview_record_rv;
      RecyclerView interviewRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (interviewRecordRv == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new FragmentInterviewRecordBinding((LinearLayout) rootView, bottomBtnLayout,
          btnAddInterviewRecord, interviewRecordRv);
    }
    // The id is turned into its full resource name for the message; if it could not be resolved,
    // getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentInterviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root receives no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interview_record, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, in which case parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
