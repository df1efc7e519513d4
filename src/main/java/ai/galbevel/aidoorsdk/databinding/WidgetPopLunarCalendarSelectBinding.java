/*
 * Exposes the views of widget_pop_lunar_calendar_select: cancel and confirm texts, a title, four
 * ImageViews that step the year and month back and forward, and a RecyclerView. Two bound
 * variables, the title string and one shared OnClickListener, sit in protected fields that the
 * concrete subclass's setters write and the getters here read back. The static inflate and bind
 * methods return that subclass. It fills the view fields through the constructor and copies both
 * variables into the views on each rebind.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for widget_pop_lunar_calendar_select: the lunar calendar date picker.
 */
public abstract class WidgetPopLunarCalendarSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelTv;

  @NonNull
  public final android.widget.TextView confirmTv;

  @NonNull
  public final android.widget.ImageView monthNextIv;

  @NonNull
  public final android.widget.ImageView monthPreviousIv;

  /**
   * Not tied to any variable; the binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.ImageView yearNextIv;

  @NonNull
  public final android.widget.ImageView yearPreviousIv;

  /**
   * Null until setTitle runs; getTitle returns it as stored.
   */
  @Nullable
  protected java.lang.String mTitle;

  /**
   * Once bound, one listener is shared by the cancel, confirm and four arrow views; it stays null
   * until setOnClick runs.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Parameters follow this fixed order, which differs from the slot order of the subclass's mapped
   * array.
   */
  protected WidgetPopLunarCalendarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelTv,
      android.widget.TextView confirmTv,
      android.widget.ImageView monthNextIv,
      android.widget.ImageView monthPreviousIv,
      androidx.recyclerview.widget.RecyclerView rv,
      android.widget.TextView titleTv,
      android.widget.ImageView yearNextIv,
      android.widget.ImageView yearPreviousIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.monthNextIv = monthNextIv;
    this.monthPreviousIv = monthPreviousIv;
    this.rv = rv;
    this.titleTv = titleTv;
    this.yearNextIv = yearNextIv;
    this.yearPreviousIv = yearPreviousIv;
  }

  /**
   * The subclass stores the string, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * The subclass stores the listener, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static WidgetPopLunarCalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPopLunarCalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetPopLunarCalendarSelectBinding>inflateInternal(inflater, R.layout.widget_pop_lunar_calendar_select, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetPopLunarCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetPopLunarCalendarSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPopLunarCalendarSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout in its binding.
    return (WidgetPopLunarCalendarSelectBinding)bind(component, view, R.layout.widget_pop_lunar_calendar_select);
  }
}
