/*
 * Binds the fragment_proxy_report layout, whose root is a LinearLayout, to 42 typed public fields,
 * one per required child view. Both static inflate methods create the view tree and pass its root
 * to bind, which resolves every child by its R.id in a fixed order and then calls the private
 * constructor with all views at once. Binding is all or nothing: if any child is missing, bind
 * throws a NullPointerException naming that id and no instance is created. The fields are final,
 * so an instance keeps pointing at the same views for its lifetime and a fresh view tree needs a
 * fresh binding.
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
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/**
 * Instances are created only through bind because the constructor is private; a held instance
 * references the root and all 42 children, so they stay reachable as long as the binding does.
 */
public final class FragmentWelroNexBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same object passed to bind, narrowed to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button btnConfirm;

    public final Button btnUploadImage;

    public final CheckBox cbDuty;

    /**
     * Despite its cb prefix this is an ImageView, looked up from R.id.cbQuickReact; the CheckBox
     * with the similar name is cbQuickReactCb below.
     */
    public final ImageView cbQuickReact;

    /**
     * The field name is the camel-cased form of the resource id cbQuickReact_cb, as the lookup in
     * bind shows.
     */
    public final CheckBox cbQuickReactCb;

    public final LinearLayout layoutAddImages;

    public final RelativeLayout layoutAppointTime;

    public final RelativeLayout layoutContactName;

    public final RelativeLayout layoutContactPhone;

    public final RelativeLayout layoutDuty;

    public final RelativeLayout layoutEstateInfo;

    public final LinearLayout layoutImages;

    public final LinearLayout layoutInstallment;

    public final RelativeLayout layoutLocation;

    public final RelativeLayout layoutQuestion;

    public final RelativeLayout layoutQuickReact;

    public final RelativeLayout layoutSource;

    public final TextView txtAppointTime;

    public final TextView txtAppointTimeContent;

    public final TextView txtCreator;

    /**
     * An EditText, unlike the neighbouring txt fields that are plain TextViews; txtPhoneContent
     * and txtReportDetail are the only other EditText fields.
     */
    public final EditText txtCreatorContent;

    public final TextView txtDefaultReportDesc;

    public final TextView txtDefaultReportDescDivider;

    public final TextView txtDuty;

    public final TextView txtEstateInfo;

    public final TextView txtEstateInfoChoose;

    public final TextView txtEstateInfoContent;

    public final TextView txtImageCount;

    public final TextView txtInstallment;

    public final TextView txtPhone;

    public final EditText txtPhoneContent;

    public final TextView txtQuestion;

    public final TextView txtQuestionChoose;

    public final TextView txtQuestionContent;

    public final TextView txtQuickReact;

    public final EditText txtReportDetail;

    public final TextView txtReportLocation;

    public final TextView txtReportLocationChoose;

    public final TextView txtReportLocationContent;

    public final TextView txtReportSource;

    public final TextView txtReportSourceContent;

    /**
     * Filled from the resource id upload_img_tips, so searching the layout for the field name
     * itself will not find the element.
     */
    public final TextView uploadImgTips;

    /**
     * Takes the 42 child views in exactly the order bind passes them; many neighbouring parameters
     * share the TextView type, so swapping two arguments still compiles and binds fields to the
     * wrong views without any error.
     */
    private FragmentWelroNexBinding(LinearLayout rootView, Button btnConfirm,
            Button btnUploadImage, CheckBox cbDuty,
            ImageView cbQuickReact, CheckBox cbQuickReactCb,
            LinearLayout layoutAddImages, RelativeLayout layoutAppointTime,
            RelativeLayout layoutContactName,
            RelativeLayout layoutContactPhone, RelativeLayout layoutDuty,
            RelativeLayout layoutEstateInfo, LinearLayout layoutImages,
            LinearLayout layoutInstallment, RelativeLayout layoutLocation,
            RelativeLayout layoutQuestion, RelativeLayout layoutQuickReact,
            RelativeLayout layoutSource, TextView txtAppointTime,
            TextView txtAppointTimeContent, TextView txtCreator,
            EditText txtCreatorContent, TextView txtDefaultReportDesc,
            TextView txtDefaultReportDescDivider, TextView txtDuty,
            TextView txtEstateInfo, TextView txtEstateInfoChoose,
            TextView txtEstateInfoContent, TextView txtImageCount,
            TextView txtInstallment, TextView txtPhone,
            EditText txtPhoneContent, TextView txtQuestion,
            TextView txtQuestionChoose, TextView txtQuestionContent,
            TextView txtQuickReact, EditText txtReportDetail,
            TextView txtReportLocation, TextView txtReportLocationChoose,
            TextView txtReportLocationContent, TextView txtReportSource,
            TextView txtReportSourceContent, TextView uploadImgTips) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnUploadImage = btnUploadImage;
        this.cbDuty = cbDuty;
        this.cbQuickReact = cbQuickReact;
        this.cbQuickReactCb = cbQuickReactCb;
        this.layoutAddImages = layoutAddImages;
        this.layoutAppointTime = layoutAppointTime;
        this.layoutContactName = layoutContactName;
        this.layoutContactPhone = layoutContactPhone;
        this.layoutDuty = layoutDuty;
        this.layoutEstateInfo = layoutEstateInfo;
        this.layoutImages = layoutImages;
        this.layoutInstallment = layoutInstallment;
        this.layoutLocation = layoutLocation;
        this.layoutQuestion = layoutQuestion;
        this.layoutQuickReact = layoutQuickReact;
        this.layoutSource = layoutSource;
        this.txtAppointTime = txtAppointTime;
        this.txtAppointTimeContent = txtAppointTimeContent;
        this.txtCreator = txtCreator;
        this.txtCreatorContent = txtCreatorContent;
        this.txtDefaultReportDesc = txtDefaultReportDesc;
        this.txtDefaultReportDescDivider = txtDefaultReportDescDivider;
        this.txtDuty = txtDuty;
        this.txtEstateInfo = txtEstateInfo;
        this.txtEstateInfoChoose = txtEstateInfoChoose;
        this.txtEstateInfoContent = txtEstateInfoContent;
        this.txtImageCount = txtImageCount;
        this.txtInstallment = txtInstallment;
        this.txtPhone = txtPhone;
        this.txtPhoneContent = txtPhoneContent;
        this.txtQuestion = txtQuestion;
        this.txtQuestionChoose = txtQuestionChoose;
        this.txtQuestionContent = txtQuestionContent;
        this.txtQuickReact = txtQuickReact;
        this.txtReportDetail = txtReportDetail;
        this.txtReportLocation = txtReportLocation;
        this.txtReportLocationChoose = txtReportLocationChoose;
        this.txtReportLocationContent = txtReportLocationContent;
        this.txtReportSource = txtReportSource;
        this.txtReportSourceContent = txtReportSourceContent;
        this.uploadImgTips = uploadImgTips;
    }

    /**
     * Returns the root already narrowed to LinearLayout, so callers get the concrete type without
     * a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means LayoutInflater generates no layout params for the root and nothing is
     * attached; the caller must place getRoot into a container itself.
     */
    public static FragmentWelroNexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses false and attaches by hand afterwards, because inflate with true
     * returns the parent while bind needs the layout root; attachToParent true with a null parent
     * throws NullPointerException at addView.
     */
    public static FragmentWelroNexBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The resource used is fragment_proxy_report; an id that exists elsewhere in the app but
        // not in this layout still compiles and fails only at runtime, in bind.
        View root = inflater.inflate(R.layout.fragment_proxy_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the inflated root even when it was attached, so getRoot
        // returns that root and never the parent.
        return bind(root);
    }

    /**
     * Requires a view whose runtime type is LinearLayout and which contains all 42 ids; a wrong
     * view class fails with ClassCastException, either at one of the lookups or at the root cast
     * before the constructor call.
     */
    public static FragmentWelroNexBinding bind(View rootView) {
        // Looks up every required child view; the first one missing leaves the block with its id.
        int id;
        // The labeled block gives all 42 lookups one shared exit: the return inside it is the
        // success path, and anything after its closing brace runs only on failure.
        missingId: {
            // Each step stores the id before looking it up so that, on a null result, the failure
            // path can name exactly this lookup; that order must be kept when adding or moving a
            // step.
            id = R.id.btnConfirm;
            // The generic result takes its type from the declared variable, so a view with this id
            // that is not a Button throws ClassCastException here instead of being reported as
            // missing.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnUploadImage;
            Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadImage == null) {
                break missingId;
            }

            id = R.id.cbDuty;
            CheckBox cbDuty = ViewBindings.findChildViewById(rootView, id);
            if (cbDuty == null) {
                break missingId;
            }

            id = R.id.cbQuickReact;
            // This ImageView type must match the layout element; changing that element's class
            // means changing this variable, the field and the constructor parameter together.
            ImageView cbQuickReact = ViewBindings.findChildViewById(rootView, id);
            if (cbQuickReact == null) {
                break missingId;
            }

            // This underscore id is the one lookup here whose R.id name differs from its field
            // name.
            id = R.id.cbQuickReact_cb;
            CheckBox cbQuickReactCb = ViewBindings.findChildViewById(rootView, id);
            if (cbQuickReactCb == null) {
                break missingId;
            }

            id = R.id.layoutAddImages;
            LinearLayout layoutAddImages = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddImages == null) {
                break missingId;
            }

            id = R.id.layoutAppointTime;
            RelativeLayout layoutAppointTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppointTime == null) {
                break missingId;
            }

            id = R.id.layoutContactName;
            RelativeLayout layoutContactName = ViewBindings.findChildViewById(rootView, id);
            if (layoutContactName == null) {
                break missingId;
            }

            id = R.id.layoutContactPhone;
            RelativeLayout layoutContactPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutContactPhone == null) {
                break missingId;
            }

            id = R.id.layoutDuty;
            RelativeLayout layoutDuty = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuty == null) {
                break missingId;
            }

            id = R.id.layoutEstateInfo;
            RelativeLayout layoutEstateInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutEstateInfo == null) {
                break missingId;
            }

            id = R.id.layoutImages;
            LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
            if (layoutImages == null) {
                break missingId;
            }

            id = R.id.layoutInstallment;
            LinearLayout layoutInstallment = ViewBindings.findChildViewById(rootView, id);
            if (layoutInstallment == null) {
                break missingId;
            }

            id = R.id.layoutLocation;
            RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }

            id = R.id.layoutQuestion;
            RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion == null) {
                break missingId;
            }

            id = R.id.layoutQuickReact;
            RelativeLayout layoutQuickReact = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuickReact == null) {
                break missingId;
            }

            id = R.id.layoutSource;
            RelativeLayout layoutSource = ViewBindings.findChildViewById(rootView, id);
            if (layoutSource == null) {
                break missingId;
            }

            id = R.id.txtAppointTime;
            TextView txtAppointTime = ViewBindings.findChildViewById(rootView, id);
            if (txtAppointTime == null) {
                break missingId;
            }

            id = R.id.txtAppointTimeContent;
            TextView txtAppointTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (txtAppointTimeContent == null) {
                break missingId;
            }

            id = R.id.txtCreator;
            TextView txtCreator = ViewBindings.findChildViewById(rootView, id);
            if (txtCreator == null) {
                break missingId;
            }

            // Declared as EditText, so a plain TextView carrying this id in the layout would fail
            // the cast at this assignment.
            id = R.id.txtCreatorContent;
            EditText txtCreatorContent = ViewBindings.findChildViewById(rootView, id);
            if (txtCreatorContent == null) {
                break missingId;
            }

            id = R.id.txtDefaultReportDesc;
            TextView txtDefaultReportDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDefaultReportDesc == null) {
                break missingId;
            }

            // Looked up as a TextView; each field's type follows the layout element's class, not
            // its name.
            id = R.id.txtDefaultReportDescDivider;
            TextView txtDefaultReportDescDivider = ViewBindings.findChildViewById(rootView, id);
            if (txtDefaultReportDescDivider == null) {
                break missingId;
            }

            id = R.id.txtDuty;
            TextView txtDuty = ViewBindings.findChildViewById(rootView, id);
            if (txtDuty == null) {
                break missingId;
            }

            id = R.id.txtEstateInfo;
            TextView txtEstateInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtEstateInfo == null) {
                break missingId;
            }

            id = R.id.txtEstateInfoChoose;
            TextView txtEstateInfoChoose = ViewBindings.findChildViewById(rootView, id);
            if (txtEstateInfoChoose == null) {
                break missingId;
            }

            id = R.id.txtEstateInfoContent;
            TextView txtEstateInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (txtEstateInfoContent == null) {
                break missingId;
            }

            id = R.id.txtImageCount;
            TextView txtImageCount = ViewBindings.findChildViewById(rootView, id);
            if (txtImageCount == null) {
                break missingId;
            }

            id = R.id.txtInstallment;
            TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
            if (txtInstallment == null) {
                break missingId;
            }

            id = R.id.txtPhone;
            TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }

            id = R.id.txtPhoneContent;
            EditText txtPhoneContent = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneContent == null) {
                break missingId;
            }

            id = R.id.txtQuestion;
            TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
            if (txtQuestion == null) {
                break missingId;
            }

            id = R.id.txtQuestionChoose;
            TextView txtQuestionChoose = ViewBindings.findChildViewById(rootView, id);
            if (txtQuestionChoose == null) {
                break missingId;
            }

            id = R.id.txtQuestionContent;
            TextView txtQuestionContent = ViewBindings.findChildViewById(rootView, id);
            if (txtQuestionContent == null) {
                break missingId;
            }

            id = R.id.txtQuickReact;
            TextView txtQuickReact = ViewBindings.findChildViewById(rootView, id);
            if (txtQuickReact == null) {
                break missingId;
            }

            // Another EditText, like txtCreatorContent and txtPhoneContent, although its name has
            // no Content suffix.
            id = R.id.txtReportDetail;
            EditText txtReportDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtReportDetail == null) {
                break missingId;
            }

            id = R.id.txtReportLocation;
            TextView txtReportLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtReportLocation == null) {
                break missingId;
            }

            id = R.id.txtReportLocationChoose;
            TextView txtReportLocationChoose = ViewBindings.findChildViewById(rootView, id);
            if (txtReportLocationChoose == null) {
                break missingId;
            }

            id = R.id.txtReportLocationContent;
            TextView txtReportLocationContent = ViewBindings.findChildViewById(rootView, id);
            if (txtReportLocationContent == null) {
                break missingId;
            }

            id = R.id.txtReportSource;
            TextView txtReportSource = ViewBindings.findChildViewById(rootView, id);
            if (txtReportSource == null) {
                break missingId;
            }

            id = R.id.txtReportSourceContent;
            TextView txtReportSourceContent = ViewBindings.findChildViewById(rootView, id);
            if (txtReportSourceContent == null) {
                break missingId;
            }

            // Last lookup; if it is null, id holds R.id.upload_img_tips when the block is left.
            id = R.id.upload_img_tips;
            TextView uploadImgTips = ViewBindings.findChildViewById(rootView, id);
            if (uploadImgTips == null) {
                break missingId;
            }

            // Reached only when all 42 lookups succeeded; the root cast happens here, after the
            // children, so a layout with the right ids but another root class passes every lookup
            // and fails only at this cast.
            return new FragmentWelroNexBinding((LinearLayout) rootView, btnConfirm, btnUploadImage,
                    cbDuty, cbQuickReact, cbQuickReactCb, layoutAddImages, layoutAppointTime,
                    layoutContactName, layoutContactPhone, layoutDuty, layoutEstateInfo, layoutImages,
                    layoutInstallment, layoutLocation, layoutQuestion, layoutQuickReact, layoutSource,
                    txtAppointTime, txtAppointTimeContent, txtCreator, txtCreatorContent,
                    txtDefaultReportDesc, txtDefaultReportDescDivider, txtDuty, txtEstateInfo,
                    txtEstateInfoChoose, txtEstateInfoContent, txtImageCount, txtInstallment, txtPhone,
                    txtPhoneContent, txtQuestion, txtQuestionChoose, txtQuestionContent, txtQuickReact,
                    txtReportDetail, txtReportLocation, txtReportLocationChoose, txtReportLocationContent,
                    txtReportSource, txtReportSourceContent, uploadImgTips);
        }
        // Runs only after a break: id is the constant set just before the failed lookup, and
        // getResourceName turns it into package:type/name form, so a missing txtPhone gives a
        // message ending in :id/txtPhone.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so the message is the only thing that tells
        // which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
