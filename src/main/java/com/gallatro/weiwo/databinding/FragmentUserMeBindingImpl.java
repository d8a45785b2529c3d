/*
 * Binds the user profile layout to eighteen named views. A static table gives each view id a slot
 * from 1 to 18. The constructor has the binding library walk the inflated tree into a 19-slot
 * array, with the root LinearLayout at slot 0, then casts each slot to its widget type and passes
 * it to the parent class. One dirty-flag word, read and written under the instance lock, records
 * whether a rebind is pending. invalidateAll sets it, and executeBindings clears it, since nothing
 * else is bound.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallatro.weiwo.R;

public class FragmentUserMeBindingImpl extends FragmentUserMeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes the constructor reads. For example, tv_QQ gets slot
        // 18, which the constructor casts to a TextView and passes as the thirteenth view
        // argument.
        sViewsWithIds.put(R.id.headRl, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.iv_head_arrow, 3);
        sViewsWithIds.put(R.id.nickNameRl, 4);
        sViewsWithIds.put(R.id.tv_label_nickname, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.userIdRL, 8);
        sViewsWithIds.put(R.id.tv_label_userId, 9);
        sViewsWithIds.put(R.id.tv_userId, 10);
        sViewsWithIds.put(R.id.tv_sex, 11);
        sViewsWithIds.put(R.id.tv_label_xinzuo, 12);
        sViewsWithIds.put(R.id.tv_xinzuo, 13);
        sViewsWithIds.put(R.id.switchRoleRl, 14);
        sViewsWithIds.put(R.id.tv_roleDes, 15);
        sViewsWithIds.put(R.id.settingsRl, 16);
        sViewsWithIds.put(R.id.customerRl, 17);
        sViewsWithIds.put(R.id.tv_QQ, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentUserMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is the highest slot, 18, plus one for the root at slot 0. A smaller size
        // would leave slot 18 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentUserMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's parameter order, not slot order, so customerRl from
        // slot 17 comes first. The 0 says no local fields are observed, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled here, even though no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. This replaces the all-ones starting
                // value with 1, and requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
