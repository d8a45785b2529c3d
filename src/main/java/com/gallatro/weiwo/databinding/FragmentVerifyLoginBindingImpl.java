/*
 * Binds the verify-login layout: a checkbox, two edit fields, two text views and three
 * RelativeLayouts. The id table gives them slots 1 to 8, mapBindings fills a nine-slot array with
 * the root LinearLayout at slot 0, and the constructor casts each slot for the parent class. A
 * dirty-flag word under the instance lock records pending rebinds, and executeBindings only clears
 * it.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.R;

public class FragmentVerifyLoginBindingImpl extends FragmentVerifyLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The checkbox id is taken from the imported R class. The other seven come from
        // com.gallatro.weiwo.R.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must match the constructor's casts. For example, ltv_getcode gets slot 7, which is
        // cast to a TextView and passed as the sixth view argument.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_priv, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.phoneNumRl, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.let_phone, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.let_code_rl, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.let_code, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.ltv_getcode, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.lbtn_login, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentVerifyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the eight ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so lbtn_login from slot 8 is passed
        // second, right after the checkbox.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag and then calling setRootTag leaves the root view holding this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the single pending bit. requestRebind is called outside the
                // lock.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has no expressions to apply, so it just clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
