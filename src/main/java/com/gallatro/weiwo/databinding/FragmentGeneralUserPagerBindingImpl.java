/*
 * Implements the user profile pager's binding. mapBindings fills nine slots: the root LinearLayout
 * at 0 and eight id'd views at 1 to 8, each cast and passed to the parent in order. The
 * constructor then tags the root and sets the only state, a dirty flag. executeBindings clears the
 * flag without updating any view, because there are no variables or observed fields.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_general_user_pager: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class FragmentGeneralUserPagerBindingImpl extends FragmentGeneralUserPagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 8 in parameter order. For example, tv_userlogo is 5 and view_pager2
        // is 8.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.magic_indicator2, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.personal_rl, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_age2, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_gender, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_userlogo, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_username, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_xingzuo, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.view_pager2, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGeneralUserPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine covers the root at index 0 and the eight ids up to index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralUserPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once all fields are set, so the scheduled pass runs on a complete binding.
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
            // Non-zero from construction until executeBindings first runs, because invalidateAll
            // leaves it at 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and reports true, because the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock shared with invalidateAll. No view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts as all ones, is set to 1 by the constructor's invalidateAll, and is reset to 0 by
     * each pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
