/*
 * Finds the views of layout_sticky_headerview2 in one mapping pass, gives the ConstraintLayout and
 * the two TextViews to the parent and keeps the LinearLayout root here. Binding state is a single
 * dirty bit: construction and invalidateAll set it and request a rebind. executeBindings clears it
 * without touching any view.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_sticky_headerview2: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class LayoutStickyHeaderview2BindingImpl extends LayoutStickyHeaderview2Binding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatro.weiwo.R.id.sayContentCL, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_recommend_title, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_sayHelloSettings, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutStickyHeaderview2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root at slot 0 plus the three slots registered above. The array is used
        // only inside the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutStickyHeaderview2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base there are no observed fields, which is why onFieldChange has no
        // field to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
