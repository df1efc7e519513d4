/*
 * Binds the activity_vudioplay layout, a RelativeLayout root holding a progress bar, an image view
 * and three text views. Inflation builds the tree and hands the root to bind, which resolves the
 * five children in order and stores them in public final fields; the first absent id ends binding
 * with a NullPointerException that names it. Callers therefore receive either a fully populated
 * binding or none.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

public final class ActivityVudioplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar songProgressNormal;

  @NonNull
  public final ImageView vudioplayImvBack;

  @NonNull
  public final TextView vudioplayTvStartStop;

  @NonNull
  public final TextView vudioplayTvStartime;

  @NonNull
  public final TextView vudioplayTvTotleime;

  private ActivityVudioplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar songProgressNormal, @NonNull ImageView vudioplayImvBack,
      @NonNull TextView vudioplayTvStartStop, @NonNull TextView vudioplayTvStartime,
      @NonNull TextView vudioplayTvTotleime) {
    this.rootView = rootView;
    this.songProgressNormal = songProgressNormal;
    this.vudioplayImvBack = vudioplayImvBack;
    this.vudioplayTvStartStop = vudioplayTvStartStop;
    this.vudioplayTvStartime = vudioplayTvStartime;
    this.vudioplayTvTotleime = vudioplayTvTotleime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVudioplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVudioplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done by hand, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_vudioplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVudioplayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.song_progress_normal;
      // Typed ProgressBar, so the view under song_progress_normal must be a ProgressBar or
      // subclass; another class fails with ClassCastException on assignment rather than at the
      // null check.
      ProgressBar songProgressNormal = ViewBindings.findChildViewById(rootView, id);
      if (songProgressNormal == null) {
        break missingId;
      }

      id = R.id.vudioplay_imv_back;
      ImageView vudioplayImvBack = ViewBindings.findChildViewById(rootView, id);
      if (vudioplayImvBack == null) {
        break missingId;
      }

      id = R.id.vudioplay_tv_start_stop;
      TextView vudioplayTvStartStop = ViewBindings.findChildViewById(rootView, id);
      if (vudioplayTvStartStop == null) {
        break missingId;
      }

      id = R.id.vudioplay_tv_startime;
      TextView vudioplayTvStartime = ViewBindings.findChildViewById(rootView, id);
      if (vudioplayTvStartime == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, the four earlier ones are found and then
      // discarded, and the message names vudioplay_tv_totleime.
      id = R.id.vudioplay_tv_totleime;
      TextView vudioplayTvTotleime = ViewBindings.findChildViewById(rootView, id);
      if (vudioplayTvTotleime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so when a child is
      // also missing the NullPointerException is thrown instead of a ClassCastException.
      return new ActivityVudioplayBinding((RelativeLayout) rootView, songProgressNormal,
          vudioplayImvBack, vudioplayTvStartStop, vudioplayTvStartime, vudioplayTvTotleime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
