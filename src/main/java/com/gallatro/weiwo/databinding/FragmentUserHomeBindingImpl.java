/*
 * Concrete binding for fragment_user_home. mapBindings fills a 40-slot array from the root view,
 * using a static id table for slots 4 to 39 and the views' layout tags for slots 0 to 3. The
 * private constructor passes 37 of those slots to the parent by position and keeps slots 0, 2 and
 * 3 in private fields. With no variables or observed fields, the dirty flag set by invalidateAll
 * and cleared by executeBindings only records whether a rebind is pending.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatro.weiwo.R;

public class FragmentUserHomeBindingImpl extends FragmentUserHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table starts at slot 4 because slots 0 to 3 are not listed here; mapBindings fills
        // them from the layout tags that the constructor later clears. For example,
        // R.id.tv_user_me maps to 39, and bindings[39] becomes tvUserMe.
        sViewsWithIds.put(R.id.rl_home_container, 4);
        sViewsWithIds.put(R.id.ll_home_top, 5);
        sViewsWithIds.put(R.id.rl_tucao_container, 6);
        sViewsWithIds.put(R.id.iv_theme_banner, 7);
        sViewsWithIds.put(R.id.rl_chat_container, 8);
        sViewsWithIds.put(R.id.rl_me_container, 9);
        sViewsWithIds.put(R.id.personalRl, 10);
        sViewsWithIds.put(R.id.iv_settings, 11);
        sViewsWithIds.put(R.id.tv_userlogo, 12);
        sViewsWithIds.put(R.id.tv_username, 13);
        sViewsWithIds.put(R.id.originUserInfo_ll, 14);
        sViewsWithIds.put(R.id.tv_age2, 15);
        sViewsWithIds.put(R.id.tv_gender, 16);
        sViewsWithIds.put(R.id.tv_xingzuo, 17);
        sViewsWithIds.put(R.id.cv_item_grid, 18);
        sViewsWithIds.put(R.id.topIconLL, 19);
        sViewsWithIds.put(R.id.chat_order_ll, 20);
        sViewsWithIds.put(R.id.chat_wallet_ll, 21);
        sViewsWithIds.put(R.id.chat_me_ll, 22);
        sViewsWithIds.put(R.id.rl_publish_topic, 23);
        sViewsWithIds.put(R.id.iv_publish_topic, 24);
        sViewsWithIds.put(R.id.tabLL, 25);
        sViewsWithIds.put(R.id.rl_user_home, 26);
        sViewsWithIds.put(R.id.iv_user_home, 27);
        sViewsWithIds.put(R.id.tv_user_home, 28);
        sViewsWithIds.put(R.id.tv_home_count, 29);
        sViewsWithIds.put(R.id.rl_user_tucao, 30);
        sViewsWithIds.put(R.id.iv_user_tucao, 31);
        sViewsWithIds.put(R.id.tv_user_tucao, 32);
        sViewsWithIds.put(R.id.rl_user_msg, 33);
        sViewsWithIds.put(R.id.iv_user_msg, 34);
        sViewsWithIds.put(R.id.tv_user_msg, 35);
        sViewsWithIds.put(R.id.tv_user_home_msg_count, 36);
        sViewsWithIds.put(R.id.rl_user_me, 37);
        sViewsWithIds.put(R.id.iv_user_me, 38);
        sViewsWithIds.put(R.id.tv_user_me, 39);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView2 and mboundView3 are tagged views without ids, so they stay private and are not
     * exposed on the public binding.
     */
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public FragmentUserHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array length and must exceed the highest slot, 39. A new view needs a table
        // entry or tag, a larger count and a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentUserHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reacts to a field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (CardView) bindings[18]
            , (ImageView) bindings[24]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[27]
            , (ImageView) bindings[38]
            , (ImageView) bindings[34]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[37]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[30]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[36]
            , (TextView) bindings[39]
            , (TextView) bindings[35]
            , (TextView) bindings[32]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            );
        // llHomeTab is slot 1, a tagged view, so its layout tag is cleared just as the tags on
        // slots 0, 2 and 3 are.
        this.llHomeTab.setTag(null);
        // Slot 0 is the root RelativeLayout. After its tag is cleared, setRootTag records this
        // binding on the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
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
        synchronized(this) {
            // The lock shared with invalidateAll and executeBindings keeps this read consistent
            // with their writes.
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
            // With no expressions to apply, running the bindings only clears the pending flag,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
