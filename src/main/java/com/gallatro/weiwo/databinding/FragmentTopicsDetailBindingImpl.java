/*
 * Builds the fragment_topics_detail binding: the public constructor has mapBindings collect
 * eighteen views into an array. The private one casts slots 1 to 17 into the parent's fields and
 * keeps slot 0, the RelativeLayout root, in mboundView0. The only mutable state is mDirtyFlags,
 * read and written inside synchronized blocks. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings checks it. No views change during a rebind, as
 * the layout has no expressions.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_topics_detail: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class FragmentTopicsDetailBindingImpl extends FragmentTopicsDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the parent's field order. For example, comments_rv maps to 2, the
        // ByRecyclerView, and tv_input maps to 13, the one slot cast to EditText.
        sViewsWithIds.put(com.gallatro.weiwo.R.id.allCommentLL, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.comments_rv, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.hotCommentLL, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_back, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_more, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_uer_logo, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.ns_content, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.rl_input, 8);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.rv_write_pic, 9);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.top_bar, 10);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_all_comment, 11);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_comment_count, 12);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_input, 13);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_publish_time, 14);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_send, 15);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_topicContent, 16);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_username, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTopicsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root's slot 0 plus the seventeen ids above; mapBindings sizes its result array
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTopicsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (me.jingbin.library.ByRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag the library uses to spot the root during mapping, before setRootTag
        // links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so a rebind is requested only once every field is set.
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
        // Reports success for every id while storing nothing, because the layout has no variables.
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
        // No observed fields exist, so this never reports a change that would mark the binding
        // dirty.
        return false;
    }

    /**
     * All bits are set at first, so the binding reads as pending from field initialization until
     * executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
