/*
 * Turns an inflated fragment_my_tucao view tree into the typed view fields of
 * FragmentMyTucaoBinding and answers the binding framework's rebind calls. The public constructor
 * has mapBindings walk the tree into a 19-slot array, using sViewsWithIds to place each view with
 * an id. The private constructor then casts those slots into the superclass fields. mDirtyFlags is
 * the only mutable state: invalidateAll raises it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_my_tucao: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class FragmentMyTucaoBindingImpl extends FragmentMyTucaoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must stay in step with the bindings[] casts in the private
        // constructor. For example, bottomModifyLL goes to slot 1 and is cast to LinearLayout as
        // the first view argument, and viewPager2 goes to slot 18 as the last.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.bottomModifyLL, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.bottomll, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.btnChat, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.btn_modifyMe, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.btnTakeOrder, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_back, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.magicIndicator2, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.personalRl, 8);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.toolbar, 9);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_age2, 10);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_comments, 11);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_gender, 12);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_Share, 13);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_title, 14);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_userlogo, 15);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_username, 16);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_xingzuo, 17);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.viewPager2, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyTucaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot (18, viewPager2) plus one. Adding a slot means raising this
        // count, or the array has no room for the new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMyTucaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. The casts follow slot order
        // and must match the view types in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag then links this binding to the root view so
        // it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the dirty flag and the rebind request come only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the bit 0x1 is ever set; any nonzero value counts as a pending rebind.
            mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later rather than running it inline.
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
        // Returns true for any variableId and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, clearing the flags is the whole rebind. Trace: all ones
            // at field init, 0x1 after the constructor, and 0 after this runs, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind; with zero local fields nothing is registered to change.
        return false;
    }

    /**
     * The initializer runs right after super() returns and before the constructor body, so
     * invalidateAll replaces this all-ones value with 0x1 before construction ends.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
