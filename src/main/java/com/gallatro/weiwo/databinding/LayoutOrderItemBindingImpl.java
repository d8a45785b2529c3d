/*
 * Binds an inflated order row whose root RelativeLayout is exposed as the rootView field rather
 * than kept privately. mapBindings fills ten entries, the root at index 0 and nine id'd views at
 * indexes 1 to 9, and the private constructor casts each into the superclass parameter it feeds.
 * The root's tag is then cleared and replaced with this binding, and invalidateAll marks the
 * binding dirty. The resulting executeBindings only clears that mark.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_order_item: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class LayoutOrderItemBindingImpl extends LayoutOrderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine ids map to indexes 1 to 9. Index 0 is taken by the root, which supplies rootView
        // and is not looked up by id.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.btn_cancel_pay, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.btn_pay, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_cover, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_chat_type, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_create_order_time, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_duration, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_order_status, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_price, 8);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_username, 9);
    }

    public LayoutOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is passed in fourth position as rootView. The other indexes fill the remaining
        // parameters in order. After the super call, the root's tag is cleared inline because no
        // private root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, replacing the tag that was just cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 and then requesting a rebind leaves hasPendingBindings true until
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock. No view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed.
        return false;
    }

    /**
     * The all-ones start is replaced by 0x1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
