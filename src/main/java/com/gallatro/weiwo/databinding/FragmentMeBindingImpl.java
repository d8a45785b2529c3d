/*
 * Binds layout fragment_me to its click variable: mapBindings collects the root and ten views with
 * ids, the base class keeps the views, and setClick, or setVariable with BR.click, stores the
 * handler object, sets the dirty bit and schedules a rebind. On that rebind executeBindings reads
 * the flags and the handler once, then gives eight rows click listeners that call matching
 * ProxyClick methods. meHeadLl calls toMeHome and switchRoleRl calls switchClient; tvUserlogo and
 * tvUsername get no listener.
 */
package com.gallatro.weiwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_me: the root in slot 0 and each view with an id in its own slot. Its one
 * variable, click, gives the rows their click handlers (android:onClick="@{() -> click.xxx()}").
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatro.weiwo.R.id.fiveMsRl, 1);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.introMeRl, 2);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.meHeadLl, 3);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.orderListRl, 4);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.sayHelloRl, 5);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.settingRl, 6);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.switchRoleRl, 7);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_userlogo, 8);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.tv_username, 9);
        sViewsWithIds.put(com.gallatro.weiwo.R.id.walletRl, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in slot 0 and the ten ids in slots 1 to 10, matching
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only BR.click is recognised; the cast throws ClassCastException if the value is some
        // other type, and any other id returns false so callers know nothing was set.
        if (com.gallatro.weiwo.BR.click == variableId) {
            setClick((com.gallatro.weiwo.ui.me.MeFragment.ProxyClick) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable com.gallatro.weiwo.ui.me.MeFragment.ProxyClick click) {
        this.mClick = click;
        synchronized(this) {
            // ORs bit 0 in rather than replacing the flags, so a pending state is never lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for BR.click about the change; rewiring the click listeners
        // waits for the rebind that follows.
        notifyPropertyChanged(com.gallatro.weiwo.BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setClick arriving during this
            // pass sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mClick once into a final local; the lambdas capture this value, so a later
        // setClick has no effect until the next pass replaces them.
        final com.gallatro.weiwo.ui.me.MeFragment.ProxyClick click = mClick;
        if ((dirtyFlags & 0x1L) != 0) {
            // With a null click each row's listener is set to null, removing any handler from an
            // earlier pass.
            this.meHeadLl.setOnClickListener(click == null ? null : v -> click.toMeHome());
            this.orderListRl.setOnClickListener(click == null ? null : v -> click.orderList());
            this.walletRl.setOnClickListener(click == null ? null : v -> click.wallet());
            this.sayHelloRl.setOnClickListener(click == null ? null : v -> click.sayHello());
            this.fiveMsRl.setOnClickListener(click == null ? null : v -> click.fiveMsSettings());
            this.settingRl.setOnClickListener(click == null ? null : v -> click.settings());
            this.introMeRl.setOnClickListener(click == null ? null : v -> click.introMe());
            this.switchRoleRl.setOnClickListener(click == null ? null : v -> click.switchClient());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
