/*
 * Implements the chat tab's binding. mapBindings fills nine slots from the inflated tree: slot 0
 * is the root LinearLayout, and slots 1 to 8 are cast to their widget types and passed up in that
 * order. The binding has no variables and no observed fields, so its only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_chat: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 8 in the order the parent constructor expects. For example,
        // tab_switch goes to 5 and tabSwitchRL goes to 6.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.chat_me_ll, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.chat_order_ll, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.chat_wallet_ll, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.conversation_layout, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tab_switch, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tabSwitchRL, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.topIconLL, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_msg_count, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root plus the eight ids above, with the highest index being
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observable fields, which matches the
        // onFieldChange below that always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag on the next line then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule a rebind. That pass only resets the flag, because the
        // binding has no expressions.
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
            // Sets the flag to zero under the same lock that invalidateAll and hasPendingBindings
            // use, so a reader never sees a half-updated value.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Initialised to all ones and then set to 1 by the constructor's invalidateAll. Only bit 0 is
     * ever set after that.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
