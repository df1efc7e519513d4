/*
 * Binds the views of the activity_onehousehold_onefile layout to typed fields, so callers can
 * reach them without their own findViewById calls. A caller uses inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a root that is already inflated.
 * bind looks up each of the 27 required views by id in a fixed order and builds the object through
 * the private constructor only after all of them are found. If any view is absent, no binding is
 * made and bind throws instead, so every field on a returned instance is non-null.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.galnodor.workorder.R;

/** Binding class for layout activity_onehousehold_onefile. */
@SuppressWarnings("unused")
public final class ActivityOnehouseholdOnefileBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it is held privately and exposed only through getRoot(),
   * which returns it typed as LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and never reassigned, so it refers
   * to the view found under the root given to bind for the life of this binding.
   */
  @NonNull public final RelativeLayout chooseFCXX;

  @NonNull public final TextView chooseFCXXCancel;

  @NonNull public final EditText chooseFCXXEd;

  @NonNull public final TextView chooseTimeCancel;

  @NonNull public final RelativeLayout chooseYWZZ;

  @NonNull public final TextView chooseYWZZCancel;

  @NonNull public final EditText chooseYWZZEd;

  @NonNull public final RelativeLayout chooseZRGS;

  @NonNull public final EditText etEndTime;

  @NonNull public final EditText etStartTime;

  @NonNull public final Guideline fLine;

  @NonNull public final EditText inputGDBHEd;

  @NonNull public final EditText inputLXDHEd;

  @NonNull public final EditText inputLXREd;

  /**
   * Typed as the flexbox library's FlexboxLayout, so a view of another class under this id fails
   * in bind with ClassCastException rather than being stored.
   */
  @NonNull public final FlexboxLayout layoutLables;

  @NonNull public final LinearLayout layoutTag;

  @NonNull public final LinearLayout leftLayout;

  @NonNull public final LinearLayout leftShowLayout;

  @NonNull public final RadioButton rbChooseZRGSDc;

  @NonNull public final RadioButton rbChooseZRGSWy;

  @NonNull public final RadioGroup rgChooseZRGS;

  @NonNull public final LinearLayout rghitLayout;

  @NonNull public final LinearLayout rightShowLayout;

  @NonNull public final IRecyclerView rvApprove;

  @NonNull public final TextView tvCz;

  @NonNull public final TextView tvQuery;

  @NonNull public final TextView tvZhQuery;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameters
   * arrive in the same order as the fields are declared.
   */
  private ActivityOnehouseholdOnefileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chooseFCXX, @NonNull TextView chooseFCXXCancel,
      @NonNull EditText chooseFCXXEd, @NonNull TextView chooseTimeCancel,
      @NonNull RelativeLayout chooseYWZZ, @NonNull TextView chooseYWZZCancel,
      @NonNull EditText chooseYWZZEd, @NonNull RelativeLayout chooseZRGS,
      @NonNull EditText etEndTime, @NonNull EditText etStartTime, @NonNull Guideline fLine,
      @NonNull EditText inputGDBHEd, @NonNull EditText inputLXDHEd, @NonNull EditText inputLXREd,
      @NonNull FlexboxLayout layoutLables, @NonNull LinearLayout layoutTag,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout leftShowLayout,
      @NonNull RadioButton rbChooseZRGSDc, @NonNull RadioButton rbChooseZRGSWy,
      @NonNull RadioGroup rgChooseZRGS, @NonNull LinearLayout rghitLayout,
      @NonNull LinearLayout rightShowLayout, @NonNull IRecyclerView rvApprove, @NonNull TextView tvCz,
      @NonNull TextView tvQuery, @NonNull TextView tvZhQuery) {
    this.rootView = rootView;
    this.chooseFCXX = chooseFCXX;
    this.chooseFCXXCancel = chooseFCXXCancel;
    this.chooseFCXXEd = chooseFCXXEd;
    this.chooseTimeCancel = chooseTimeCancel;
    this.chooseYWZZ = chooseYWZZ;
    this.chooseYWZZCancel = chooseYWZZCancel;
    this.chooseYWZZEd = chooseYWZZEd;
    this.chooseZRGS = chooseZRGS;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.fLine = fLine;
    this.inputGDBHEd = inputGDBHEd;
    this.inputLXDHEd = inputLXDHEd;
    this.inputLXREd = inputLXREd;
    this.layoutLables = layoutLables;
    this.layoutTag = layoutTag;
    this.leftLayout = leftLayout;
    this.leftShowLayout = leftShowLayout;
    this.rbChooseZRGSDc = rbChooseZRGSDc;
    this.rbChooseZRGSWy = rbChooseZRGSWy;
    this.rgChooseZRGS = rgChooseZRGS;
    this.rghitLayout = rghitLayout;
    this.rightShowLayout = rightShowLayout;
    this.rvApprove = rvApprove;
    this.tvCz = tvCz;
    this.tvQuery = tvQuery;
    this.tvZhQuery = tvZhQuery;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view to place on screen,
   * for example with setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given here, so the root is inflated without layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityOnehouseholdOnefileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; when
   * attachToParent is false, a parent, if given, only supplies layout params for the root.
   */
  @NonNull
  public static ActivityOnehouseholdOnefileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the parent
    // instead of the layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_onehousehold_onefile, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout while still
      // adding it to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; rootView must be a LinearLayout, because the final
   * constructor call casts it, and must contain every id looked up below.
   */
  @NonNull
  public static ActivityOnehouseholdOnefileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // exception code, with id still holding the lookup that failed.
    missingId: {
      // id is assigned before each lookup, not after it, so a break leaves id naming the view that
      // was just searched for.
      id = R.id.choose_FCXX;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // nothing matches; the result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      RelativeLayout chooseFCXX = ViewBindings.findChildViewById(rootView, id);
      if (chooseFCXX == null) {
        break missingId;
      }

      id = R.id.choose_FCXX_cancel;
      TextView chooseFCXXCancel = ViewBindings.findChildViewById(rootView, id);
      if (chooseFCXXCancel == null) {
        break missingId;
      }

      id = R.id.choose_FCXX_ed;
      EditText chooseFCXXEd = ViewBindings.findChildViewById(rootView, id);
      if (chooseFCXXEd == null) {
        break missingId;
      }

      id = R.id.choose_Time_cancel;
      TextView chooseTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeCancel == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several ids are absent only the first one in
      // this sequence is reported; with both choose_YWZZ and tv_query absent, for example, the
      // message names choose_YWZZ.
      id = R.id.choose_YWZZ;
      RelativeLayout chooseYWZZ = ViewBindings.findChildViewById(rootView, id);
      if (chooseYWZZ == null) {
        break missingId;
      }

      id = R.id.choose_YWZZ_cancel;
      TextView chooseYWZZCancel = ViewBindings.findChildViewById(rootView, id);
      if (chooseYWZZCancel == null) {
        break missingId;
      }

      id = R.id.choose_YWZZ_ed;
      EditText chooseYWZZEd = ViewBindings.findChildViewById(rootView, id);
      if (chooseYWZZEd == null) {
        break missingId;
      }

      id = R.id.choose_ZRGS;
      RelativeLayout chooseZRGS = ViewBindings.findChildViewById(rootView, id);
      if (chooseZRGS == null) {
        break missingId;
      }

      id = R.id.et_endTime;
      EditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_startTime;
      EditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.fLine;
      Guideline fLine = ViewBindings.findChildViewById(rootView, id);
      if (fLine == null) {
        break missingId;
      }

      id = R.id.input_GDBH_ed;
      EditText inputGDBHEd = ViewBindings.findChildViewById(rootView, id);
      if (inputGDBHEd == null) {
        break missingId;
      }

      id = R.id.input_LXDH_ed;
      EditText inputLXDHEd = ViewBindings.findChildViewById(rootView, id);
      if (inputLXDHEd == null) {
        break missingId;
      }

      id = R.id.input_LXR_ed;
      EditText inputLXREd = ViewBindings.findChildViewById(rootView, id);
      if (inputLXREd == null) {
        break missingId;
      }

      id = R.id.layoutLables;
      FlexboxLayout layoutLables = ViewBindings.findChildViewById(rootView, id);
      if (layoutLables == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.left_Layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_showLayout;
      LinearLayout leftShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftShowLayout == null) {
        break missingId;
      }

      id = R.id.rb_choose_ZRGS_dc;
      RadioButton rbChooseZRGSDc = ViewBindings.findChildViewById(rootView, id);
      if (rbChooseZRGSDc == null) {
        break missingId;
      }

      id = R.id.rb_choose_ZRGS_wy;
      RadioButton rbChooseZRGSWy = ViewBindings.findChildViewById(rootView, id);
      if (rbChooseZRGSWy == null) {
        break missingId;
      }

      id = R.id.rg_choose_ZRGS;
      RadioGroup rgChooseZRGS = ViewBindings.findChildViewById(rootView, id);
      if (rgChooseZRGS == null) {
        break missingId;
      }

      id = R.id.rghit_Layout;
      LinearLayout rghitLayout = ViewBindings.findChildViewById(rootView, id);
      if (rghitLayout == null) {
        break missingId;
      }

      id = R.id.right_showLayout;
      LinearLayout rightShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightShowLayout == null) {
        break missingId;
      }

      id = R.id.rvApprove;
      IRecyclerView rvApprove = ViewBindings.findChildViewById(rootView, id);
      if (rvApprove == null) {
        break missingId;
      }

      id = R.id.tv_cz;
      TextView tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_zh_query;
      TextView tvZhQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvZhQuery == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOnehouseholdOnefileBinding((LinearLayout) rootView, chooseFCXX,
          chooseFCXXCancel, chooseFCXXEd, chooseTimeCancel, chooseYWZZ, chooseYWZZCancel,
          chooseYWZZEd, chooseZRGS, etEndTime, etStartTime, fLine, inputGDBHEd, inputLXDHEd, inputLXREd,
          layoutLables, layoutTag, leftLayout, leftShowLayout, rbChooseZRGSDc, rbChooseZRGSWy,
          rgChooseZRGS, rghitLayout, rightShowLayout, rvApprove, tvCz, tvQuery, tvZhQuery);
    }
    // getResourceName turns the numeric id back into its full name of the form package:id/entry,
    // ending in id/choose_FCXX_ed when that lookup failed, so the message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no partially filled binding ever escapes; callers see a
    // NullPointerException carrying the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
