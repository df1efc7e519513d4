/*
 * Holds typed references to the views of the fragment_workorder_process_info layout, so callers
 * reach each view through a field instead of looking it up again. The two inflate overloads create
 * the layout's root and pass it to bind; callers that already have the root can call bind
 * directly. bind finds each of the 46 required children by id, throws if any is absent, and only
 * then calls the private constructor. After that the object keeps final references for its whole
 * life and does no further lookups. Any change to the layout's ids or view classes must be
 * mirrored in the fields, the constructor and bind together.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodor.workorder.R;

/**
 * Every instance comes from bind, directly or through inflate, because the class is final and its
 * constructor is private; getRoot meets the ViewBinding contract by returning the root that bind
 * received.
 */
public final class FragmentWorkorderProcessInfoBinding implements ViewBinding {
    /**
     * The root view passed to bind, kept as a RelativeLayout; every field below is a descendant of
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * audioImage and audioImagePre are separate views, looked up under audio_image and
     * audio_image_pre. The same plain/Pre pairing holds for audioText, the four numbered images,
     * imageText and layoutImages, and each member of a pair has its own id and lookup.
     */
    @NonNull
    public final ImageView audioImage;

    @NonNull
    public final ImageView audioImagePre;

    /**
     * Both audio TextViews are found under underscore ids (audio_text, audio_text_pre), while the
     * field names are camel case.
     */
    @NonNull
    public final TextView audioText;

    @NonNull
    public final TextView audioTextPre;

    /**
     * The four numbered images are named in words and declared alphabetically, so here, in the
     * constructor and in bind they run Four, One, Three, Two rather than in numeric order.
     */
    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFourPre;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageOnePre;

    @NonNull
    public final TextView imageText;

    @NonNull
    public final TextView imageTextPre;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageThreePre;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageTwoPre;

    /**
     * Five numbered RelativeLayout sections, First, Second, Third, Fourth and Five, each go with
     * three TextViews named txtX, txtXDial and txtXOperate. Declarations follow alphabetical order
     * (First, Five, Fourth, Second, Third), and the constructor parameters and bind lookups use
     * the same order.
     */
    @NonNull
    public final RelativeLayout layoutFirst;

    @NonNull
    public final RelativeLayout layoutFive;

    @NonNull
    public final RelativeLayout layoutFourth;

    /**
     * layoutHeader goes with txtHeader and txtHeaderTime, which are declared further down with the
     * other TextViews.
     */
    @NonNull
    public final RelativeLayout layoutHeader;

    /**
     * layoutImages and layoutImagesPre are LinearLayouts; the Pre one is found under
     * layoutImages_pre.
     */
    @NonNull
    public final LinearLayout layoutImages;

    @NonNull
    public final LinearLayout layoutImagesPre;

    @NonNull
    public final RelativeLayout layoutOperateInfo;

    @NonNull
    public final RelativeLayout layoutSecond;

    @NonNull
    public final RelativeLayout layoutThird;

    /**
     * Declared as plain View, so bind accepts a view of any class under the lowerLine id, and
     * callers get only View methods unless they cast. midCircular and upperLine are typed the same
     * way.
     */
    @NonNull
    public final View lowerLine;

    @NonNull
    public final View midCircular;

    /**
     * Found under the id operateUsers_rv. The field name drops the underscore, but a failed lookup
     * would show the id form in the exception message.
     */
    @NonNull
    public final RecyclerView operateUsersRv;

    /**
     * Found under the id pre_file_layout.
     */
    @NonNull
    public final LinearLayout preFileLayout;

    @NonNull
    public final TextView txtDetail;

    @NonNull
    public final TextView txtFirst;

    @NonNull
    public final TextView txtFirstDial;

    @NonNull
    public final TextView txtFirstOperate;

    @NonNull
    public final TextView txtFive;

    @NonNull
    public final TextView txtFiveDial;

    @NonNull
    public final TextView txtFiveOperate;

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

    /**
     * Last field, and last in the constructor and in bind's lookup order.
     */
    @NonNull
    public final View upperLine;

    /**
     * Only stores its arguments. Many parameters share a type, such as the TextViews and
     * ImageViews, so swapping two of them still compiles but points a field at the wrong view. The
     * call at the end of bind must therefore list its arguments in exactly this order.
     */
    private FragmentWorkorderProcessInfoBinding(@NonNull RelativeLayout rootView,
                                                @NonNull ImageView audioImage,
                                                @NonNull ImageView audioImagePre,
                                                @NonNull TextView audioText,
                                                @NonNull TextView audioTextPre,
                                                @NonNull ImageView imageFour,
                                                @NonNull ImageView imageFourPre,
                                                @NonNull ImageView imageOne,
                                                @NonNull ImageView imageOnePre,
                                                @NonNull TextView imageText,
                                                @NonNull TextView imageTextPre,
                                                @NonNull ImageView imageThree,
                                                @NonNull ImageView imageThreePre,
                                                @NonNull ImageView imageTwo,
                                                @NonNull ImageView imageTwoPre,
                                                @NonNull RelativeLayout layoutFirst,
                                                @NonNull RelativeLayout layoutFive,
                                                @NonNull RelativeLayout layoutFourth,
                                                @NonNull RelativeLayout layoutHeader,
                                                @NonNull LinearLayout layoutImages,
                                                @NonNull LinearLayout layoutImagesPre,
                                                @NonNull RelativeLayout layoutOperateInfo,
                                                @NonNull RelativeLayout layoutSecond,
                                                @NonNull RelativeLayout layoutThird,
                                                @NonNull View lowerLine,
                                                @NonNull View midCircular,
                                                @NonNull RecyclerView operateUsersRv,
                                                @NonNull LinearLayout preFileLayout,
                                                @NonNull TextView txtDetail,
                                                @NonNull TextView txtFirst,
                                                @NonNull TextView txtFirstDial,
                                                @NonNull TextView txtFirstOperate,
                                                @NonNull TextView txtFive,
                                                @NonNull TextView txtFiveDial,
                                                @NonNull TextView txtFiveOperate,
                                                @NonNull TextView txtFourth,
                                                @NonNull TextView txtFourthDial,
                                                @NonNull TextView txtFourthOperate,
                                                @NonNull TextView txtHeader,
                                                @NonNull TextView txtHeaderTime,
                                                @NonNull TextView txtSecond,
                                                @NonNull TextView txtSecondDial,
                                                @NonNull TextView txtSecondOperate,
                                                @NonNull TextView txtThird,
                                                @NonNull TextView txtThirdDial,
                                                @NonNull TextView txtThirdOperate,
                                                @NonNull View upperLine) {
        this.rootView = rootView;
        this.audioImage = audioImage;
        this.audioImagePre = audioImagePre;
        this.audioText = audioText;
        this.audioTextPre = audioTextPre;
        this.imageFour = imageFour;
        this.imageFourPre = imageFourPre;
        this.imageOne = imageOne;
        this.imageOnePre = imageOnePre;
        this.imageText = imageText;
        this.imageTextPre = imageTextPre;
        this.imageThree = imageThree;
        this.imageThreePre = imageThreePre;
        this.imageTwo = imageTwo;
        this.imageTwoPre = imageTwoPre;
        this.layoutFirst = layoutFirst;
        this.layoutFive = layoutFive;
        this.layoutFourth = layoutFourth;
        this.layoutHeader = layoutHeader;
        this.layoutImages = layoutImages;
        this.layoutImagesPre = layoutImagesPre;
        this.layoutOperateInfo = layoutOperateInfo;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.lowerLine = lowerLine;
        this.midCircular = midCircular;
        this.operateUsersRv = operateUsersRv;
        this.preFileLayout = preFileLayout;
        this.txtDetail = txtDetail;
        this.txtFirst = txtFirst;
        this.txtFirstDial = txtFirstDial;
        this.txtFirstOperate = txtFirstOperate;
        this.txtFive = txtFive;
        this.txtFiveDial = txtFiveDial;
        this.txtFiveOperate = txtFiveOperate;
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

    /**
     * Narrows ViewBinding's View return type to RelativeLayout. It returns the same object bind
     * received, not a child of it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout parameters from the XML are then not resolved
     * against any container, and the view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentWorkorderProcessInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it supplies layout parameters for the inflated root whether or not the
     * root is attached.
     */
    @NonNull
    public static FragmentWorkorderProcessInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. With true, LayoutInflater returns the parent instead
        // of the inflated layout, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.fragment_workorder_process_info, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups search only under root, so attaching it to parent first does not bring parent's
        // other children into the search.
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, but that cast happens only after every lookup succeeds. A
     * root of another class that still has all 46 children ends in ClassCastException at the
     * constructor call, not in the missing-id path.
     */
    @NonNull
    public static FragmentWorkorderProcessInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and is reported by its resource name.
        int id;
        // The label shares the name missingId with the String declared after the block. Java keeps
        // labels in their own namespace, so the two do not clash.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was not
            // found. Setting it after the lookup would report the previous view's name instead.
            id = R.id.audio_image;
            // findChildViewById returns null when no view with this id exists under rootView. Its
            // generic result is cast to ImageView on assignment, so a view of another class under
            // this id throws ClassCastException rather than taking the break.
            ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
            if (audioImage == null) {
                break missingId;
            }

            id = R.id.audio_image_pre;
            ImageView audioImagePre = ViewBindings.findChildViewById(rootView, id);
            if (audioImagePre == null) {
                break missingId;
            }

            id = R.id.audio_text;
            TextView audioText = ViewBindings.findChildViewById(rootView, id);
            if (audioText == null) {
                break missingId;
            }

            id = R.id.audio_text_pre;
            TextView audioTextPre = ViewBindings.findChildViewById(rootView, id);
            if (audioTextPre == null) {
                break missingId;
            }

            id = R.id.imageFour;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            // The id keeps the underscore form imageFour_pre while the field is imageFourPre;
            // renaming the id in the layout means renaming it here as well.
            id = R.id.imageFour_pre;
            ImageView imageFourPre = ViewBindings.findChildViewById(rootView, id);
            if (imageFourPre == null) {
                break missingId;
            }

            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageOne_pre;
            ImageView imageOnePre = ViewBindings.findChildViewById(rootView, id);
            if (imageOnePre == null) {
                break missingId;
            }

            id = R.id.image_text;
            TextView imageText = ViewBindings.findChildViewById(rootView, id);
            if (imageText == null) {
                break missingId;
            }

            id = R.id.image_text_pre;
            TextView imageTextPre = ViewBindings.findChildViewById(rootView, id);
            if (imageTextPre == null) {
                break missingId;
            }

            id = R.id.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.imageThree_pre;
            ImageView imageThreePre = ViewBindings.findChildViewById(rootView, id);
            if (imageThreePre == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageTwo_pre;
            ImageView imageTwoPre = ViewBindings.findChildViewById(rootView, id);
            if (imageTwoPre == null) {
                break missingId;
            }

            id = R.id.layoutFirst;
            RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = R.id.layoutFive;
            RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFive == null) {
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

            // A LinearLayout, unlike the numbered sections, which are RelativeLayouts. If the
            // layout changes the view's class, the assignment throws ClassCastException.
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

            // lowerLine, midCircular and upperLine are assigned to View, so their checks only test
            // that the view exists, not what class it is.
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

            // Assigned to RecyclerView, so the view under operateUsers_rv must be a RecyclerView
            // or a subclass of it.
            id = R.id.operateUsers_rv;
            RecyclerView operateUsersRv = ViewBindings.findChildViewById(rootView, id);
            if (operateUsersRv == null) {
                break missingId;
            }

            id = R.id.pre_file_layout;
            LinearLayout preFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (preFileLayout == null) {
                break missingId;
            }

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

            id = R.id.txtFive;
            TextView txtFive = ViewBindings.findChildViewById(rootView, id);
            if (txtFive == null) {
                break missingId;
            }

            id = R.id.txtFiveDial;
            TextView txtFiveDial = ViewBindings.findChildViewById(rootView, id);
            if (txtFiveDial == null) {
                break missingId;
            }

            id = R.id.txtFiveOperate;
            TextView txtFiveOperate = ViewBindings.findChildViewById(rootView, id);
            if (txtFiveOperate == null) {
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

            // Lookups follow field order, so if both txtFirst and upperLine were absent, the
            // message would name only txtFirst, the one checked first.
            id = R.id.upperLine;
            View upperLine = ViewBindings.findChildViewById(rootView, id);
            if (upperLine == null) {
                break missingId;
            }

            // Reached only when all 46 lookups found a view. The cast of rootView to
            // RelativeLayout happens here, and the arguments must stay in the constructor's
            // parameter order.
            return new FragmentWorkorderProcessInfoBinding((RelativeLayout) rootView, audioImage,
                    audioImagePre, audioText, audioTextPre, imageFour, imageFourPre, imageOne,
                    imageOnePre, imageText, imageTextPre, imageThree, imageThreePre, imageTwo,
                    imageTwoPre, layoutFirst, layoutFive, layoutFourth, layoutHeader, layoutImages,
                    layoutImagesPre, layoutOperateInfo, layoutSecond, layoutThird, lowerLine,
                    midCircular, operateUsersRv, preFileLayout, txtDetail, txtFirst, txtFirstDial,
                    txtFirstOperate, txtFive, txtFiveDial, txtFiveOperate, txtFourth, txtFourthDial,
                    txtFourthOperate, txtHeader, txtHeaderTime, txtSecond, txtSecondDial,
                    txtSecondOperate, txtThird, txtThirdDial, txtThirdOperate, upperLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name string, which ends in id/upperLine when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with some
        // fields left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
