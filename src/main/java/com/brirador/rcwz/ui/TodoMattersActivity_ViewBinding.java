/*
 * Binds the title bar and task list of the to-do screen into its activity fields and nulls them on
 * unbind. The single-argument constructor searches the window's decor view; a missing or wrongly
 * typed view throws at bind time, and a second unbind throws because the target is already
 * cleared.
 */
package com.brirador.rcwz.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;

public class TodoMattersActivity_ViewBinding implements Unbinder {
  private TodoMattersActivity target;

  public TodoMattersActivity_ViewBinding(TodoMattersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodoMattersActivity_ViewBinding(TodoMattersActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TodoMattersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
