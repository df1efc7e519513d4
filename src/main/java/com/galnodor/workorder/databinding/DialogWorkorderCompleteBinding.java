/*
 * Binds the views of the dialog_workorder_complete layout to typed, final fields. Both inflate
 * methods build the view tree from that layout resource and pass its root to bind. bind looks up
 * 42 child views by id in a fixed order and stops with an exception at the first one it cannot
 * find. When all are found, it passes the root and every view to the private constructor. Because
 * bind is the only caller of that constructor and it checks each lookup first, every public field
 * of a returned instance refers to a view that exists under the root.
 */
package com.galnodor.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

public final class DialogWorkorderCompleteBinding implements ViewBinding {
  /**
   * The top of the inflated tree that bind was given, cast to RelativeLayout. getRoot returns it,
   * and every public field below refers to a view found among its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never changes, so a binding always
   * refers to one view tree. Inflating again produces a new tree and needs a new binding.
   */
  @NonNull
  public final TextView afterFileTipsTv;

  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final Button btnUploadImage;

  /**
   * Several views come in pairs: a field without a suffix and a matching field ending in Pre,
   * bound from an id ending in _pre. Code that handles one of the pair usually has to be checked
   * against the other.
   */
  @NonNull
  public final Button btnUploadImagePre;

  @NonNull
  public final CheckBox cbFacilityChange;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final ImageView completedialogImvDel;

  @NonNull
  public final ImageView completedialogImvDelPre;

  @NonNull
  public final ImageView completedialogImvvidio;

  @NonNull
  public final ImageView completedialogImvvidioPre;

  @NonNull
  public final TextView completedialogUploadvidio;

  @NonNull
  public final RelativeLayout completedialogUploadvidioLin;

  @NonNull
  public final RelativeLayout completedialogUploadvidioLinPre;

  @NonNull
  public final TextView completedialogUploadvidioPre;

  /**
   * Typed as ScrollView, so the view under R.id.content_layout must be a ScrollView or a subclass.
   * Otherwise the generic lookup in bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final LinearLayout layoutAddImagePre;

  @NonNull
  public final RelativeLayout layoutEditText;

  @NonNull
  public final RelativeLayout layoutFacilityChange;

  @NonNull
  public final RelativeLayout layoutFacilityInfo;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final LinearLayout layoutImagesPre;

  @NonNull
  public final RelativeLayout layoutOvertime;

  @NonNull
  public final LinearLayout noCompleteLayout;

  @NonNull
  public final LinearLayout preFileLayout;

  @NonNull
  public final TextView preFileTipsTv;

  @NonNull
  public final TextView txtCancelOrder;

  @NonNull
  public final TextView txtDefaultReportDesc;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtFacilityChange;

  @NonNull
  public final TextView txtFacilityContent;

  @NonNull
  public final TextView txtFacilityDown;

  @NonNull
  public final TextView txtFacilityInfo;

  @NonNull
  public final TextView txtFacilityUp;

  @NonNull
  public final TextView txtImageCount;

  @NonNull
  public final TextView txtImageCountPre;

  @NonNull
  public final TextView txtNoComplete;

  @NonNull
  public final TextView txtNoCompleteContent;

  @NonNull
  public final TextView txtOverTime;

  @NonNull
  public final TextView txtOverTimeContent;

  /**
   * The only EditText in the binding. The layout's view with id txtReportDetail must be an
   * EditText or a subclass, or bind throws a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final EditText txtReportDetail;

  @NonNull
  public final TextView txtSubmitOrder;

  /**
   * Private, so instances only come from bind, after each argument has been checked for null. Its
   * parameter order must match the argument order of the call in bind exactly, or views would be
   * assigned to the wrong fields wherever their types agree.
   */
  private DialogWorkorderCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView afterFileTipsTv, @NonNull RelativeLayout bottomBtnLayout,
      @NonNull Button btnUploadImage, @NonNull Button btnUploadImagePre,
      @NonNull CheckBox cbFacilityChange, @NonNull LinearLayout completeLayout,
      @NonNull ImageView completedialogImvDel, @NonNull ImageView completedialogImvDelPre,
      @NonNull ImageView completedialogImvvidio, @NonNull ImageView completedialogImvvidioPre,
      @NonNull TextView completedialogUploadvidio,
      @NonNull RelativeLayout completedialogUploadvidioLin,
      @NonNull RelativeLayout completedialogUploadvidioLinPre,
      @NonNull TextView completedialogUploadvidioPre, @NonNull ScrollView contentLayout,
      @NonNull LinearLayout layoutAddImage, @NonNull LinearLayout layoutAddImagePre,
      @NonNull RelativeLayout layoutEditText, @NonNull RelativeLayout layoutFacilityChange,
      @NonNull RelativeLayout layoutFacilityInfo, @NonNull LinearLayout layoutImages,
      @NonNull LinearLayout layoutImagesPre, @NonNull RelativeLayout layoutOvertime,
      @NonNull LinearLayout noCompleteLayout, @NonNull LinearLayout preFileLayout,
      @NonNull TextView preFileTipsTv, @NonNull TextView txtCancelOrder,
      @NonNull TextView txtDefaultReportDesc, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtFacilityChange, @NonNull TextView txtFacilityContent,
      @NonNull TextView txtFacilityDown, @NonNull TextView txtFacilityInfo,
      @NonNull TextView txtFacilityUp, @NonNull TextView txtImageCount,
      @NonNull TextView txtImageCountPre, @NonNull TextView txtNoComplete,
      @NonNull TextView txtNoCompleteContent, @NonNull TextView txtOverTime,
      @NonNull TextView txtOverTimeContent, @NonNull EditText txtReportDetail,
      @NonNull TextView txtSubmitOrder) {
    // Plain field stores with no checks; all validation has already happened in bind.
    this.rootView = rootView;
    this.afterFileTipsTv = afterFileTipsTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnUploadImage = btnUploadImage;
    this.btnUploadImagePre = btnUploadImagePre;
    this.cbFacilityChange = cbFacilityChange;
    this.completeLayout = completeLayout;
    this.completedialogImvDel = completedialogImvDel;
    this.completedialogImvDelPre = completedialogImvDelPre;
    this.completedialogImvvidio = completedialogImvvidio;
    this.completedialogImvvidioPre = completedialogImvvidioPre;
    this.completedialogUploadvidio = completedialogUploadvidio;
    this.completedialogUploadvidioLin = completedialogUploadvidioLin;
    this.completedialogUploadvidioLinPre = completedialogUploadvidioLinPre;
    this.completedialogUploadvidioPre = completedialogUploadvidioPre;
    this.contentLayout = contentLayout;
    this.layoutAddImage = layoutAddImage;
    this.layoutAddImagePre = layoutAddImagePre;
    this.layoutEditText = layoutEditText;
    this.layoutFacilityChange = layoutFacilityChange;
    this.layoutFacilityInfo = layoutFacilityInfo;
    this.layoutImages = layoutImages;
    this.layoutImagesPre = layoutImagesPre;
    this.layoutOvertime = layoutOvertime;
    this.noCompleteLayout = noCompleteLayout;
    this.preFileLayout = preFileLayout;
    this.preFileTipsTv = preFileTipsTv;
    this.txtCancelOrder = txtCancelOrder;
    this.txtDefaultReportDesc = txtDefaultReportDesc;
    this.txtDialogTitle = txtDialogTitle;
    this.txtFacilityChange = txtFacilityChange;
    this.txtFacilityContent = txtFacilityContent;
    this.txtFacilityDown = txtFacilityDown;
    this.txtFacilityInfo = txtFacilityInfo;
    this.txtFacilityUp = txtFacilityUp;
    this.txtImageCount = txtImageCount;
    this.txtImageCountPre = txtImageCountPre;
    this.txtNoComplete = txtNoComplete;
    this.txtNoCompleteContent = txtNoCompleteContent;
    this.txtOverTime = txtOverTime;
    this.txtOverTimeContent = txtOverTimeContent;
    this.txtReportDetail = txtReportDetail;
    this.txtSubmitOrder = txtSubmitOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object on every call. This is the view a dialog or parent
    // should show or contain.
    return rootView;
  }

  @NonNull
  public static DialogWorkorderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not turned into
    // LayoutParams. They only take effect once something adds the view with suitable parameters,
    // for example a dialog setting it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkorderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false. The inflater can then build
    // LayoutParams for the root from the parent's type without adding it to the parent, and
    // attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_workorder_complete, parent, false);
    // When attachToParent is true the root is added as the last child of parent, so parent must be
    // non-null in that case. When it is false, parent only influences the layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any externally supplied view, so a
    // layout missing one of the ids fails here.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 42 ids, not only one created by inflate. That lets
   * a caller bind a tree inflated elsewhere. The root itself must be a RelativeLayout, and every
   * lookup uses ViewBindings.findChildViewById, which searches the children of rootView.
   */
  @NonNull
  public static DialogWorkorderCompleteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labeled block holds every lookup and the successful return. The only way out of it
    // without returning is a break, so the code after the block runs only when a view was not
    // found.
    missingId: {
      // The id is stored before each lookup rather than after, so when a lookup fails and breaks,
      // id names the view that failed, not the previous one. Lookups follow the field order, and
      // only the first missing view is reported.
      id = R.id.after_file_tips_tv;
      TextView afterFileTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (afterFileTipsTv == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      RelativeLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      // Ids here mix snake_case names such as bottom_btn_layout and camelCase names such as
      // btnUploadImage. The field name is a camelCase form of the id either way, so renaming an id
      // in the layout renames the field.
      id = R.id.btnUploadImage;
      Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.btnUploadImage_pre;
      Button btnUploadImagePre = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImagePre == null) {
        break missingId;
      }

      id = R.id.cbFacilityChange;
      CheckBox cbFacilityChange = ViewBindings.findChildViewById(rootView, id);
      if (cbFacilityChange == null) {
        break missingId;
      }

      id = R.id.completeLayout;
      LinearLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.completedialog_imv_del;
      ImageView completedialogImvDel = ViewBindings.findChildViewById(rootView, id);
      if (completedialogImvDel == null) {
        break missingId;
      }

      id = R.id.completedialog_imv_del_pre;
      ImageView completedialogImvDelPre = ViewBindings.findChildViewById(rootView, id);
      if (completedialogImvDelPre == null) {
        break missingId;
      }

      id = R.id.completedialog_imvvidio;
      ImageView completedialogImvvidio = ViewBindings.findChildViewById(rootView, id);
      if (completedialogImvvidio == null) {
        break missingId;
      }

      id = R.id.completedialog_imvvidio_pre;
      ImageView completedialogImvvidioPre = ViewBindings.findChildViewById(rootView, id);
      if (completedialogImvvidioPre == null) {
        break missingId;
      }

      id = R.id.completedialog_uploadvidio;
      TextView completedialogUploadvidio = ViewBindings.findChildViewById(rootView, id);
      if (completedialogUploadvidio == null) {
        break missingId;
      }

      id = R.id.completedialog_uploadvidio_lin;
      RelativeLayout completedialogUploadvidioLin = ViewBindings.findChildViewById(rootView, id);
      if (completedialogUploadvidioLin == null) {
        break missingId;
      }

      id = R.id.completedialog_uploadvidio_lin_pre;
      RelativeLayout completedialogUploadvidioLinPre = ViewBindings.findChildViewById(rootView, id);
      if (completedialogUploadvidioLinPre == null) {
        break missingId;
      }

      id = R.id.completedialog_uploadvidio_pre;
      TextView completedialogUploadvidioPre = ViewBindings.findChildViewById(rootView, id);
      if (completedialogUploadvidioPre == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layoutAddImage;
      LinearLayout layoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layoutAddImage_pre;
      LinearLayout layoutAddImagePre = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImagePre == null) {
        break missingId;
      }

      id = R.id.layoutEditText;
      RelativeLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layoutFacilityChange;
      RelativeLayout layoutFacilityChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityChange == null) {
        break missingId;
      }

      id = R.id.layoutFacilityInfo;
      RelativeLayout layoutFacilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityInfo == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layoutImages_pre;
      LinearLayout layoutImagesPre = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagesPre == null) {
        break missingId;
      }

      id = R.id.layoutOvertime;
      RelativeLayout layoutOvertime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOvertime == null) {
        break missingId;
      }

      id = R.id.noCompleteLayout;
      LinearLayout noCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCompleteLayout == null) {
        break missingId;
      }

      id = R.id.pre_file_layout;
      LinearLayout preFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (preFileLayout == null) {
        break missingId;
      }

      id = R.id.pre_file_tips_tv;
      TextView preFileTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (preFileTipsTv == null) {
        break missingId;
      }

      id = R.id.txtCancelOrder;
      TextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
        break missingId;
      }

      id = R.id.txtDefaultReportDesc;
      TextView txtDefaultReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultReportDesc == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtFacilityChange;
      TextView txtFacilityChange = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityChange == null) {
        break missingId;
      }

      id = R.id.txtFacilityContent;
      TextView txtFacilityContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityContent == null) {
        break missingId;
      }

      id = R.id.txtFacilityDown;
      TextView txtFacilityDown = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityDown == null) {
        break missingId;
      }

      id = R.id.txtFacilityInfo;
      TextView txtFacilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityInfo == null) {
        break missingId;
      }

      id = R.id.txtFacilityUp;
      TextView txtFacilityUp = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityUp == null) {
        break missingId;
      }

      id = R.id.txtImageCount;
      TextView txtImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtImageCount == null) {
        break missingId;
      }

      id = R.id.txtImageCount_pre;
      TextView txtImageCountPre = ViewBindings.findChildViewById(rootView, id);
      if (txtImageCountPre == null) {
        break missingId;
      }

      id = R.id.txtNoComplete;
      TextView txtNoComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtNoComplete == null) {
        break missingId;
      }

      id = R.id.txtNoCompleteContent;
      TextView txtNoCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCompleteContent == null) {
        break missingId;
      }

      id = R.id.txtOverTime;
      TextView txtOverTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOverTime == null) {
        break missingId;
      }

      id = R.id.txtOverTimeContent;
      TextView txtOverTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtOverTimeContent == null) {
        break missingId;
      }

      // A view with this id that exists but is not an EditText passes the null check only if the
      // cast succeeds. A different widget type therefore surfaces as a ClassCastException here.
      id = R.id.txtReportDetail;
      EditText txtReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDetail == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 42 views were found.
      id = R.id.txtSubmitOrder;
      TextView txtSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitOrder == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded, so a missing
      // child is reported before a wrong root type. If the root is not a RelativeLayout this
      // throws a ClassCastException instead of the NullPointerException below.
      return new DialogWorkorderCompleteBinding((RelativeLayout) rootView, afterFileTipsTv,
          bottomBtnLayout, btnUploadImage, btnUploadImagePre, cbFacilityChange, completeLayout,
          completedialogImvDel, completedialogImvDelPre, completedialogImvvidio,
          completedialogImvvidioPre, completedialogUploadvidio, completedialogUploadvidioLin,
          completedialogUploadvidioLinPre, completedialogUploadvidioPre, contentLayout,
          layoutAddImage, layoutAddImagePre, layoutEditText, layoutFacilityChange,
          layoutFacilityInfo, layoutImages, layoutImagesPre, layoutOvertime, noCompleteLayout,
          preFileLayout, preFileTipsTv, txtCancelOrder, txtDefaultReportDesc, txtDialogTitle,
          txtFacilityChange, txtFacilityContent, txtFacilityDown, txtFacilityInfo, txtFacilityUp,
          txtImageCount, txtImageCountPre, txtNoComplete, txtNoCompleteContent, txtOverTime,
          txtOverTimeContent, txtReportDetail, txtSubmitOrder);
    }
    // id still holds the value from the failed lookup. For example, if only R.id.txtImageCount_pre
    // is absent, the 35 lookups before it succeed and id equals R.id.txtImageCount_pre.
    // getResourceName then returns a name of the form package:id/txtImageCount_pre for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name. Callers that catch exceptions around bind or inflate see this type, not a dedicated
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
