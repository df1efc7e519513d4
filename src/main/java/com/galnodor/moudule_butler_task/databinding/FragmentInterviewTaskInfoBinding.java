/*
 * Binds the fragment_interview_task_info layout to twenty-one typed child fields plus a
 * LinearLayout root. The child views cover an interview's details, a type row, a valid or
 * not-valid radio choice, a service-score section, a media list, an editable text field and two
 * action buttons. The inflate methods build the tree and hand it to bind. bind looks up each id in
 * a fixed order and constructs the object only when all of them are found, so every public field
 * is non-null for the life of the binding. Callers read and write the widgets directly through
 * these final fields, and getRoot gives the view to return from a fragment.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.moudule_butler_task.R;

public final class FragmentInterviewTaskInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id names bottom_btn_layout and btn_add_interview_record also appear in
   * FragmentInterviewRecordBinding, but each bind only searches below its own root, so the two
   * layouts do not interfere.
   */
  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnAddInterviewRecord;

  @NonNull
  public final Button btnCreateWorkOrder;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final RecyclerView imageAudioRv;

  @NonNull
  public final TextView interviewIdentityTv;

  @NonNull
  public final EditText interviewInfoEtContent;

  @NonNull
  public final TextView interviewPersonTv;

  @NonNull
  public final TextView interviewTimeTv;

  @NonNull
  public final TextView interviewTvGtcontent;

  @NonNull
  public final RelativeLayout interviewTypeLayout;

  @NonNull
  public final TextView interviewTypeTv;

  /**
   * The group and the two radio buttons below are bound separately; this class does not itself
   * link them or read a checked state.
   */
  @NonNull
  public final RadioGroup isValidInterviewRg;

  @NonNull
  public final TextView noInterviewRecord;

  @NonNull
  public final RadioButton notValidInterviewRb;

  @NonNull
  public final LinearLayout serviceScoreLayout;

  @NonNull
  public final TextView serviceScoreTv;

  @NonNull
  public final TextView standedTv;

  @NonNull
  public final RadioButton validInterviewRb;

  private FragmentInterviewTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnAddInterviewRecord,
      @NonNull Button btnCreateWorkOrder, @NonNull ScrollView contentLayout,
      @NonNull TextView endTimeTv, @NonNull LinearLayout fileLayout,
      @NonNull RecyclerView imageAudioRv, @NonNull TextView interviewIdentityTv,
      @NonNull EditText interviewInfoEtContent, @NonNull TextView interviewPersonTv,
      @NonNull TextView interviewTimeTv, @NonNull TextView interviewTvGtcontent,
      @NonNull RelativeLayout interviewTypeLayout, @NonNull TextView interviewTypeTv,
      @NonNull RadioGroup isValidInterviewRg, @NonNull TextView noInterviewRecord,
      @NonNull RadioButton notValidInterviewRb, @NonNull LinearLayout serviceScoreLayout,
      @NonNull TextView serviceScoreTv, @NonNull TextView standedTv,
      @NonNull RadioButton validInterviewRb) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnAddInterviewRecord = btnAddInterviewRecord;
    this.btnCreateWorkOrder = btnCreateWorkOrder;
    this.contentLayout = contentLayout;
    this.endTimeTv = endTimeTv;
    this.fileLayout = fileLayout;
    this.imageAudioRv = imageAudioRv;
    this.interviewIdentityTv = interviewIdentityTv;
    this.interviewInfoEtContent = interviewInfoEtContent;
    this.interviewPersonTv = interviewPersonTv;
    this.interviewTimeTv = interviewTimeTv;
    this.interviewTvGtcontent = interviewTvGtcontent;
    this.interviewTypeLayout = interviewTypeLayout;
    this.interviewTypeTv = interviewTypeTv;
    this.isValidInterviewRg = isValidInterviewRg;
    this.noInterviewRecord = noInterviewRecord;
    this.notValidInterviewRb = notValidInterviewRb;
    this.serviceScoreLayout = serviceScoreLayout;
    this.serviceScoreTv = serviceScoreTv;
    this.standedTv = standedTv;
    this.validInterviewRb = validInterviewRb;
  }

  @NonNull
  public static FragmentInterviewTaskInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order of their resource names, from bottom_btn_layout to
    // valid_interview_rb, and the first null ends the search. For example, if both content_layout
    // and standed_tv are absent, the loop stops at the fourth lookup and only content_layout is
    // reported; standed_tv is never examined.
    missingId: {
      id = R.id.bottom_btn_layout;
      // findChildViewById returns null either when no descendant carries the id or when rootView
      // has no children to search, and both cases lead to the same missing-view error.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_interview_record;
      Button btnAddInterviewRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInterviewRecord == null) {
        break missingId;
      }

      id = R.id.btn_create_work_order;
      Button btnCreateWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWorkOrder == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.image_audio_rv;
      // A view found under the right id but of another class would fail the implicit cast of this
      // assignment with ClassCastException, not with the missing-view message.
      RecyclerView imageAudioRv = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioRv == null) {
        break missingId;
      }

      id = R.id.interview_identity_tv;
      TextView interviewIdentityTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewIdentityTv == null) {
        break missingId;
      }

      id = R.id.interview_info_et_content;
      EditText interviewInfoEtContent = ViewBindings.findChildViewById(rootView, id);
      if (interviewInfoEtContent == null) {
        break missingId;
      }

      id = R.id.interview_person_tv;
      TextView interviewPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewPersonTv == null) {
        break missingId;
      }

      id = R.id.interview_time_tv;
      TextView interviewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewTimeTv == null) {
        break missingId;
      }

      id = R.id.interview_tv_gtcontent;
      TextView interviewTvGtcontent = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvGtcontent == null) {
        break missingId;
      }

      id = R.id.interview_type_layout;
      RelativeLayout interviewTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewTypeLayout == null) {
        break missingId;
      }

      id = R.id.interview_type_tv;
      TextView interviewTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewTypeTv == null) {
        break missingId;
      }

      id = R.id.is_valid_interview_rg;
      RadioGroup isValidInterviewRg = ViewBindings.findChildViewById(rootView, id);
      if (isValidInterviewRg == null) {
        break missingId;
      }

      id = R.id.no_interview_record;
      TextView noInterviewRecord = ViewBindings.findChildViewById(rootView, id);
      if (noInterviewRecord == null) {
        break missingId;
      }

      id = R.id.not_valid_interview_rb;
      RadioButton notValidInterviewRb = ViewBindings.findChildViewById(rootView, id);
      if (notValidInterviewRb == null) {
        break missingId;
      }

      id = R.id.service_score_layout;
      LinearLayout serviceScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceScoreLayout == null) {
        break missingId;
      }

      id = R.id.service_score_tv;
      TextView serviceScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceScoreTv == null) {
        break missingId;
      }

      id = R.id.standed_tv;
      TextView standedTv = ViewBindings.findChildViewById(rootView, id);
      if (standedTv == null) {
        break missingId;
      }

      id = R.id.valid_interview_rb;
      RadioButton validInterviewRb = ViewBindings.findChildViewById(rootView, id);
      if (validInterviewRb == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a LinearLayout still passes all
      // twenty-one child lookups before failing with ClassCastException.
      return new FragmentInterviewTaskInfoBinding((LinearLayout) rootView, bottomBtnLayout,
          btnAddInterviewRecord, btnCreateWorkOrder, contentLayout, endTimeTv, fileLayout,
          imageAudioRv, interviewIdentityTv, interviewInfoEtContent, interviewPersonTv,
          interviewTimeTv, interviewTvGtcontent, interviewTypeLayout, interviewTypeTv,
          isValidInterviewRg, noInterviewRecord, notValidInterviewRb, serviceScoreLayout,
          serviceScoreTv, standedTv, validInterviewRb);
    }
    // id still holds the value assigned just before the failing lookup, which is why each step
    // writes id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for the missing view so that the failure surfaces at bind time
    // with the resource name, rather than later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentInterviewTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater; parent, when given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_interview_task_info, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent; calling with a null parent and true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, not a copy, so changes to it are visible
    // wherever the view is shown.
    return rootView;
  }
}
