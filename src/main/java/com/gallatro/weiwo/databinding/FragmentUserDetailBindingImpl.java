/*
 * Concrete binding for fragment_user_detail. A static table maps view ids to array slots,
 * mapBindings fills a bindings array from the root view, and the private constructor passes those
 * slots to the parent in its declared parameter order. The layout has no variables or observed
 * fields. As a result, the dirty flag set by invalidateAll and cleared by executeBindings only
 * records whether a rebind is still pending.
 */
package com.gallatro.weiwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatro.weiwo.R;
import com.google.android.flexbox.FlexboxLayout;

public class FragmentUserDetailBindingImpl extends FragmentUserDetailBinding  {

    /**
     * No included layouts are mapped, so mapBindings looks only at this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to an index in the bindings array, with slot 0 left for the root, so
        // indices run 1 to 15. For example, R.id.btn_modifyMe maps to 15, and bindings[15] becomes
        // btnModifyMe, the constructor's fourth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentRl, 1);
        sViewsWithIds.put(R.id.tv_userlogo, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.originUserInfo_ll, 4);
        sViewsWithIds.put(R.id.tv_age2, 5);
        sViewsWithIds.put(R.id.tv_gender, 6);
        sViewsWithIds.put(R.id.tv_xingzuo, 7);
        sViewsWithIds.put(R.id.tv_comments, 8);
        sViewsWithIds.put(R.id.flex_label, 9);
        sViewsWithIds.put(R.id.tvContent, 10);
        sViewsWithIds.put(R.id.bottomll, 11);
        sViewsWithIds.put(R.id.btnChat, 12);
        sViewsWithIds.put(R.id.btnTakeOrder, 13);
        sViewsWithIds.put(R.id.bottomModifyLL, 14);
        sViewsWithIds.put(R.id.btn_modifyMe, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length and must exceed the largest slot, 15. Adding a view needs a new
        // table entry, a larger count and a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reacts to a field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[15]
            , (AppCompatButton) bindings[13]
            , (RelativeLayout) bindings[1]
            , (FlexboxLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapping, and setRootTag then
        // records this binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a rebind already requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; only bit 0 is used because the
                // layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards every read and write of mDirtyFlags, so this check sees either the
        // flag from invalidateAll or the zero from executeBindings, never a partial state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running the bindings only clears the pending
            // flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
