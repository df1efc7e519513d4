/*
 * Binds the fragment_workorder_process_dc_info layout to 28 typed fields: three image views, six
 * RelativeLayout groups, one LinearLayout, three plain views and fifteen text views. The inflate
 * overloads create the tree and pass it to bind. Bind looks each child up among the root's
 * descendants in a fixed order, stops and throws at the first one absent, and otherwise builds an
 * instance whose fields are all set. The class only finds and holds views; it sets no text, images
 * or visibility itself.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class FragmentWorkorderProcessDcInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three image fields are declared and checked in name order, One, Three, Two, not in numeric
   * order.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * By name, layoutFirst through layoutFourth match the txtFirst to txtFourth groups, and each
   * group has a plain, a Dial and an Operate text view; nothing in the code links them beyond
   * their names.
   */
  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutFourth;

  /**
   * layoutHeader, txtHeader and txtHeaderTime form the header group by name, and all three are
   * required like every other field.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutImages;

  /**
   * layoutOperateInfo is a RelativeLayout like the four numbered rows and is bound independently
   * of them; no field refers to another.
   */
  @NonNull
  public final RelativeLayout layoutOperateInfo;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final RelativeLayout layoutThird;

  /**
   * lowerLine, midCircular and upperLine are bound as plain View, so only View members such as
   * visibility and layout params can be reached without a cast.
   */
  @NonNull
  public final View lowerLine;

  @NonNull
  public final View midCircular;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtFirstDial;

  @NonNull
  public final TextView txtFirstOperate;

  @NonNull
  public final TextView txtFourth;

  @NonNull
  public final TextView txtFourthDial;

  @NonNull
  public final TextView txtFourthOperate;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeaderTime;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final TextView txtSecondDial;

  @NonNull
  public final TextView txtSecondOperate;

  @NonNull
  public final TextView txtThird;

  @NonNull
  public final TextView txtThirdDial;

  @NonNull
  public final TextView txtThirdOperate;

  @NonNull
  public final View upperLine;

  /**
   * Takes all 28 views in the order bind finds them. Bind is the only caller, since the
   * constructor is private.
   */
  private FragmentWorkorderProcessDcInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull RelativeLayout layoutFirst, @NonNull RelativeLayout layoutFourth,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutImages,
      @NonNull RelativeLayout layoutOperateInfo, @NonNull RelativeLayout layoutSecond,
      @NonNull RelativeLayout layoutThird, @NonNull View lowerLine, @NonNull View midCircular,
      @NonNull TextView txtDetail, @NonNull TextView txtFirst, @NonNull TextView txtFirstDial,
      @NonNull TextView txtFirstOperate, @NonNull TextView txtFourth,
      @NonNull TextView txtFourthDial, @NonNull TextView txtFourthOperate,
      @NonNull TextView txtHeader, @NonNull TextView txtHeaderTime, @NonNull TextView txtSecond,
      @NonNull TextView txtSecondDial, @NonNull TextView txtSecondOperate,
      @NonNull TextView txtThird, @NonNull TextView txtThirdDial,
      @NonNull TextView txtThirdOperate, @NonNull View upperLine) {
    // Assignments only. Each field is final and keeps the view found by bind for the life of the
    // binding.
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutFirst = layoutFirst;
    this.layoutFourth = layoutFourth;
    this.layoutHeader = layoutHeader;
    this.layoutImages = layoutImages;
    this.layoutOperateInfo = layoutOperateInfo;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.lowerLine = lowerLine;
    this.midCircular = midCircular;
    this.txtDetail = txtDetail;
    this.txtFirst = txtFirst;
    this.txtFirstDial = txtFirstDial;
    this.txtFirstOperate = txtFirstOperate;
    this.txtFourth = txtFourth;
    this.txtFourthDial = txtFourthDial;
    this.txtFourthOperate = txtFourthOperate;
    this.txtHeader = txtHeader;
    this.txtHeaderTime = txtHeaderTime;
    this.txtSecond = txtSecond;
    this.txtSecondDial = txtSecondDial;
    this.txtSecondOperate = txtSecondOperate;
    this.txtThird = txtThird;
    this.txtThirdDial = txtThirdDial;
    this.txtThirdOperate = txtThirdOperate;
    this.upperLine = upperLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated or passed-in root, the view under which all 28 bound children were
    // found.
    return rootView;
  }

  @NonNull
  public static FragmentWorkorderProcessDcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent, so the root gets no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkorderProcessDcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is this layout's root, as bind
    // expects. A true attachToParent calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_workorder_process_dc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkorderProcessDcInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups go in the field order above. With both imageTwo and txtDetail missing, the block
      // exits at imageTwo and the exception names only that id.
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutFourth;
      RelativeLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // layoutImages is checked after imageOne to imageTwo, so if an image and this layout are
      // both absent, the image's id is the one reported.
      id = R.id.layoutImages;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layoutOperateInfo;
      RelativeLayout layoutOperateInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperateInfo == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      RelativeLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.lowerLine;
      View lowerLine = ViewBindings.findChildViewById(rootView, id);
      if (lowerLine == null) {
        break missingId;
      }

      id = R.id.midCircular;
      View midCircular = ViewBindings.findChildViewById(rootView, id);
      if (midCircular == null) {
        break missingId;
      }

      // The text views follow in name order, txtDetail first and txtThirdOperate last.
      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtFirst;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      // The First, Second, Third and Fourth groups are not checked in numeric order: following
      // name order, txtFourth's group comes before txtSecond's.
      id = R.id.txtFirstDial;
      TextView txtFirstDial = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstDial == null) {
        break missingId;
      }

      id = R.id.txtFirstOperate;
      TextView txtFirstOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstOperate == null) {
        break missingId;
      }

      id = R.id.txtFourth;
      TextView txtFourth = ViewBindings.findChildViewById(rootView, id);
      if (txtFourth == null) {
        break missingId;
      }

      id = R.id.txtFourthDial;
      TextView txtFourthDial = ViewBindings.findChildViewById(rootView, id);
      if (txtFourthDial == null) {
        break missingId;
      }

      id = R.id.txtFourthOperate;
      TextView txtFourthOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtFourthOperate == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHeaderTime;
      TextView txtHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTime == null) {
        break missingId;
      }

      id = R.id.txtSecond;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.txtSecondDial;
      TextView txtSecondDial = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondDial == null) {
        break missingId;
      }

      id = R.id.txtSecondOperate;
      TextView txtSecondOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondOperate == null) {
        break missingId;
      }

      id = R.id.txtThird;
      TextView txtThird = ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      id = R.id.txtThirdDial;
      TextView txtThirdDial = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdDial == null) {
        break missingId;
      }

      id = R.id.txtThirdOperate;
      TextView txtThirdOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdOperate == null) {
        break missingId;
      }

      // upperLine is the last check, so reaching the return below means all 28 lookups returned
      // non-null.
      id = R.id.upperLine;
      View upperLine = ViewBindings.findChildViewById(rootView, id);
      if (upperLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This cast runs only after
      // every child was found, so a wrong root type that also lacks a child reports the missing
      // child instead.
      return new FragmentWorkorderProcessDcInfoBinding((RelativeLayout) rootView, imageOne,
          imageThree, imageTwo, layoutFirst, layoutFourth, layoutHeader, layoutImages,
          layoutOperateInfo, layoutSecond, layoutThird, lowerLine, midCircular, txtDetail, txtFirst,
          txtFirstDial, txtFirstOperate, txtFourth, txtFourthDial, txtFourthOperate, txtHeader,
          txtHeaderTime, txtSecond, txtSecondDial, txtSecondOperate, txtThird, txtThirdDial,
          txtThirdOperate, upperLine);
    }
    // For instance, if txtHeaderTime is missing, id equals R.id.txtHeaderTime, and the message
    // ends with that id's full resource name from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
