/*
 * Declares a binding for view_add_image that exposes no child views, only the root kept by the
 * base. It builds the binding by inflating the layout or by attaching to an existing view. The
 * public inflate and bind overloads supply the default binding component and forward to the
 * deprecated ones, which give the layout id to the ViewDataBinding base.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout view_add_image.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ViewAddImageBinding extends androidx.databinding.ViewDataBinding {


    /**
     * No view parameters, because the layout registers no child ids; ViewAddImageBindingImpl
     * passes 0 observed fields.
     */
    protected ViewAddImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewAddImageBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.view_add_image, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAddImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of view_add_image.
        return (ViewAddImageBinding)bind(component, view, com.gallatro.weiwo.R.layout.view_add_image);
    }
}
