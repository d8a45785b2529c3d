/*
 * Implements the edit-profile binding. mapBindings fills eleven slots: the root LinearLayout at 0
 * and ten id'd views at 1 to 10, cast in order and passed to the parent's fields. Apart from
 * tagging the root, the binding keeps one dirty flag and has nothing to evaluate. invalidateAll
 * sets the flag and requests a rebind, and executeBindings resets it to zero.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_edit_user: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class FragmentEditUserBindingImpl extends FragmentEditUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow the parent constructor's parameter order. For example, tv_userlogo
        // takes slot 9 and tv_xinzuo takes slot 10.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.avatarRL, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.contentRl, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.flex_label, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.nickNameRl, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tvContent, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_nickname, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_sex, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_userId, 8);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_userlogo, 9);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_xinzuo, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is one more than the highest index, 10, so the root and all ten ids fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag from the root, and setRootTag then records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 after every field is assigned, so the first pending pass runs on a
        // complete binding.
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

    /**
     * Returns true without storing anything, because this layout has no variables to assign.
     */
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
        // Always false, because no observable field was registered through the local field count
        // of 0.
        return false;
    }

    /**
     * Declared last but initialised before the constructor body runs. The constructor then narrows
     * it from all ones to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
