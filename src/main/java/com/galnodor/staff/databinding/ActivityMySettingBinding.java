/*
 * Holds typed references to the views of the activity_my_setting layout: a LinearLayout root,
 * thirty-three child views and one nested binding for the view found under setting_titlebar. The
 * child views are thirteen ConstraintLayouts, seven ImageViews and thirteen TextViews. Instances
 * come only from bind, reached directly or through either inflate overload, and bind checks every
 * lookup before construction, so all fields are non-null and fixed afterward. The settingTitlebar
 * field is a ToobarBinding rather than a View, so callers reach that part of the screen through
 * the nested binding instead of through this class.
 */
package com.galnodor.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.databinding.ToobarBinding;
import com.galnodor.staff.R;

public final class ActivityMySettingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the passed root to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named from the ID Infolayout_bbgx with its leading capital kept, as are the other eight
   * Infolayout fields; they are still ordinary instance fields, not types.
   */
  @NonNull
  public final ConstraintLayout InfolayoutBbgx;

  @NonNull
  public final ConstraintLayout InfolayoutGuide;

  @NonNull
  public final ConstraintLayout InfolayoutICP;

  @NonNull
  public final ConstraintLayout InfolayoutNotify;

  @NonNull
  public final ConstraintLayout InfolayoutQcsj;

  @NonNull
  public final ConstraintLayout InfolayoutSetpwd;

  @NonNull
  public final ConstraintLayout InfolayoutWtfk;

  @NonNull
  public final ConstraintLayout InfolayoutYybb;

  @NonNull
  public final ConstraintLayout InfolayoutZdhc;

  @NonNull
  public final ConstraintLayout about;

  @NonNull
  public final ConstraintLayout closeAccount;

  @NonNull
  public final ImageView iconrightSetpwd;

  @NonNull
  public final ImageView iconswitchWtfk;

  @NonNull
  public final ImageView iconswitchYybb;

  @NonNull
  public final ImageView iconswitchZdhc;

  /**
   * Lower-case i here, unlike the nine Infolayout fields, following its ID infolayout_aboutupdate;
   * code that refers to these fields must match the case exactly.
   */
  @NonNull
  public final ConstraintLayout infolayoutAboutupdate;

  @NonNull
  public final ConstraintLayout logOut;

  @NonNull
  public final TextView mysettingTvVersioninfo;

  @NonNull
  public final ImageView settingGuideArrow;

  @NonNull
  public final TextView settingGuideContent;

  @NonNull
  public final ImageView settingGuideHelp;

  @NonNull
  public final ImageView settingNotifyArrow;

  @NonNull
  public final TextView settingNotifyContent;

  @NonNull
  public final TextView settingNotifyRun;

  @NonNull
  public final TextView settingNotifyState;

  @NonNull
  public final TextView settingNotifyTitle;

  /**
   * Holds the nested binding built in bind from the view under setting_titlebar, not the raw view
   * itself.
   */
  @NonNull
  public final ToobarBinding settingTitlebar;

  @NonNull
  public final TextView settingYybbContent;

  @NonNull
  public final TextView settingYybbTitle;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textViewBbgx;

  @NonNull
  public final TextView textViewICP;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewQcsj;

  /**
   * Parameter order must match the argument order of the single call in bind; many parameters
   * share a type, so a swapped pair would compile yet bind the wrong view to a field.
   */
  private ActivityMySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout InfolayoutBbgx, @NonNull ConstraintLayout InfolayoutGuide,
      @NonNull ConstraintLayout InfolayoutICP, @NonNull ConstraintLayout InfolayoutNotify,
      @NonNull ConstraintLayout InfolayoutQcsj, @NonNull ConstraintLayout InfolayoutSetpwd,
      @NonNull ConstraintLayout InfolayoutWtfk, @NonNull ConstraintLayout InfolayoutYybb,
      @NonNull ConstraintLayout InfolayoutZdhc, @NonNull ConstraintLayout about,
      @NonNull ConstraintLayout closeAccount, @NonNull ImageView iconrightSetpwd,
      @NonNull ImageView iconswitchWtfk, @NonNull ImageView iconswitchYybb,
      @NonNull ImageView iconswitchZdhc, @NonNull ConstraintLayout infolayoutAboutupdate,
      @NonNull ConstraintLayout logOut, @NonNull TextView mysettingTvVersioninfo,
      @NonNull ImageView settingGuideArrow, @NonNull TextView settingGuideContent,
      @NonNull ImageView settingGuideHelp, @NonNull ImageView settingNotifyArrow,
      @NonNull TextView settingNotifyContent, @NonNull TextView settingNotifyRun,
      @NonNull TextView settingNotifyState, @NonNull TextView settingNotifyTitle,
      @NonNull ToobarBinding settingTitlebar, @NonNull TextView settingYybbContent,
      @NonNull TextView settingYybbTitle, @NonNull TextView textView35,
      @NonNull TextView textViewBbgx, @NonNull TextView textViewICP,
      @NonNull TextView textViewLogout, @NonNull TextView textViewQcsj) {
    this.rootView = rootView;
    this.InfolayoutBbgx = InfolayoutBbgx;
    this.InfolayoutGuide = InfolayoutGuide;
    this.InfolayoutICP = InfolayoutICP;
    this.InfolayoutNotify = InfolayoutNotify;
    this.InfolayoutQcsj = InfolayoutQcsj;
    this.InfolayoutSetpwd = InfolayoutSetpwd;
    this.InfolayoutWtfk = InfolayoutWtfk;
    this.InfolayoutYybb = InfolayoutYybb;
    this.InfolayoutZdhc = InfolayoutZdhc;
    this.about = about;
    this.closeAccount = closeAccount;
    this.iconrightSetpwd = iconrightSetpwd;
    this.iconswitchWtfk = iconswitchWtfk;
    this.iconswitchYybb = iconswitchYybb;
    this.iconswitchZdhc = iconswitchZdhc;
    this.infolayoutAboutupdate = infolayoutAboutupdate;
    this.logOut = logOut;
    this.mysettingTvVersioninfo = mysettingTvVersioninfo;
    this.settingGuideArrow = settingGuideArrow;
    this.settingGuideContent = settingGuideContent;
    this.settingGuideHelp = settingGuideHelp;
    this.settingNotifyArrow = settingNotifyArrow;
    this.settingNotifyContent = settingNotifyContent;
    this.settingNotifyRun = settingNotifyRun;
    this.settingNotifyState = settingNotifyState;
    this.settingNotifyTitle = settingNotifyTitle;
    this.settingTitlebar = settingTitlebar;
    this.settingYybbContent = settingYybbContent;
    this.settingYybbTitle = settingYybbTitle;
    this.textView35 = textView35;
    this.textViewBbgx = textViewBbgx;
    this.textViewICP = textViewICP;
    this.textViewLogout = textViewLogout;
    this.textViewQcsj = textViewQcsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, never a copy.
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for its type; attachToRoot
    // stays false so the view is added at most once, in the step below.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view's ID, and
    // success returns from inside, so the lines after the block run only on failure. Example: if
    // the first eight Infolayout views are found but Infolayout_zdhc is not, id is
    // R.id.Infolayout_zdhc at the break and the exception names it.
    missingId: {
      // Lookups run in this fixed order and the first miss ends the search, so when several views
      // are absent only the earliest in this sequence is reported.
      id = R.id.Infolayout_bbgx;
      ConstraintLayout InfolayoutBbgx = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutBbgx == null) {
        break missingId;
      }

      id = R.id.Infolayout_guide;
      ConstraintLayout InfolayoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutGuide == null) {
        break missingId;
      }

      id = R.id.Infolayout_ICP;
      ConstraintLayout InfolayoutICP = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutICP == null) {
        break missingId;
      }

      id = R.id.Infolayout_notify;
      ConstraintLayout InfolayoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutNotify == null) {
        break missingId;
      }

      id = R.id.Infolayout_qcsj;
      ConstraintLayout InfolayoutQcsj = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutQcsj == null) {
        break missingId;
      }

      id = R.id.Infolayout_setpwd;
      ConstraintLayout InfolayoutSetpwd = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutSetpwd == null) {
        break missingId;
      }

      id = R.id.Infolayout_wtfk;
      ConstraintLayout InfolayoutWtfk = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutWtfk == null) {
        break missingId;
      }

      id = R.id.Infolayout_yybb;
      ConstraintLayout InfolayoutYybb = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutYybb == null) {
        break missingId;
      }

      id = R.id.Infolayout_zdhc;
      ConstraintLayout InfolayoutZdhc = ViewBindings.findChildViewById(rootView, id);
      if (InfolayoutZdhc == null) {
        break missingId;
      }

      id = R.id.about;
      ConstraintLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.close_account;
      ConstraintLayout closeAccount = ViewBindings.findChildViewById(rootView, id);
      if (closeAccount == null) {
        break missingId;
      }

      id = R.id.iconright_setpwd;
      ImageView iconrightSetpwd = ViewBindings.findChildViewById(rootView, id);
      if (iconrightSetpwd == null) {
        break missingId;
      }

      id = R.id.iconswitch_wtfk;
      ImageView iconswitchWtfk = ViewBindings.findChildViewById(rootView, id);
      if (iconswitchWtfk == null) {
        break missingId;
      }

      id = R.id.iconswitch_yybb;
      ImageView iconswitchYybb = ViewBindings.findChildViewById(rootView, id);
      if (iconswitchYybb == null) {
        break missingId;
      }

      id = R.id.iconswitch_zdhc;
      ImageView iconswitchZdhc = ViewBindings.findChildViewById(rootView, id);
      if (iconswitchZdhc == null) {
        break missingId;
      }

      id = R.id.infolayout_aboutupdate;
      ConstraintLayout infolayoutAboutupdate = ViewBindings.findChildViewById(rootView, id);
      if (infolayoutAboutupdate == null) {
        break missingId;
      }

      id = R.id.log_out;
      ConstraintLayout logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.mysetting_tv_versioninfo;
      TextView mysettingTvVersioninfo = ViewBindings.findChildViewById(rootView, id);
      if (mysettingTvVersioninfo == null) {
        break missingId;
      }

      id = R.id.setting_guide_arrow;
      ImageView settingGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideArrow == null) {
        break missingId;
      }

      id = R.id.setting_guide_content;
      TextView settingGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideContent == null) {
        break missingId;
      }

      id = R.id.setting_guide_help;
      ImageView settingGuideHelp = ViewBindings.findChildViewById(rootView, id);
      if (settingGuideHelp == null) {
        break missingId;
      }

      id = R.id.setting_notify_arrow;
      ImageView settingNotifyArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyArrow == null) {
        break missingId;
      }

      id = R.id.setting_notify_content;
      TextView settingNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyContent == null) {
        break missingId;
      }

      id = R.id.setting_notify_run;
      TextView settingNotifyRun = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyRun == null) {
        break missingId;
      }

      id = R.id.setting_notify_state;
      TextView settingNotifyState = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyState == null) {
        break missingId;
      }

      id = R.id.setting_notify_title;
      TextView settingNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyTitle == null) {
        break missingId;
      }

      id = R.id.setting_titlebar;
      // The toolbar view is first found as a plain View and null-checked like the others, so a
      // missing setting_titlebar is reported through the same message as any other view.
      View settingTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitlebar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToobarBinding.bind always receives a non-null view; any
      // exception it throws leaves this method directly rather than through the message below, and
      // the local id stays at R.id.setting_titlebar.
      ToobarBinding binding_settingTitlebar = ToobarBinding.bind(settingTitlebar);

      id = R.id.setting_yybb_content;
      TextView settingYybbContent = ViewBindings.findChildViewById(rootView, id);
      if (settingYybbContent == null) {
        break missingId;
      }

      id = R.id.setting_yybb_title;
      TextView settingYybbTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingYybbTitle == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView_bbgx;
      TextView textViewBbgx = ViewBindings.findChildViewById(rootView, id);
      if (textViewBbgx == null) {
        break missingId;
      }

      id = R.id.textView_ICP;
      TextView textViewICP = ViewBindings.findChildViewById(rootView, id);
      if (textViewICP == null) {
        break missingId;
      }

      id = R.id.textView_logout;
      TextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.textView_qcsj;
      TextView textViewQcsj = ViewBindings.findChildViewById(rootView, id);
      if (textViewQcsj == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded; binding_settingTitlebar goes in the
      // settingTitlebar slot, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityMySettingBinding((LinearLayout) rootView, InfolayoutBbgx, InfolayoutGuide,
          InfolayoutICP, InfolayoutNotify, InfolayoutQcsj, InfolayoutSetpwd, InfolayoutWtfk,
          InfolayoutYybb, InfolayoutZdhc, about, closeAccount, iconrightSetpwd, iconswitchWtfk,
          iconswitchYybb, iconswitchZdhc, infolayoutAboutupdate, logOut, mysettingTvVersioninfo,
          settingGuideArrow, settingGuideContent, settingGuideHelp, settingNotifyArrow,
          settingNotifyContent, settingNotifyRun, settingNotifyState, settingNotifyTitle,
          binding_settingTitlebar, settingYybbContent, settingYybbTitle, textView35, textViewBbgx,
          textViewICP, textViewLogout, textViewQcsj);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so any caller that wants to handle this
    // case has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
