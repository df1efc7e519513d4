/*
 * Exposes the community detail screen's views, namely three RecyclerViews, four hint text views,
 * the title bar and the status bar view. It also provides the static factories that inflate
 * activity_community_detail or bind to an already inflated view. The short overloads forward with
 * DataBindingUtil's default component, and the deprecated ones reach ViewDataBinding's bind or
 * inflateInternal and cast the result to this type.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.customui.CommonTitleBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCommunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView buildHintTv;

  @NonNull
  public final RecyclerView buildRv;

  @NonNull
  public final CommonTitleBar communityDetailBar;

  @NonNull
  public final RecyclerView communityDoorRv;

  @NonNull
  public final TextView communityHintTv;

  @NonNull
  public final TextView hintDoorTv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView unitHintTv;

  @NonNull
  public final RecyclerView unitRv;

  /**
   * Receives the views in the order the subclass resolves them and keeps each in a final field;
   * ViewDataBinding gets the component, root and field count.
   */
  protected ActivityCommunityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buildHintTv, RecyclerView buildRv, CommonTitleBar communityDetailBar,
      RecyclerView communityDoorRv, TextView communityHintTv, TextView hintDoorTv,
      View statusBarView, TextView unitHintTv, RecyclerView unitRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildHintTv = buildHintTv;
    this.buildRv = buildRv;
    this.communityDetailBar = communityDetailBar;
    this.communityDoorRv = communityDoorRv;
    this.communityHintTv = communityHintTv;
    this.hintDoorTv = hintDoorTv;
    this.statusBarView = statusBarView;
    this.unitHintTv = unitHintTv;
    this.unitRv = unitRv;
  }

  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up for view under this layout's resource id; the cast assumes view came
    // from this layout.
    return (ActivityCommunityDetailBinding) bind(component, view, R.layout.activity_community_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view stays
    // detached.
    return (ActivityCommunityDetailBinding) inflateInternal(inflater, R.layout.activity_community_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no container layout parameters.
    return (ActivityCommunityDetailBinding) inflateInternal(inflater, R.layout.activity_community_detail, null, false, component);
  }
}
