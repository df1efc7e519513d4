/*
 * Holds typed references to the views of the fragment_interview_todo_task_info layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind. bind looks up twenty-eight views by id
 * under the root, then either builds the binding through the private constructor or throws an
 * exception that names the first id it could not find. Callers get an instance only from inflate
 * or bind, and every public field is final and non-null from then on. getRoot hands back the
 * inflated root, which the caller attaches or returns as the fragment's view.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;
import com.galnodor.moudule_butler_task.widget.DateTimePickerView;
import com.galnodor.moudule_butler_task.widget.InterviewPersonSelectView;

public final class FragmentInterviewTodoTaskInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * inflated root to that class before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * aaiv is the first id bind checks, so when it is absent the error names aaiv even if later
   * views are also missing.
   */
  @NonNull
  public final AddTextAndImageViewContainDialog aaiv;

  @NonNull
  public final CommentsWithImgView cwiv;

  @NonNull
  public final DateTimePickerView dtpvInterviewTime;

  @NonNull
  public final Button interviewBtDonot;

  @NonNull
  public final EditText interviewEtContent;

  @NonNull
  public final EditText interviewEtGtshow;

  @NonNull
  public final EditText interviewEtJyshow;

  @NonNull
  public final EditText interviewEtSqshow;

  /** 第一颗星 */
  @NonNull
  public final ImageView interviewImvStar1;

  /** 第二颗星 */
  @NonNull
  public final ImageView interviewImvStar2;

  /** 第三颗星 */
  @NonNull
  public final ImageView interviewImvStar3;

  /** 第四颗星 */
  @NonNull
  public final ImageView interviewImvStar4;

  /** 第五颗星 */
  @NonNull
  public final ImageView interviewImvStar5;

  /**
   * Like the other public fields, this is assigned once in the constructor and never reassigned.
   * The binding only holds these layouts; it never shows, hides or fills them, so that logic
   * belongs to the code using the binding.
   */
  @NonNull
  public final LinearLayout interviewLinGtshow;

  @NonNull
  public final LinearLayout interviewLinJyshow;

  @NonNull
  public final LinearLayout interviewLinSqshow;

  @NonNull
  public final TextView interviewTvGtshow;

  @NonNull
  public final TextView interviewTvGttag;

  @NonNull
  public final TextView interviewTvJyshow;

  @NonNull
  public final TextView interviewTvJytag;

  @NonNull
  public final TextView interviewTvSqshow;

  @NonNull
  public final TextView interviewTvSqtag;

  /**
   * psv and spvInterviewType are checked after all the TextView fields, so a missing view earlier
   * in bind's order is reported before either of them.
   */
  @NonNull
  public final InterviewPersonSelectView psv;

  @NonNull
  public final StringPickerView spvInterviewType;

  @NonNull
  public final ImageView uploadAudio;

  @NonNull
  public final ImageView uploadAudioDel;

  @NonNull
  public final RelativeLayout uploadAudioLayout;

  @NonNull
  public final TextView workerorderFollowUploadvidio;

  /**
   * Private, so bind is the only way to build one. It stores the given references without checking
   * them and relies on bind having rejected every null. The parameter order must stay in step with
   * the argument list of the new call in bind, or views of the same type would land in the wrong
   * fields.
   */
  private FragmentInterviewTodoTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AddTextAndImageViewContainDialog aaiv, @NonNull CommentsWithImgView cwiv,
      @NonNull DateTimePickerView dtpvInterviewTime, @NonNull Button interviewBtDonot,
      @NonNull EditText interviewEtContent, @NonNull EditText interviewEtGtshow,
      @NonNull EditText interviewEtJyshow, @NonNull EditText interviewEtSqshow,
      @NonNull ImageView interviewImvStar1, @NonNull ImageView interviewImvStar2,
      @NonNull ImageView interviewImvStar3, @NonNull ImageView interviewImvStar4,
      @NonNull ImageView interviewImvStar5, @NonNull LinearLayout interviewLinGtshow,
      @NonNull LinearLayout interviewLinJyshow, @NonNull LinearLayout interviewLinSqshow,
      @NonNull TextView interviewTvGtshow, @NonNull TextView interviewTvGttag,
      @NonNull TextView interviewTvJyshow, @NonNull TextView interviewTvJytag,
      @NonNull TextView interviewTvSqshow, @NonNull TextView interviewTvSqtag,
      @NonNull InterviewPersonSelectView psv, @NonNull StringPickerView spvInterviewType,
      @NonNull ImageView uploadAudio, @NonNull ImageView uploadAudioDel,
      @NonNull RelativeLayout uploadAudioLayout, @NonNull TextView workerorderFollowUploadvidio) {
    // The same view objects from the inflated tree are stored, not copies, so changes made through
    // a field show on screen.
    this.rootView = rootView;
    this.aaiv = aaiv;
    this.cwiv = cwiv;
    this.dtpvInterviewTime = dtpvInterviewTime;
    this.interviewBtDonot = interviewBtDonot;
    this.interviewEtContent = interviewEtContent;
    this.interviewEtGtshow = interviewEtGtshow;
    this.interviewEtJyshow = interviewEtJyshow;
    this.interviewEtSqshow = interviewEtSqshow;
    this.interviewImvStar1 = interviewImvStar1;
    this.interviewImvStar2 = interviewImvStar2;
    this.interviewImvStar3 = interviewImvStar3;
    this.interviewImvStar4 = interviewImvStar4;
    this.interviewImvStar5 = interviewImvStar5;
    this.interviewLinGtshow = interviewLinGtshow;
    this.interviewLinJyshow = interviewLinJyshow;
    this.interviewLinSqshow = interviewLinSqshow;
    this.interviewTvGtshow = interviewTvGtshow;
    this.interviewTvGttag = interviewTvGttag;
    this.interviewTvJyshow = interviewTvJyshow;
    this.interviewTvJytag = interviewTvJytag;
    this.interviewTvSqshow = interviewTvSqshow;
    this.interviewTvSqtag = interviewTvSqtag;
    this.psv = psv;
    this.spvInterviewType = spvInterviewType;
    this.uploadAudio = uploadAudio;
    this.uploadAudioDel = uploadAudioDel;
    this.uploadAudioLayout = uploadAudioLayout;
    this.workerorderFollowUploadvidio = workerorderFollowUploadvidio;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same object that inflate produced or
   * that the caller gave to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is therefore created with no
   * parent to take layout parameters from, and the caller must add it to a container or return it
   * as the fragment's view.
   */
  @NonNull
  public static FragmentInterviewTodoTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewTodoTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches. The parent, when given, is still
    // used to build layout parameters for the root. Attaching is then done by hand below, so the
    // returned root is the layout's own LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_interview_todo_task_info, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so a
    // true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so the missing-view check runs the same way however the root
    // was made.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere from this layout. Each lookup runs
   * ViewBindings.findChildViewById under rootView, and a view that matches none of the expected
   * ids is never bound.
   */
  @NonNull
  public static FragmentInterviewTodoTaskInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // The labeled block turns every failed lookup into a jump past the return straight to the
    // throw, so only a complete set of views reaches the constructor.
    missingId: {
      // The lookup order here decides which id is reported. For example, if both cwiv and psv were
      // missing, the message would name cwiv, because the break happens at the first null.
      id = R.id.aaiv;
      AddTextAndImageViewContainDialog aaiv = ViewBindings.findChildViewById(rootView, id);
      if (aaiv == null) {
        break missingId;
      }

      id = R.id.cwiv;
      CommentsWithImgView cwiv = ViewBindings.findChildViewById(rootView, id);
      if (cwiv == null) {
        break missingId;
      }

      id = R.id.dtpv_interview_time;
      DateTimePickerView dtpvInterviewTime = ViewBindings.findChildViewById(rootView, id);
      if (dtpvInterviewTime == null) {
        break missingId;
      }

      id = R.id.interview_bt_donot;
      Button interviewBtDonot = ViewBindings.findChildViewById(rootView, id);
      if (interviewBtDonot == null) {
        break missingId;
      }

      id = R.id.interview_et_content;
      EditText interviewEtContent = ViewBindings.findChildViewById(rootView, id);
      if (interviewEtContent == null) {
        break missingId;
      }

      id = R.id.interview_et_gtshow;
      EditText interviewEtGtshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewEtGtshow == null) {
        break missingId;
      }

      id = R.id.interview_et_jyshow;
      EditText interviewEtJyshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewEtJyshow == null) {
        break missingId;
      }

      id = R.id.interview_et_sqshow;
      EditText interviewEtSqshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewEtSqshow == null) {
        break missingId;
      }

      // The five star images are checked in order from star1 to star5, so a missing star3 is
      // reported even when star4 and star5 are present.
      id = R.id.interview_imv_star1;
      ImageView interviewImvStar1 = ViewBindings.findChildViewById(rootView, id);
      if (interviewImvStar1 == null) {
        break missingId;
      }

      id = R.id.interview_imv_star2;
      ImageView interviewImvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (interviewImvStar2 == null) {
        break missingId;
      }

      id = R.id.interview_imv_star3;
      ImageView interviewImvStar3 = ViewBindings.findChildViewById(rootView, id);
      if (interviewImvStar3 == null) {
        break missingId;
      }

      id = R.id.interview_imv_star4;
      ImageView interviewImvStar4 = ViewBindings.findChildViewById(rootView, id);
      if (interviewImvStar4 == null) {
        break missingId;
      }

      id = R.id.interview_imv_star5;
      ImageView interviewImvStar5 = ViewBindings.findChildViewById(rootView, id);
      if (interviewImvStar5 == null) {
        break missingId;
      }

      id = R.id.interview_lin_gtshow;
      LinearLayout interviewLinGtshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewLinGtshow == null) {
        break missingId;
      }

      id = R.id.interview_lin_jyshow;
      LinearLayout interviewLinJyshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewLinJyshow == null) {
        break missingId;
      }

      id = R.id.interview_lin_sqshow;
      LinearLayout interviewLinSqshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewLinSqshow == null) {
        break missingId;
      }

      id = R.id.interview_tv_gtshow;
      TextView interviewTvGtshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvGtshow == null) {
        break missingId;
      }

      id = R.id.interview_tv_gttag;
      TextView interviewTvGttag = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvGttag == null) {
        break missingId;
      }

      id = R.id.interview_tv_jyshow;
      TextView interviewTvJyshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvJyshow == null) {
        break missingId;
      }

      id = R.id.interview_tv_jytag;
      TextView interviewTvJytag = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvJytag == null) {
        break missingId;
      }

      id = R.id.interview_tv_sqshow;
      TextView interviewTvSqshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvSqshow == null) {
        break missingId;
      }

      id = R.id.interview_tv_sqtag;
      TextView interviewTvSqtag = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvSqtag == null) {
        break missingId;
      }

      id = R.id.psv;
      InterviewPersonSelectView psv = ViewBindings.findChildViewById(rootView, id);
      if (psv == null) {
        break missingId;
      }

      id = R.id.spv_interview_type;
      StringPickerView spvInterviewType = ViewBindings.findChildViewById(rootView, id);
      if (spvInterviewType == null) {
        break missingId;
      }

      id = R.id.upload_audio;
      ImageView uploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (uploadAudio == null) {
        break missingId;
      }

      id = R.id.upload_audio_del;
      ImageView uploadAudioDel = ViewBindings.findChildViewById(rootView, id);
      if (uploadAudioDel == null) {
        break missingId;
      }

      id = R.id.upload_audio_layout;
      RelativeLayout uploadAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadAudioLayout == null) {
        break missingId;
      }

      id = R.id.workerorder_follow_uploadvidio;
      TextView workerorderFollowUploadvidio = ViewBindings.findChildViewById(rootView, id);
      if (workerorderFollowUploadvidio == null) {
        break missingId;
      }

      // The cast runs only after all twenty-eight lookups succeed. A root that is not a
      // LinearLayout would therefore fail here with a ClassCastException rather than the
      // missing-view message.
      return new FragmentInterviewTodoTaskInfoBinding((LinearLayout) rootView, aaiv, cwiv,
          dtpvInterviewTime, interviewBtDonot, interviewEtContent, interviewEtGtshow,
          interviewEtJyshow, interviewEtSqshow, interviewImvStar1, interviewImvStar2,
          interviewImvStar3, interviewImvStar4, interviewImvStar5, interviewLinGtshow,
          interviewLinJyshow, interviewLinSqshow, interviewTvGtshow, interviewTvGttag,
          interviewTvJyshow, interviewTvJytag, interviewTvSqshow, interviewTvSqtag, psv,
          spvInterviewType, uploadAudio, uploadAudioDel, uploadAudioLayout,
          workerorderFollowUploadvidio);
    }
    // Only reached through a break, when id holds the first id whose lookup returned null.
    // getResourceName turns that integer into its full package:type/entry name, so a missing
    // interview_tv_jytag yields a message ending in ":id/interview_tv_jytag".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, which is why every caller can
    // treat the returned binding and its fields as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
