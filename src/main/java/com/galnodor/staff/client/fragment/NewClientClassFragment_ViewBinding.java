/*
 * Attaches NewClientClassFragment's title bar and its two RecyclerViews to the fragment's fields
 * from a source view, and detaches them again on unbind.
 */
package com.galnodor.staff.client.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;

public class NewClientClassFragment_ViewBinding implements Unbinder {
  private NewClientClassFragment target;

  public NewClientClassFragment_ViewBinding(NewClientClassFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must contain all three views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarDj.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewClientClassFragment target = this.target;
    // unbind works only once; a second call throws, and nulling the fields drops the fragment's
    // references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
  }
}
