/*
 * Exposes the image view and text view of layout_sayhi_item as final fields. It builds the binding
 * either by inflating that layout or by attaching to a view that was already inflated from it. The
 * public three-argument inflate and one-argument bind supply the default binding component and
 * forward to the deprecated overloads, which pass the layout id to the ViewDataBinding base.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout layout_sayhi_item.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class LayoutSayhiItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.TextView tvSayHiContent;

    /**
     * Only subclasses call this; LayoutSayhiItemBindingImpl passes 0 as the field count, along
     * with the views it mapped into slots 1 and 2.
     */
    protected LayoutSayhiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHead
        , android.widget.TextView tvSayHiContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvSayHiContent = tvSayHiContent;
    }

    @NonNull
    public static LayoutSayhiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSayhiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutSayhiItemBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.layout_sayhi_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSayhiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, and its XML
        // layout attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSayhiItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSayhiItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSayhiItemBinding)bind(component, view, com.gallatro.weiwo.R.layout.layout_sayhi_item);
    }
}
