/*
 * Exposes three views of layout_sticky_headerview2, a ConstraintLayout and two TextViews, as final
 * fields. It builds the binding either by inflating that layout or by attaching to a view already
 * inflated from it. The public three-argument inflate and one-argument bind pick the default
 * binding component and forward to the deprecated overloads, which give the layout id to the
 * ViewDataBinding base.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout layout_sticky_headerview2.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class LayoutStickyHeaderview2Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sayContentCL;
    @NonNull
    public final android.widget.TextView tvRecommendTitle;
    @NonNull
    public final android.widget.TextView tvSayHelloSettings;

    /**
     * Called only by subclasses; LayoutStickyHeaderview2BindingImpl passes 0 observed fields and
     * the views from slots 1, 2 and 3, in this parameter order.
     */
    protected LayoutStickyHeaderview2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout sayContentCL
        , android.widget.TextView tvRecommendTitle
        , android.widget.TextView tvSayHelloSettings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sayContentCL = sayContentCL;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvSayHelloSettings = tvSayHelloSettings;
    }

    @NonNull
    public static LayoutStickyHeaderview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStickyHeaderview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both the layout id and the return type are fixed here, so callers get this binding type
        // without a cast of their own.
        return androidx.databinding.ViewDataBinding.<LayoutStickyHeaderview2Binding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.layout_sticky_headerview2, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutStickyHeaderview2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStickyHeaderview2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStickyHeaderview2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this view by layout id, and the cast expects the
        // view to be the root of layout_sticky_headerview2.
        return (LayoutStickyHeaderview2Binding)bind(component, view, com.gallatro.weiwo.R.layout.layout_sticky_headerview2);
    }
}
