/*
 * Binds an inflated comment row whose root is a RelativeLayout. mapBindings fills seven entries,
 * the root at index 0 and the six id'd views at indexes 1 to 6, which the private constructor
 * casts in order for the superclass. The root is then untagged and tagged with this binding, and
 * invalidateAll sets the only dirty bit and schedules a rebind. That rebind just resets the flag,
 * since the row has no values to copy into its views.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_interest_detail_comment: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class LayoutInterestDetailCommentBindingImpl extends LayoutInterestDetailCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes follow the superclass's parameter order: avatar first, then the five text views.
        // Each number must match the cast that reads it.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_userLogo, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_comment, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_comment_time, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_like, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_user_name, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_username, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutInterestDetailCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutInterestDetailCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag and then stores this binding there via setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 and then requesting a rebind makes hasPendingBindings true until
            // executeBindings runs.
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
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock and updates no views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is ever registered.
        return false;
    }

    /**
     * Begins all ones and is narrowed to 0x1 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
