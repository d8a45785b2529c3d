/*
 * Holds typed references to the ten views with ids in layout fragment_me, together with the one
 * layout variable, a MeFragment.ProxyClick stored in mClick. The concrete setClick is left to
 * subclasses, which store the value and schedule a rebind; getClick only reads the field. The
 * static inflate and bind overloads build or wrap a fragment_me view tree, with the shorter forms
 * passing DataBindingUtil's default component.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_me.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentMeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout fiveMsRl;
    @NonNull
    public final android.widget.RelativeLayout introMeRl;
    @NonNull
    public final android.widget.LinearLayout meHeadLl;
    @NonNull
    public final android.widget.RelativeLayout orderListRl;
    @NonNull
    public final android.widget.RelativeLayout sayHelloRl;
    @NonNull
    public final android.widget.RelativeLayout settingRl;
    @NonNull
    public final android.widget.RelativeLayout switchRoleRl;
    @NonNull
    public final android.widget.ImageView tvUserlogo;
    @NonNull
    public final android.widget.TextView tvUsername;
    @NonNull
    public final android.widget.RelativeLayout walletRl;

    @androidx.databinding.Bindable
    protected com.gallatro.weiwo.ui.me.MeFragment.ProxyClick mClick;

    /**
     * The ten view arguments arrive in the same order as the fields and are stored unchanged;
     * _localFieldCount goes to ViewDataBinding.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout fiveMsRl
        , android.widget.RelativeLayout introMeRl
        , android.widget.LinearLayout meHeadLl
        , android.widget.RelativeLayout orderListRl
        , android.widget.RelativeLayout sayHelloRl
        , android.widget.RelativeLayout settingRl
        , android.widget.RelativeLayout switchRoleRl
        , android.widget.ImageView tvUserlogo
        , android.widget.TextView tvUsername
        , android.widget.RelativeLayout walletRl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fiveMsRl = fiveMsRl;
        this.introMeRl = introMeRl;
        this.meHeadLl = meHeadLl;
        this.orderListRl = orderListRl;
        this.sayHelloRl = sayHelloRl;
        this.settingRl = settingRl;
        this.switchRoleRl = switchRoleRl;
        this.tvUserlogo = tvUserlogo;
        this.tvUsername = tvUsername;
        this.walletRl = walletRl;
    }

    /**
     * Implementations store the value and request a rebind, which wires or clears the row click
     * listeners; null is allowed.
     */
    public abstract void setClick(@Nullable com.gallatro.weiwo.ui.me.MeFragment.ProxyClick click);

    @Nullable
    public com.gallatro.weiwo.ui.me.MeFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params that would come from a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_me tree; the result is cast to this type.
        return (FragmentMeBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_me);
    }
}
