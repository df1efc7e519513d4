/*
 * Inflates the layout activity_interview_list under a LinearLayout root and binds six descendant
 * views by ID: a dropdown selector, a SwipeRecyclerView, a LinearLayout and three SelectorTextView
 * instances. Every creation path goes through bind. bind looks the views up in a fixed order and
 * constructs the object only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing ID, so no field of a returned instance is ever null.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.widget.StringDropdownSelectorView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.SelectorTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityInterviewListBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StringDropdownSelectorView dsvFloor;

  @NonNull
  public final SwipeRecyclerView interviewListRv;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * This field and the two after it share the type SelectorTextView. They are told apart only by
   * their IDs, so the field names must stay matched to those IDs in bind.
   */
  @NonNull
  public final SelectorTextView tvAllInterview;

  @NonNull
  public final SelectorTextView tvHaveInterview;

  @NonNull
  public final SelectorTextView tvOnlyNotInterview;

  /**
   * Private and called only from bind after all six views were found; it stores the references
   * without further checks.
   */
  private ActivityInterviewListBinding(@NonNull LinearLayout rootView,
      @NonNull StringDropdownSelectorView dsvFloor,
      @NonNull SwipeRecyclerView interviewListRv, @NonNull LinearLayout llHeader,
      @NonNull SelectorTextView tvAllInterview, @NonNull SelectorTextView tvHaveInterview,
      @NonNull SelectorTextView tvOnlyNotInterview) {
    this.rootView = rootView;
    this.dsvFloor = dsvFloor;
    this.interviewListRv = interviewListRv;
    this.llHeader = llHeader;
    this.tvAllInterview = tvAllInterview;
    this.tvHaveInterview = tvHaveInterview;
    this.tvOnlyNotInterview = tvOnlyNotInterview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams here.
   */
  @NonNull
  public static ActivityInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach, because attaching would make it return parent instead of
   * the new root. The root is added manually when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and id is updated before each one, so a break reports the
   * first absent view. Example: with dsv_floor, interview_list_rv and ll_header present but
   * tv_all_interview missing, id is R.id.tv_all_interview and the remaining two IDs are never
   * checked.
   */
  @NonNull
  public static ActivityInterviewListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dsv_floor;
      StringDropdownSelectorView dsvFloor = ViewBindings.findChildViewById(rootView, id);
      if (dsvFloor == null) {
        break missingId;
      }

      id = R.id.interview_list_rv;
      SwipeRecyclerView interviewListRv = ViewBindings.findChildViewById(rootView, id);
      if (interviewListRv == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_all_interview;
      SelectorTextView tvAllInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInterview == null) {
        break missingId;
      }

      id = R.id.tv_have_interview;
      SelectorTextView tvHaveInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveInterview == null) {
        break missingId;
      }

      id = R.id.tv_only_not_interview;
      SelectorTextView tvOnlyNotInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyNotInterview == null) {
        break missingId;
      }

      return new ActivityInterviewListBinding((LinearLayout) rootView, dsvFloor, interviewListRv,
          llHeader, tvAllInterview, tvHaveInterview, tvOnlyNotInterview);
    }
    // getResourceName maps the numeric ID to a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
