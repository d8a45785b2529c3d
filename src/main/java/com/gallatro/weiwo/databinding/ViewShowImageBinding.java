/*
 * Exposes two ImageViews of view_show_image, ivDelete and ivFeedImg, as final fields. It builds
 * the binding by inflating the layout or by attaching to a view already inflated from it. The
 * public inflate and bind overloads supply the default binding component and forward to the
 * deprecated ones, which pass the layout id to the ViewDataBinding base.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout view_show_image.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ViewShowImageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivFeedImg;

    /**
     * Called only by subclasses, which pass the observed field count and the two views in this
     * order.
     */
    protected ViewShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivFeedImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivFeedImg = ivFeedImg;
    }

    @NonNull
    public static ViewShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewShowImageBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.view_show_image, root, attachToRoot, component);
    }

    @NonNull
    public static ViewShowImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the root comes back detached, without LayoutParams
        // from its XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShowImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewShowImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewShowImageBinding)bind(component, view, com.gallatro.weiwo.R.layout.view_show_image);
    }
}
