/*
 * Declares the views and variable for a layout that shows one member's name. Of the four views
 * passed in, only the name text view is kept, and the bound MembersFaceResponse sits in mMember
 * for the subclass to read.
 */
package ai.galbevel.aidoorsdk.databinding;

import ai.galbevel.aidoorsdk.network.bean.MembersFaceResponse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFaceMembersLayoutBinding extends ViewDataBinding {

    public final TextView memberNameView;

    /**
     * Set by the subclass's setMember. Its getMember_name value fills memberNameView, and it stays
     * null until a member is set.
     */
    public MembersFaceResponse mMember;

    public ItemFaceMembersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView37, TextView memberNameView, ImageView memberTypeIv
        , TextView statusTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberNameView = memberNameView;
    }
}
