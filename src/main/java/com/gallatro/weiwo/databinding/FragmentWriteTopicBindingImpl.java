/*
 * Wraps an inflated write-topic screen whose root is a LinearLayout, gathering ten views found by
 * id into an eleven-entry array and handing them to the superclass. Construction runs in a fixed
 * order: mapBindings fills the array, the private constructor casts each entry, the root's tag is
 * cleared and this binding is stored on the root, and then invalidateAll marks the binding dirty.
 * A later executeBindings only clears that mark and writes nothing to any view.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_write_topic: the root in slot 0 and each view with an id in its own slot. It has no
 * variables and no observed fields.
 */
public class FragmentWriteTopicBindingImpl extends FragmentWriteTopicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with the array index that the private constructor reads back. Index 0
        // is reserved for the root, so the ids are numbered 1 to 10. Renumbering an entry here
        // means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatro.weiwo.R.id.container, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_close, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.iv_write_topic_pic, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.nv_content, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.rl_input, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.rv_write_pic, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.top_rl, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_input, 8);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_send_topic, 9);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_topi_class, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWriteTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is the root plus the ten ids above. If the count were lower, the highest
        // mapped index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWriteTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass indexes 1 to 10 in the order the superclass constructor declares its view
        // parameters. A cast fails at runtime if the layout gives one of these ids a different
        // view type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Index 0 is the root itself. Its tag is nulled and then replaced by setRootTag, so the
        // binding can later be looked up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's lock, so invalidateAll
        // on one thread and a pending rebind on another see a consistent value.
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
        return false;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x1, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
