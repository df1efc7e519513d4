/*
 * Shows a footer with a title and up to three photo slots, driven by two bound values, imageCount
 * and title. Each setter stores its value, sets its own bit in mDirtyFlags, notifies listeners and
 * schedules a rebind. executeBindings later copies and clears the bits under the lock and updates
 * only the views whose inputs changed. There are no included layouts and no observed fields, so
 * the setters and invalidateAll are the only sources of change.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldevia.device_manage.BR;

/**
 * Shows the title in tvTitle and one photo slot for each image: ivPhoto1 to ivPhoto3 are visible
 * while imageCount reaches them.
 */
public class FooterMaintainHistoryDetailBindingImpl extends FooterMaintainHistoryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all five slots come from views that carry binding
        // expressions, root at 0, the three images at 1 to 3 and the title at 4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FooterMaintainHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FooterMaintainHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPhoto1.setTag(null);
        this.ivPhoto2.setTag(null);
        this.ivPhoto3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; both the 0x5 and 0x6 masks in executeBindings include
                // it, so an invalidate refreshes the photos and the title together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value arrives boxed; the Integer cast unboxes into setImageCount(int), so a null
        // value throws NullPointerException.
        if (BR.imageCount == variableId) {
            setImageCount((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageCount(int ImageCount) {
        this.mImageCount = ImageCount;
        synchronized(this) {
            // Bit 0x1 triggers only the photo visibility block in executeBindings, leaving the
            // title untouched.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding as an Observable react to the new count.
        notifyPropertyChanged(BR.imageCount);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 triggers only the title block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so one pass uses a consistent pair of values.
        int imageCount = mImageCount;
        java.lang.String title = mTitle;

        // Runs when imageCount changed (0x1) or after invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // Each slot shows once the count passes its index: with imageCount 2, ivPhoto1 and
            // ivPhoto2 are VISIBLE and ivPhoto3 is GONE; 0 or a negative count hides all three,
            // and any count above 3 shows all three.
            this.ivPhoto1.setVisibility(imageCount > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ivPhoto2.setVisibility(imageCount > 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ivPhoto3.setVisibility(imageCount > 2 ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Runs when title changed (0x2) or after invalidateAll (0x4); a null title is passed to
        // the adapter as is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageCount
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
