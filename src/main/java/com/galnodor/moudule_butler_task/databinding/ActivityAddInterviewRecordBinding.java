/*
 * Inflates the activity_add_interview_record layout and holds typed, final references to 25 of its
 * child views, so callers can use them without their own lookups. Control runs from inflate, which
 * builds the view tree and optionally attaches it, into bind, which finds each child by id in a
 * fixed order and hands them all to the private constructor. Only bind can reach that constructor,
 * so an instance exists only once every listed child was found, and none of its fields is null.
 * The root LinearLayout stays private and is returned by getRoot.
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

import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;
import com.galnodor.moudule_butler_task.widget.DateTimePickerView;
import com.galnodor.moudule_butler_task.widget.InterviewPersonSelectView;
import com.galnodor.staff.client.widget.StarBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddInterviewRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so callers reach it only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once by the constructor, and holds the view that bind found
   * under the id of the matching snake_case name, for example interviewStarBar from
   * R.id.interview_starBar.
   */
  @NonNull
  public final LinearLayout bottomBtnGroup;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button interviewBtDonot;

  @NonNull
  public final TextView interviewContentFirst;

  @NonNull
  public final TextView interviewContentSeconde;

  @NonNull
  public final TextView interviewContentThird;

  @NonNull
  public final EditText interviewEtContent;

  @NonNull
  public final EditText interviewEtFirst;

  @NonNull
  public final EditText interviewEtSeconde;

  @NonNull
  public final EditText interviewEtThird;

  @NonNull
  public final LinearLayout interviewFirstTips;

  @NonNull
  public final InterviewPersonSelectView interviewPerson;

  @NonNull
  public final AddTextAndImageViewContainDialog interviewPicture;

  @NonNull
  public final LinearLayout interviewSecondeTips;

  @NonNull
  public final StarBar interviewStarBar;

  @NonNull
  public final LinearLayout interviewThirdTips;

  @NonNull
  public final DateTimePickerView interviewTime;

  @NonNull
  public final TextView interviewTvGtshow;

  @NonNull
  public final TextView interviewTvJyshow;

  @NonNull
  public final TextView interviewTvSqshow;

  @NonNull
  public final StringPickerView interviewType;

  @NonNull
  public final ImageView uploadAudio;

  @NonNull
  public final ImageView uploadAudioDel;

  @NonNull
  public final RelativeLayout uploadAudioLayout;

  @NonNull
  public final TextView workerorderFollowUploadvidio;

  /**
   * Private, so instances come only from bind. The parameters follow the same order as the
   * argument list at the end of bind, so adding or removing a view means changing the field, this
   * signature and that call together.
   */
  private ActivityAddInterviewRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnGroup, @NonNull Button btnSubmit,
      @NonNull Button interviewBtDonot, @NonNull TextView interviewContentFirst,
      @NonNull TextView interviewContentSeconde, @NonNull TextView interviewContentThird,
      @NonNull EditText interviewEtContent, @NonNull EditText interviewEtFirst,
      @NonNull EditText interviewEtSeconde, @NonNull EditText interviewEtThird,
      @NonNull LinearLayout interviewFirstTips, @NonNull InterviewPersonSelectView interviewPerson,
      @NonNull AddTextAndImageViewContainDialog interviewPicture,
      @NonNull LinearLayout interviewSecondeTips, @NonNull StarBar interviewStarBar,
      @NonNull LinearLayout interviewThirdTips, @NonNull DateTimePickerView interviewTime,
      @NonNull TextView interviewTvGtshow, @NonNull TextView interviewTvJyshow,
      @NonNull TextView interviewTvSqshow, @NonNull StringPickerView interviewType,
      @NonNull ImageView uploadAudio, @NonNull ImageView uploadAudioDel,
      @NonNull RelativeLayout uploadAudioLayout, @NonNull TextView workerorderFollowUploadvidio) {
    this.rootView = rootView;
    this.bottomBtnGroup = bottomBtnGroup;
    this.btnSubmit = btnSubmit;
    this.interviewBtDonot = interviewBtDonot;
    this.interviewContentFirst = interviewContentFirst;
    this.interviewContentSeconde = interviewContentSeconde;
    this.interviewContentThird = interviewContentThird;
    this.interviewEtContent = interviewEtContent;
    this.interviewEtFirst = interviewEtFirst;
    this.interviewEtSeconde = interviewEtSeconde;
    this.interviewEtThird = interviewEtThird;
    this.interviewFirstTips = interviewFirstTips;
    this.interviewPerson = interviewPerson;
    this.interviewPicture = interviewPicture;
    this.interviewSecondeTips = interviewSecondeTips;
    this.interviewStarBar = interviewStarBar;
    this.interviewThirdTips = interviewThirdTips;
    this.interviewTime = interviewTime;
    this.interviewTvGtshow = interviewTvGtshow;
    this.interviewTvJyshow = interviewTvJyshow;
    this.interviewTvSqshow = interviewTvSqshow;
    this.interviewType = interviewType;
    this.uploadAudio = uploadAudio;
    this.uploadAudioDel = uploadAudioDel;
    this.uploadAudioLayout = uploadAudioLayout;
    this.workerorderFollowUploadvidio = workerorderFollowUploadvidio;
  }

  /**
   * Returns the same object that bind received as rootView, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAddInterviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false, so the inflater uses parent only to build layout
   * params, and then adds the root by hand when attachToParent is true. The add happens before
   * bind, so if the layout lacks a required child, the root is already inside parent when bind
   * throws.
   */
  @NonNull
  public static ActivityAddInterviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_interview_record, parent, false);
    // This path needs a non-null parent: with a null parent and true, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view tree without inflating anything. rootView must be a LinearLayout, or
   * the cast at the end throws ClassCastException, and that happens only after all 25 lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityAddInterviewRecordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return with break. id is assigned
    // before each lookup, so on exit it still holds the id that was not found.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // bottom_btn_group and btn_submit are absent, only bottom_btn_group is named, because the
      // first break skips the rest.
      id = R.id.bottom_btn_group;
      // findChildViewById searches below rootView and yields null when no descendant has the id.
      // Its result goes into the declared type without a check, so a view of a different class
      // under a listed id fails with ClassCastException rather than taking the null path.
      LinearLayout bottomBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnGroup == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.interview_bt_donot;
      Button interviewBtDonot = ViewBindings.findChildViewById(rootView, id);
      if (interviewBtDonot == null) {
        break missingId;
      }

      id = R.id.interview_content_first;
      TextView interviewContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (interviewContentFirst == null) {
        break missingId;
      }

      id = R.id.interview_content_seconde;
      TextView interviewContentSeconde = ViewBindings.findChildViewById(rootView, id);
      if (interviewContentSeconde == null) {
        break missingId;
      }

      id = R.id.interview_content_third;
      TextView interviewContentThird = ViewBindings.findChildViewById(rootView, id);
      if (interviewContentThird == null) {
        break missingId;
      }

      id = R.id.interview_et_content;
      EditText interviewEtContent = ViewBindings.findChildViewById(rootView, id);
      if (interviewEtContent == null) {
        break missingId;
      }

      id = R.id.interview_et_first;
      EditText interviewEtFirst = ViewBindings.findChildViewById(rootView, id);
      if (interviewEtFirst == null) {
        break missingId;
      }

      id = R.id.interview_et_seconde;
      EditText interviewEtSeconde = ViewBindings.findChildViewById(rootView, id);
      if (interviewEtSeconde == null) {
        break missingId;
      }

      id = R.id.interview_et_third;
      EditText interviewEtThird = ViewBindings.findChildViewById(rootView, id);
      if (interviewEtThird == null) {
        break missingId;
      }

      id = R.id.interview_first_tips;
      LinearLayout interviewFirstTips = ViewBindings.findChildViewById(rootView, id);
      if (interviewFirstTips == null) {
        break missingId;
      }

      id = R.id.interview_person;
      InterviewPersonSelectView interviewPerson = ViewBindings.findChildViewById(rootView, id);
      if (interviewPerson == null) {
        break missingId;
      }

      id = R.id.interview_picture;
      AddTextAndImageViewContainDialog interviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (interviewPicture == null) {
        break missingId;
      }

      id = R.id.interview_seconde_tips;
      LinearLayout interviewSecondeTips = ViewBindings.findChildViewById(rootView, id);
      if (interviewSecondeTips == null) {
        break missingId;
      }

      id = R.id.interview_starBar;
      StarBar interviewStarBar = ViewBindings.findChildViewById(rootView, id);
      if (interviewStarBar == null) {
        break missingId;
      }

      id = R.id.interview_third_tips;
      LinearLayout interviewThirdTips = ViewBindings.findChildViewById(rootView, id);
      if (interviewThirdTips == null) {
        break missingId;
      }

      id = R.id.interview_time;
      DateTimePickerView interviewTime = ViewBindings.findChildViewById(rootView, id);
      if (interviewTime == null) {
        break missingId;
      }

      id = R.id.interview_tv_gtshow;
      TextView interviewTvGtshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvGtshow == null) {
        break missingId;
      }

      id = R.id.interview_tv_jyshow;
      TextView interviewTvJyshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvJyshow == null) {
        break missingId;
      }

      id = R.id.interview_tv_sqshow;
      TextView interviewTvSqshow = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvSqshow == null) {
        break missingId;
      }

      id = R.id.interview_type;
      StringPickerView interviewType = ViewBindings.findChildViewById(rootView, id);
      if (interviewType == null) {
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

      // Last lookup; only when this one also succeeds does control reach the constructor call
      // below.
      id = R.id.workerorder_follow_uploadvidio;
      TextView workerorderFollowUploadvidio = ViewBindings.findChildViewById(rootView, id);
      if (workerorderFollowUploadvidio == null) {
        break missingId;
      }

      // Passes rootView, cast to LinearLayout, as the root, followed by each found child in
      // constructor-parameter order.
      return new ActivityAddInterviewRecordBinding((LinearLayout) rootView, bottomBtnGroup,
          btnSubmit, interviewBtDonot, interviewContentFirst, interviewContentSeconde,
          interviewContentThird, interviewEtContent, interviewEtFirst, interviewEtSeconde,
          interviewEtThird, interviewFirstTips, interviewPerson, interviewPicture,
          interviewSecondeTips, interviewStarBar, interviewThirdTips, interviewTime,
          interviewTvGtshow, interviewTvJyshow, interviewTvSqshow, interviewType, uploadAudio,
          uploadAudioDel, uploadAudioLayout, workerorderFollowUploadvidio);
    }
    // Reached only through break. getResourceName turns the saved id into a name of the form
    // package:type/entry, for example one ending in id/upload_audio_del when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the fixed prefix plus that name;
    // nothing is returned, and no partial binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
