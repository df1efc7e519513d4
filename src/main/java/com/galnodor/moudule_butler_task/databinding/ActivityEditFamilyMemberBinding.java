/*
 * Inflates the layout activity_edit_family_member, whose root is a ScrollView, and holds four
 * descendant views found by ID. inflate always delegates to bind, which checks the views in order
 * and either builds the object or throws a NullPointerException naming the first absent ID.
 */
package com.galnodor.moudule_butler_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddPhoneLayout;
import com.galnodor.moudule_butler_task.widget.LeftRightInputView;

public final class ActivityEditFamilyMemberBinding implements ViewBinding {
  /**
   * The ScrollView root, cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AddPhoneLayout aplPhone;

  @NonNull
  public final LeftRightInputView lrivName;

  @NonNull
  public final LeftRightTextItemView lrtivBelong;

  @NonNull
  public final StringPickerView spvRelative;

  /**
   * Private, so instances come only from bind, and only when all four lookups returned non-null
   * views.
   */
  private ActivityEditFamilyMemberBinding(@NonNull ScrollView rootView,
      @NonNull AddPhoneLayout aplPhone, @NonNull LeftRightInputView lrivName,
      @NonNull LeftRightTextItemView lrtivBelong, @NonNull StringPickerView spvRelative) {
    this.rootView = rootView;
    this.aplPhone = aplPhone;
    this.lrivName = lrivName;
    this.lrtivBelong = lrtivBelong;
    this.spvRelative = spvRelative;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no LayoutParams from its
   * layout_ attributes until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityEditFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflated root, not the parent, is what bind receives; the
   * root is added afterwards when asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityEditFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each lookup, so a break leaves it pointing at the view that was
   * not found. For example, if lriv_name is absent, id holds R.id.lriv_name and apl_phone's
   * earlier success does not matter. The final cast requires a ScrollView root.
   */
  @NonNull
  public static ActivityEditFamilyMemberBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.apl_phone;
      AddPhoneLayout aplPhone = ViewBindings.findChildViewById(rootView, id);
      if (aplPhone == null) {
        break missingId;
      }

      id = R.id.lriv_name;
      LeftRightInputView lrivName = ViewBindings.findChildViewById(rootView, id);
      if (lrivName == null) {
        break missingId;
      }

      id = R.id.lrtiv_belong;
      LeftRightTextItemView lrtivBelong = ViewBindings.findChildViewById(rootView, id);
      if (lrtivBelong == null) {
        break missingId;
      }

      id = R.id.spv_relative;
      StringPickerView spvRelative = ViewBindings.findChildViewById(rootView, id);
      if (spvRelative == null) {
        break missingId;
      }

      return new ActivityEditFamilyMemberBinding((ScrollView) rootView, aplPhone, lrivName,
          lrtivBelong, spvRelative);
    }
    // Converts the ID to its resource name so that the exception message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
