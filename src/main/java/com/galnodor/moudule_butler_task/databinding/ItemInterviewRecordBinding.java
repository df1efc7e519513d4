/*
 * Wraps the item_interview_record layout. Its root is a LinearLayout with thirteen children found
 * by id: an ImageView, a nested LinearLayout, an AddImageView, a plain View and nine TextViews.
 * Both inflate overloads go through bind, which looks up the ids in a fixed order and throws on
 * the first missing one, so each child field is non-null once built. itemInterviewRecordLayout is
 * not a child lookup but the root itself, so it and getRoot refer to one object.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.workorder.view.addImage.AddImageView;

public final class ItemInterviewRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView interviewPersonTv;

  @NonNull
  public final TextView interviewScoreTv;

  @NonNull
  public final TextView interviewTvGtcontent;

  @NonNull
  public final TextView intervieweeIdentityTv;

  /**
   * This is the same object as rootView, because bind fills it from a cast of the root and not
   * from a lookup. A change made through either reference affects one view.
   */
  @NonNull
  public final LinearLayout itemInterviewRecordLayout;

  /**
   * The view at taskinterviewitemrecord_aiv must be this workorder class or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AddImageView taskinterviewitemrecordAiv;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvStarContent;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleMiddle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Declared as a plain View, so any view class found at v_title_divider is accepted by bind.
   */
  @NonNull
  public final View vTitleDivider;

  private ItemInterviewRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioImage, @NonNull LinearLayout audioLayout,
      @NonNull TextView interviewPersonTv, @NonNull TextView interviewScoreTv,
      @NonNull TextView interviewTvGtcontent, @NonNull TextView intervieweeIdentityTv,
      @NonNull LinearLayout itemInterviewRecordLayout, @NonNull AddImageView taskinterviewitemrecordAiv,
      @NonNull TextView tvContentTime, @NonNull TextView tvStarContent,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleMiddle, @NonNull TextView tvTitleRight,
      @NonNull View vTitleDivider) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.audioLayout = audioLayout;
    this.interviewPersonTv = interviewPersonTv;
    this.interviewScoreTv = interviewScoreTv;
    this.interviewTvGtcontent = interviewTvGtcontent;
    this.intervieweeIdentityTv = intervieweeIdentityTv;
    this.itemInterviewRecordLayout = itemInterviewRecordLayout;
    this.taskinterviewitemrecordAiv = taskinterviewitemrecordAiv;
    this.tvContentTime = tvContentTime;
    this.tvStarContent = tvStarContent;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleMiddle = tvTitleMiddle;
    this.tvTitleRight = tvTitleRight;
    this.vTitleDivider = vTitleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the root returned by the inflater is the
    // layout root even when a parent is given. Passing attachToParent true with a null parent
    // cannot succeed.
    View root = inflater.inflate(R.layout.item_interview_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported by resource name.
    int id;
    // Each null lookup breaks out of this block with id still set to its own id. For example, if
    // tv_star_content is missing, the eight lookups before it succeed, the message names
    // tv_star_content, and the four ids after it are never checked.
    missingId: {
      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.interview_person_tv;
      TextView interviewPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewPersonTv == null) {
        break missingId;
      }

      id = R.id.interview_score_tv;
      TextView interviewScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewScoreTv == null) {
        break missingId;
      }

      id = R.id.interview_tv_gtcontent;
      TextView interviewTvGtcontent = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvGtcontent == null) {
        break missingId;
      }

      id = R.id.interviewee_identity_tv;
      TextView intervieweeIdentityTv = ViewBindings.findChildViewById(rootView, id);
      if (intervieweeIdentityTv == null) {
        break missingId;
      }

      // Takes the root itself with no lookup and leaves id unchanged. Because the cast runs here,
      // a root that is not a LinearLayout throws ClassCastException after the first six ids are
      // found but before taskinterviewitemrecord_aiv is checked.
      LinearLayout itemInterviewRecordLayout = (LinearLayout) rootView;

      id = R.id.taskinterviewitemrecord_aiv;
      AddImageView taskinterviewitemrecordAiv = ViewBindings.findChildViewById(rootView, id);
      if (taskinterviewitemrecordAiv == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      TextView tvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_star_content;
      TextView tvStarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStarContent == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_middle;
      TextView tvTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.v_title_divider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Both casts act on the same object, so
      // getRoot and itemInterviewRecordLayout return the same view.
      return new ItemInterviewRecordBinding((LinearLayout) rootView, audioImage, audioLayout,
          interviewPersonTv, interviewScoreTv, interviewTvGtcontent, intervieweeIdentityTv,
          itemInterviewRecordLayout, taskinterviewitemrecordAiv, tvContentTime, tvStarContent,
          tvTitleLeft, tvTitleMiddle, tvTitleRight, vTitleDivider);
    }
    // Reached only through a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
