/*
 * Gives typed access to the activity_mywallet layout and exposes no child views as fields. Each
 * inflate overload ends in the four-argument one, which calls ViewDataBinding.inflateInternal with
 * the layout id. Each bind overload ends in ViewDataBinding.bind with the same id before the cast
 * to this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout activity_mywallet.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ActivityMywalletBinding extends androidx.databinding.ViewDataBinding {


    protected ActivityMywalletBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMywalletBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.activity_mywallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, the same as calling the three-argument
        // overload with null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMywalletBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, then delegates to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMywalletBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMywalletBinding)bind(component, view, com.gallatro.weiwo.R.layout.activity_mywallet);
    }
}
