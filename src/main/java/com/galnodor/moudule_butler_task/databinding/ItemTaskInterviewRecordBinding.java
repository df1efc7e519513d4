/*
 * Holds direct references to the views of the item_task_interview_record layout, so callers can
 * fill a record row without repeated id lookups. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or passes an already inflated view to
 * bind. bind resolves thirty-two child views by id in a fixed order and only then calls the
 * private constructor, so an instance exists only when every view was found. If any lookup fails,
 * no instance is made, and a NullPointerException names the first absent id.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.workorder.view.addImage.AddImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose getRoot is met by returning the RelativeLayout that bind received,
 * typed as RelativeLayout rather than View so callers need no cast.
 */
public final class ItemTaskInterviewRecordBinding implements ViewBinding {
  /**
   * The view passed to bind, kept after a cast to RelativeLayout; it is the object getRoot returns
   * and the view under which all other fields were found.
   */
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and assigned only in the private constructor, which bind
   * calls after all of its null checks pass, so none of these fields is null on a constructed
   * binding.
   */
  public final ImageView audioImage;

  public final LinearLayout audioLayout;

  public final TextView interviewTvGtcontent;

  public final TextView interviewTvJycontent;

  public final TextView interviewTvSqcontent;

  public final LinearLayout llContentFive;

  public final LinearLayout llContentFour;

  public final LinearLayout llContentOne;

  public final LinearLayout llContentSix;

  public final LinearLayout llContentThree;

  public final LinearLayout llContentTwo;

  public final AddImageView taskinterviewitemrecordAiv;

  public final TextView tvContentTime;

  public final TextView tvLineFiveContent;

  public final TextView tvLineFiveTitle;

  public final TextView tvLineFourContent;

  public final TextView tvLineFourTitle;

  public final TextView tvLineOneContent;

  public final TextView tvLineOneTitle;

  public final TextView tvLineSixContent;

  public final TextView tvLineSixTitle;

  public final TextView tvLineThreeContent;

  public final TextView tvLineThreeTitle;

  public final TextView tvLineTwoContent;

  public final TextView tvLineTwoTitle;

  public final TextView tvMainContent;

  public final TextView tvStarContent;

  public final TextView tvTitleLeft;

  public final TextView tvTitleMiddle;

  public final TextView tvTitleRight;

  public final TextView tvTypeContent;

  public final View vTitleDivider;

  /**
   * Private so that only bind can create instances; it stores its arguments unchanged, and the
   * argument order in bind must match this parameter list exactly, because many parameters share
   * the type TextView or LinearLayout and a swapped pair would compile yet wire the wrong view to
   * a field.
   */
  private ItemTaskInterviewRecordBinding(RelativeLayout rootView,
      ImageView audioImage, LinearLayout audioLayout,
      TextView interviewTvGtcontent, TextView interviewTvJycontent,
      TextView interviewTvSqcontent, LinearLayout llContentFive,
      LinearLayout llContentFour, LinearLayout llContentOne,
      LinearLayout llContentSix, LinearLayout llContentThree,
      LinearLayout llContentTwo, AddImageView taskinterviewitemrecordAiv,
      TextView tvContentTime, TextView tvLineFiveContent,
      TextView tvLineFiveTitle, TextView tvLineFourContent,
      TextView tvLineFourTitle, TextView tvLineOneContent,
      TextView tvLineOneTitle, TextView tvLineSixContent,
      TextView tvLineSixTitle, TextView tvLineThreeContent,
      TextView tvLineThreeTitle, TextView tvLineTwoContent,
      TextView tvLineTwoTitle, TextView tvMainContent,
      TextView tvStarContent, TextView tvTitleLeft,
      TextView tvTitleMiddle, TextView tvTitleRight,
      TextView tvTypeContent, View vTitleDivider) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.audioLayout = audioLayout;
    this.interviewTvGtcontent = interviewTvGtcontent;
    this.interviewTvJycontent = interviewTvJycontent;
    this.interviewTvSqcontent = interviewTvSqcontent;
    this.llContentFive = llContentFive;
    this.llContentFour = llContentFour;
    this.llContentOne = llContentOne;
    this.llContentSix = llContentSix;
    this.llContentThree = llContentThree;
    this.llContentTwo = llContentTwo;
    this.taskinterviewitemrecordAiv = taskinterviewitemrecordAiv;
    this.tvContentTime = tvContentTime;
    this.tvLineFiveContent = tvLineFiveContent;
    this.tvLineFiveTitle = tvLineFiveTitle;
    this.tvLineFourContent = tvLineFourContent;
    this.tvLineFourTitle = tvLineFourTitle;
    this.tvLineOneContent = tvLineOneContent;
    this.tvLineOneTitle = tvLineOneTitle;
    this.tvLineSixContent = tvLineSixContent;
    this.tvLineSixTitle = tvLineSixTitle;
    this.tvLineThreeContent = tvLineThreeContent;
    this.tvLineThreeTitle = tvLineThreeTitle;
    this.tvLineTwoContent = tvLineTwoContent;
    this.tvLineTwoTitle = tvLineTwoTitle;
    this.tvMainContent = tvMainContent;
    this.tvStarContent = tvStarContent;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleMiddle = tvTitleMiddle;
    this.tvTitleRight = tvTitleRight;
    this.tvTypeContent = tvTypeContent;
    this.vTitleDivider = vTitleDivider;
  }

  /**
   * Returns the stored root, the same object on every call.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater ignores the
   * root's own layout_ attributes from the XML, so the three-argument form is the one to use when
   * the parent is known.
   */
  public static ItemTaskInterviewRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater but always with attachToRoot false, so the parent only
   * supplies layout params for the root; adding it happens in the next step under the caller's
   * flag.
   */
  public static ItemTaskInterviewRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_interview_record, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a failed lookup throws after addView has
    // already put the root into parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the thirty-two ids; the root itself must be a
   * RelativeLayout or the cast at construction throws ClassCastException, which can only happen
   * after all lookups succeed.
   */
  public static ItemTaskInterviewRecordBinding bind(View rootView) {
    // Holds the id being looked up; it is declared outside the labeled block so that after a break
    // the code below still knows which id was not found.
    int id;
    // The labeled block lets every failed check jump straight to the error path with one break;
    // control cannot fall off its end because the block finishes with a return.
    missingId: {
      id = R.id.audio_image;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view with the right id but an incompatible class throws ClassCastException
      // here instead of reaching the missing-view error.
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView; the break happens at once,
      // so later ids are not looked up.
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.interview_tv_gtcontent;
      TextView interviewTvGtcontent = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvGtcontent == null) {
        break missingId;
      }

      id = R.id.interview_tv_jycontent;
      TextView interviewTvJycontent = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvJycontent == null) {
        break missingId;
      }

      id = R.id.interview_tv_sqcontent;
      TextView interviewTvSqcontent = ViewBindings.findChildViewById(rootView, id);
      if (interviewTvSqcontent == null) {
        break missingId;
      }

      id = R.id.ll_content_five;
      LinearLayout llContentFive = ViewBindings.findChildViewById(rootView, id);
      if (llContentFive == null) {
        break missingId;
      }

      id = R.id.ll_content_four;
      LinearLayout llContentFour = ViewBindings.findChildViewById(rootView, id);
      if (llContentFour == null) {
        break missingId;
      }

      id = R.id.ll_content_one;
      LinearLayout llContentOne = ViewBindings.findChildViewById(rootView, id);
      if (llContentOne == null) {
        break missingId;
      }

      id = R.id.ll_content_six;
      LinearLayout llContentSix = ViewBindings.findChildViewById(rootView, id);
      if (llContentSix == null) {
        break missingId;
      }

      id = R.id.ll_content_three;
      LinearLayout llContentThree = ViewBindings.findChildViewById(rootView, id);
      if (llContentThree == null) {
        break missingId;
      }

      id = R.id.ll_content_two;
      LinearLayout llContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (llContentTwo == null) {
        break missingId;
      }

      id = R.id.taskinterviewitemrecord_aiv;
      AddImageView taskinterviewitemrecordAiv = ViewBindings.findChildViewById(rootView, id);
      if (taskinterviewitemrecordAiv == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are absent only the first in this
      // sequence is reported; for example, with both tv_content_time and tv_main_content absent,
      // the message names tv_content_time.
      id = R.id.tv_content_time;
      TextView tvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_line_five_content;
      TextView tvLineFiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineFiveContent == null) {
        break missingId;
      }

      id = R.id.tv_line_five_title;
      TextView tvLineFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineFiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_four_content;
      TextView tvLineFourContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineFourContent == null) {
        break missingId;
      }

      id = R.id.tv_line_four_title;
      TextView tvLineFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_one_content;
      TextView tvLineOneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOneContent == null) {
        break missingId;
      }

      id = R.id.tv_line_one_title;
      TextView tvLineOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_six_content;
      TextView tvLineSixContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSixContent == null) {
        break missingId;
      }

      id = R.id.tv_line_six_title;
      TextView tvLineSixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSixTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_three_content;
      TextView tvLineThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineThreeContent == null) {
        break missingId;
      }

      id = R.id.tv_line_three_title;
      TextView tvLineThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_two_content;
      TextView tvLineTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTwoContent == null) {
        break missingId;
      }

      id = R.id.tv_line_two_title;
      TextView tvLineTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      TextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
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

      id = R.id.tv_type_content;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      // The last of the thirty-two checks; the local is typed as a plain View, so any view class
      // with this id passes the assignment cast.
      id = R.id.v_title_divider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the arguments follow the constructor's
      // parameter order one for one.
      return new ItemTaskInterviewRecordBinding((RelativeLayout) rootView, audioImage, audioLayout,
          interviewTvGtcontent, interviewTvJycontent, interviewTvSqcontent, llContentFive,
          llContentFour, llContentOne, llContentSix, llContentThree, llContentTwo,
          taskinterviewitemrecordAiv, tvContentTime, tvLineFiveContent, tvLineFiveTitle,
          tvLineFourContent, tvLineFourTitle, tvLineOneContent, tvLineOneTitle, tvLineSixContent,
          tvLineSixTitle, tvLineThreeContent, tvLineThreeTitle, tvLineTwoContent, tvLineTwoTitle,
          tvMainContent, tvStarContent, tvTitleLeft, tvTitleMiddle, tvTitleRight, tvTypeContent,
          vTitleDivider);
    }
    // Runs only after a break; id still holds the value set just before the failed lookup, and
    // getResourceName turns it into the package:type/entry form, so an absent tv_line_one_title
    // yields a message ending in id/tv_line_one_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
