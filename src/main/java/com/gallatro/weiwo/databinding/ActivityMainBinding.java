/*
 * Gives typed access to the activity_main layout and its FragmentContainerView navHostFragment.
 * Both the three-argument and one-argument inflate calls reach the four-argument one, which hands
 * the layout id to ViewDataBinding.inflateInternal. bind(view) and bind(view, component) end in
 * ViewDataBinding.bind with that id, and the result is cast to this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout activity_main.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds slot 1 from ActivityMainBindingImpl, the view whose id is nav_host_fragment.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    /**
     * ActivityMainBindingImpl passes 0 as the observed-field count because it observes nothing.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView navHostFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // Falls back on DataBindingUtil's default component, as inflate does.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, com.gallatro.weiwo.R.layout.activity_main);
    }
}
