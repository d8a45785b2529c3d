/*
 * Gives typed access to the activity_order_list layout and exposes its MagicIndicator and
 * ViewPager2 as final fields set by the constructor. The inflate overloads all reach the
 * four-argument one, which calls ViewDataBinding.inflateInternal with the layout id. The bind
 * overloads reach ViewDataBinding.bind with the same id and cast the result to this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout activity_order_list.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ActivityOrderListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Slot 1 in ActivityOrderListBindingImpl, the view with id magic_indicator.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    /**
     * Slot 2, the view with id viewPager.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The view arguments come in the same order as the fields, magicIndicator then viewPager.
     * ActivityOrderListBindingImpl passes slots 1 and 2 in that order.
     */
    protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.activity_order_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderListBinding)bind(component, view, com.gallatro.weiwo.R.layout.activity_order_list);
    }
}
