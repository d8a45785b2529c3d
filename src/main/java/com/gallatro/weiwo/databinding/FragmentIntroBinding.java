/*
 * Holds typed references to the three text views of layout fragment_intro and offers static ways
 * to get a binding for it, either by inflating the layout or by wrapping a view tree that already
 * exists. Every inflate and bind overload ends in one of the two component-taking versions, which
 * hand the layout id to the data binding library; the short forms fill in the default component
 * from DataBindingUtil.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_intro.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentIntroBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvPrivy;
    @NonNull
    public final android.widget.TextView tvUserPriv;
    @NonNull
    public final android.widget.TextView tvVersionCode;

    /**
     * Only subclasses call this; _localFieldCount goes to ViewDataBinding unchanged and the view
     * arguments are stored as given.
     */
    protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvPrivy
        , android.widget.TextView tvUserPriv
        , android.widget.TextView tvVersionCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrivy = tvPrivy;
        this.tvUserPriv = tvUserPriv;
        this.tvVersionCode = tvVersionCode;
    }

    @NonNull
    public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_intro, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the inflated root is not attached and gets no layout
     * params from a parent.
     */
    @NonNull
    public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_intro view tree; the library's result is cast to
        // this type.
        return (FragmentIntroBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_intro);
    }
}
