/*
 * Gives typed access to the activity_login layout and its FragmentContainerView loginNavHost.
 * Every inflate overload ends in the four-argument one, which passes the layout id, parent, attach
 * flag and component to ViewDataBinding.inflateInternal. Both bind overloads end in
 * ViewDataBinding.bind with the same id, and the result is cast to this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout activity_login.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set once by the constructor from slot 1 of ActivityLoginBindingImpl's mapping.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView loginNavHost;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView loginNavHost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginNavHost = loginNavHost;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root to a window
        // or container itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, com.gallatro.weiwo.R.layout.activity_login);
    }
}
