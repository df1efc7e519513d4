/*
 * Ties each view of the client_evaluate layout to a typed final field, so callers use the close
 * icon, the five star images, the StarBar, the tag list, the remark box and the submit controls
 * without looking them up again. A binding comes from one of the two inflate overloads or from
 * bind applied to a view that already exists. Both inflate paths end in bind, which finds every
 * required child once and throws if any is absent. The fields are never reassigned, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.client.widget.StarBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClientEvaluateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout evaluateSubmit;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final Button rewardSubmit;

  @NonNull
  public final RecyclerView rvEvaluatetag;

  @NonNull
  public final StarBar star;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is a found, non-null view.
   */
  private ClientEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout evaluateSubmit, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull TextView numTv, @NonNull EditText remarkEt, @NonNull Button rewardSubmit,
      @NonNull RecyclerView rvEvaluatetag, @NonNull StarBar star, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.evaluateSubmit = evaluateSubmit;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.numTv = numTv;
    this.remarkEt = remarkEt;
    this.rewardSubmit = rewardSubmit;
    this.rvEvaluatetag = rvEvaluatetag;
    this.star = star;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout params from.
   * Any layout_ attributes on the layout's root are therefore not applied.
   */
  @NonNull
  public static ClientEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to parent
   * directly.
   */
  @NonNull
  public static ClientEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root itself and not the parent. The parent is
    // still used to build the root's layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.client_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout missing any required id fails here
    // at inflation time.
    return bind(root);
  }

  /**
   * Tries the ids in a fixed order and stores each one in id before looking it up. If closeIv is
   * found but evaluateSubmit is not, the loop stops there, no later id is checked, and the message
   * names evaluateSubmit.
   */
  @NonNull
  public static ClientEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.evaluateSubmit;
      LinearLayout evaluateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (evaluateSubmit == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.rewardSubmit;
      Button rewardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rewardSubmit == null) {
        break missingId;
      }

      id = R.id.rv_evaluatetag;
      RecyclerView rvEvaluatetag = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluatetag == null) {
        break missingId;
      }

      id = R.id.star;
      StarBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found. The cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ClientEvaluateBinding((LinearLayout) rootView, closeIv, evaluateSubmit, ivStar1,
          ivStar2, ivStar3, ivStar4, ivStar5, numTv, remarkEt, rewardSubmit, rvEvaluatetag, star,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException makes a wrong layout fail at bind time rather than later,
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
