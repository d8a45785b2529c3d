/*
 * Declares the entry points for the fragment_setting layout, which exposes no views by id. The
 * inflate and bind overloads all lead to the four-argument inflate or the two-argument bind. Those
 * pass R.layout.fragment_setting to the library so it can build the concrete binding.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_setting.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentSettingBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Holds no view fields, so the constructor only forwards to ViewDataBinding.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are ignored, as
        // LayoutInflater does with no parent, and the view is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_setting);
    }
}
