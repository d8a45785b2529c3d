/*
 * Exposes the seven id-bearing views of fragment_system_settings as public final fields and gives
 * static ways to inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_system_settings, and every bind overload ends in ViewDataBinding.bind with the
 * same layout id. The library then constructs the concrete binding, whose constructor supplies the
 * views in declaration order.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_system_settings.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentSystemSettingsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout audioRl;
    @NonNull
    public final android.widget.RelativeLayout deleteAccountRl;
    @NonNull
    public final android.widget.RelativeLayout feedbackRL;
    @NonNull
    public final android.widget.RelativeLayout guanyuRl;
    @NonNull
    public final android.widget.TextView logOut;
    @NonNull
    public final android.widget.RelativeLayout noticeRl;
    @NonNull
    public final android.widget.TextView tvVersionCode;

    /**
     * Parameter order must match the order in which the subclass passes views. Five of these are
     * RelativeLayouts, so swapping two of them here would compile yet assign the wrong view.
     */
    protected FragmentSystemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout audioRl
        , android.widget.RelativeLayout deleteAccountRl
        , android.widget.RelativeLayout feedbackRL
        , android.widget.RelativeLayout guanyuRl
        , android.widget.TextView logOut
        , android.widget.RelativeLayout noticeRl
        , android.widget.TextView tvVersionCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioRl = audioRl;
        this.deleteAccountRl = deleteAccountRl;
        this.feedbackRL = feedbackRL;
        this.guanyuRl = guanyuRl;
        this.logOut = logOut;
        this.noticeRl = noticeRl;
        this.tvVersionCode = tvVersionCode;
    }

    @NonNull
    public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil, which is null unless the app installed
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSystemSettingsBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_system_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is not added anywhere and its layout_
        // attributes are ignored, as LayoutInflater does with a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSystemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_system_settings tree, since the layout
        // id passed here tells the library which concrete binding to build.
        return (FragmentSystemSettingsBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_system_settings);
    }
}
