/*
 * Inflates or wraps the item_node_delay layout and keeps typed references to its views. Both
 * inflate overloads end in bind, which looks up seven required children by id and builds the
 * binding only when every one is found; otherwise it throws, naming the first id it could not
 * find. The root LinearLayout is exposed twice, through getRoot and through
 * layoutPlanMyTaskDetail.
 */
package com.galnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.R;

/**
 * delay Item.
 */
public final class ItemNodeDelayBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root here, so this is the same view that getRoot returns.
   */
  public final LinearLayout layoutPlanMyTaskDetail;

  public final LinearLayout layoutPlanNodeSubDetail;

  public final TextView planName;

  public final TextView planNodeName;

  public final TextView planTime;

  public final RelativeLayout rlTitle;

  public final TextView tvPerson;

  public final TextView tvType;

  private ItemNodeDelayBinding(LinearLayout rootView, LinearLayout layoutPlanMyTaskDetail,
      LinearLayout layoutPlanNodeSubDetail, TextView planName, TextView planNodeName,
      TextView planTime, RelativeLayout rlTitle, TextView tvPerson, TextView tvType) {
    this.rootView = rootView;
    this.layoutPlanMyTaskDetail = layoutPlanMyTaskDetail;
    this.layoutPlanNodeSubDetail = layoutPlanNodeSubDetail;
    this.planName = planName;
    this.planNodeName = planNodeName;
    this.planTime = planTime;
    this.rlTitle = rlTitle;
    this.tvPerson = tvPerson;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding
   */
  public static ItemNodeDelayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding
   */
  public static ItemNodeDelayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it,
    // and the adding is done just below. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_node_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view
   */
  public static ItemNodeDelayBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id message.
      LinearLayout rootView1 = (LinearLayout) rootView;
      id = R.id.layoutPlanNodeSubDetail;
      // Lookups run in this order and stop at the first null; if planName and tvType were both
      // absent, only planName's id is reported.
      LinearLayout layoutPlanNodeSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanNodeSubDetail == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planNodeName;
      TextView planNodeName = ViewBindings.findChildViewById(rootView, id);
      if (planNodeName == null) {
        break missingId;
      }

      id = R.id.planTime;
      TextView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemNodeDelayBinding((LinearLayout) rootView, rootView1, layoutPlanNodeSubDetail,
          planName, planNodeName, planTime, rlTitle, tvPerson, tvType);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
