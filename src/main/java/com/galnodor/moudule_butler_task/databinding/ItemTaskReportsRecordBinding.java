/*
 * Wraps the item_task_reports_record layout, whose root is a LinearLayout, and exposes three
 * TextViews found by id. Both inflate overloads inflate the layout with attachToRoot false,
 * optionally add it to the parent, then call bind. bind looks up line_one_left, line_one_right and
 * tv_line_two_content in that order and builds the binding only if all three exist.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.moudule_butler_task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskReportsRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView lineOneLeft;

  public final TextView lineOneRight;

  public final TextView tvLineTwoContent;

  private ItemTaskReportsRecordBinding(LinearLayout rootView,
      TextView lineOneLeft, TextView lineOneRight,
      TextView tvLineTwoContent) {
    this.rootView = rootView;
    this.lineOneLeft = lineOneLeft;
    this.lineOneRight = lineOneRight;
    this.tvLineTwoContent = tvLineTwoContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTaskReportsRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTaskReportsRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_reports_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout rather than RelativeLayout, so a view whose root is another
   * type throws ClassCastException at construction, after all lookups have passed.
   */
  public static ItemTaskReportsRecordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.line_one_left;
      TextView lineOneLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineOneLeft == null) {
        break missingId;
      }

      id = R.id.line_one_right;
      TextView lineOneRight = ViewBindings.findChildViewById(rootView, id);
      if (lineOneRight == null) {
        break missingId;
      }

      id = R.id.tv_line_two_content;
      TextView tvLineTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTwoContent == null) {
        break missingId;
      }

      return new ItemTaskReportsRecordBinding((LinearLayout) rootView, lineOneLeft, lineOneRight,
          tvLineTwoContent);
    }
    // id holds the first absent id in lookup order; if line_one_right is absent, the message names
    // it even when tv_line_two_content is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
