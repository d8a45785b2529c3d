/*
 * Declares the welcome screen's binding: a public final field for its one id'd view, and static
 * inflate and bind entry points for activity_welcome. Every overload funnels into one of two
 * library calls, either inflateInternal or ViewDataBinding.bind. When no component is passed, the
 * default component from DataBindingUtil is used.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout activity_welcome.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ActivityWelcomeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set by the subclass from slot 1 of the mapped views, which holds the view with id
     * wele_logo_iv.
     */
    @NonNull
    public final android.widget.ImageView weleLogoIv;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView weleLogoIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weleLogoIv = weleLogoIv;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers that never set one get the same
        // result as the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.activity_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the root unattached, and no parent
        // layout params are applied to it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, such as a content view that has been set, instead
        // of inflating a new tree.
        return (ActivityWelcomeBinding)bind(component, view, com.gallatro.weiwo.R.layout.activity_welcome);
    }
}
