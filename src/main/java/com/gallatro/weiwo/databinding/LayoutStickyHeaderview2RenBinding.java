/*
 * Declares a binding for layout_sticky_headerview2_ren that exposes no child views, only the root
 * the base holds. It builds the binding by inflating the layout or by attaching to an existing
 * view. The public inflate and bind overloads add the default binding component and forward to the
 * deprecated ones, which pass the layout id to the ViewDataBinding base.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout layout_sticky_headerview2_ren.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class LayoutStickyHeaderview2RenBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Takes no views because the layout has no child ids to expose; the subclass passes 0 as the
     * field count.
     */
    protected LayoutStickyHeaderview2RenBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutStickyHeaderview2RenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStickyHeaderview2RenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutStickyHeaderview2RenBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.layout_sticky_headerview2_ren, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutStickyHeaderview2RenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: null parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStickyHeaderview2RenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStickyHeaderview2RenBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutStickyHeaderview2RenBinding)bind(component, view, com.gallatro.weiwo.R.layout.layout_sticky_headerview2_ren);
    }
}
