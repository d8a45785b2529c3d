/*
 * Locates the twelve id views of layout_will_item in one mapping pass, casts each slot to its view
 * type for the parent constructor and keeps the FrameLayout root privately. A single dirty bit
 * marks a pending binding pass: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without changing any view.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_will_item: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class LayoutWillItemBindingImpl extends LayoutWillItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is an array slot, not an id. The twelve slots 1 to 12 follow the order of the
        // parent constructor's parameters, with slot 0 left for the root.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.btnZhaoshou, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_cover, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_user_status, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.ll_lables, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.priceRl, 5);
        // The id rootView maps to slot 6 and becomes the rootView field, a child RelativeLayout
        // distinct from the FrameLayout root in slot 0.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.rootView, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_age2, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_gender, 8);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_price2, 9);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_startTime, 10);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_username, 11);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_xingzuo, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutWillItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is the root plus twelve mapped slots. It must be at least one past the highest
        // slot, 12, for bindings[12] to exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutWillItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // If slot 0 is not a FrameLayout, this cast throws ClassCastException, so a change to the
        // type of the layout's root element needs this type changed too.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // Returns false for every change, since the binding registered no observed fields (the
        // count passed to super is 0).
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
