/*
 * Exposes twelve views of layout_will_item as final fields: seven TextViews, two ImageViews, a
 * LinearLayout and two RelativeLayouts that the layout gives ids. It builds the binding either by
 * inflating that layout or by attaching to a view already inflated from it. The public inflate and
 * bind overloads fill in the default binding component and forward to the deprecated ones, which
 * pass the layout id to the ViewDataBinding base.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout layout_will_item.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class LayoutWillItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnZhaoshou;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivUserStatus;
    @NonNull
    public final android.widget.LinearLayout llLables;
    @NonNull
    public final android.widget.RelativeLayout priceRl;
    /**
     * A child RelativeLayout with the id rootView, mapped to slot 6. It is not the binding's root,
     * which LayoutWillItemBindingImpl keeps as a FrameLayout in slot 0 and which getRoot returns.
     */
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final android.widget.TextView tvAge2;
    @NonNull
    public final android.widget.TextView tvGender;
    @NonNull
    public final android.widget.TextView tvPrice2;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvUsername;
    @NonNull
    public final android.widget.TextView tvXingzuo;

    /**
     * Parameter order matches the slot order 1 to 12 that LayoutWillItemBindingImpl passes in.
     * Reordering either side would hand views to the wrong fields.
     */
    protected LayoutWillItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnZhaoshou
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivUserStatus
        , android.widget.LinearLayout llLables
        , android.widget.RelativeLayout priceRl
        , android.widget.RelativeLayout rootView
        , android.widget.TextView tvAge2
        , android.widget.TextView tvGender
        , android.widget.TextView tvPrice2
        , android.widget.TextView tvStartTime
        , android.widget.TextView tvUsername
        , android.widget.TextView tvXingzuo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnZhaoshou = btnZhaoshou;
        this.ivCover = ivCover;
        this.ivUserStatus = ivUserStatus;
        this.llLables = llLables;
        this.priceRl = priceRl;
        this.rootView = rootView;
        this.tvAge2 = tvAge2;
        this.tvGender = tvGender;
        this.tvPrice2 = tvPrice2;
        this.tvStartTime = tvStartTime;
        this.tvUsername = tvUsername;
        this.tvXingzuo = tvXingzuo;
    }

    @NonNull
    public static LayoutWillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutWillItemBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.layout_will_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWillItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root: with a null parent, the root's XML layout attributes do not
        // become LayoutParams until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWillItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWillItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of layout_will_item.
        return (LayoutWillItemBinding)bind(component, view, com.gallatro.weiwo.R.layout.layout_will_item);
    }
}
