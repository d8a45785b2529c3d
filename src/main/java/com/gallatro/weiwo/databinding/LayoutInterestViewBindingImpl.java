/*
 * Binds an inflated interest-post view whose root is a LinearLayout. mapBindings fills nine
 * entries, the root at index 0 and the eight id'd views at indexes 1 to 8, and the private
 * constructor casts them in order for the superclass. After the root is retagged with this
 * binding, invalidateAll sets the one dirty bit and requests a rebind. That rebind resets the bit
 * without writing to any view.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_interest_view: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class LayoutInterestViewBindingImpl extends LayoutInterestViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The index numbers are the positions the private constructor reads. For example,
        // tv_publish_icon at 4 is cast to ImageView and becomes tvPublishIcon.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_sense, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.sense_rl, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_message, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_publish_icon, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_publish_name, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_publish_time, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_total_pic, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_username, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutInterestViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries cover the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutInterestViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 2 and 4 are cast to RelativeLayout and ImageView. If the layout used other types
        // for those ids, construction would throw a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps mDirtyFlags consistent across threads that call invalidateAll,
            // hasPendingBindings or executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, because this layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work on a rebind is resetting the dirty flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields.
        return false;
    }

    /**
     * Starts as all ones and is set to 0x1 by the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
