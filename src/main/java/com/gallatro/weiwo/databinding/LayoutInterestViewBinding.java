/*
 * Declares the eight views of an interest-post layout: two ImageViews, one RelativeLayout
 * container and five TextViews. It also provides static inflate and bind entry points. The short
 * overloads fill in the default component from DataBindingUtil and delegate to the deprecated
 * forms, which pass the layout id to the library so it can inflate or attach and return the
 * matching binding. Fields are assigned once in the constructor.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout layout_interest_view.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class LayoutInterestViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Image taken from id iv_sense, placed inside the layout under senseRl.
     */
    @NonNull
    public final android.widget.ImageView ivSense;
    /**
     * RelativeLayout from id sense_rl. Its type differs from the text fields, so its cast in the
     * subclass must stay a RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout senseRl;
    @NonNull
    public final android.widget.TextView tvMessage;
    /**
     * Despite the tv prefix, this is an ImageView bound from id tv_publish_icon. Code that uses it
     * must treat it as an image.
     */
    @NonNull
    public final android.widget.ImageView tvPublishIcon;
    @NonNull
    public final android.widget.TextView tvPublishName;
    @NonNull
    public final android.widget.TextView tvPublishTime;
    @NonNull
    public final android.widget.TextView tvTotalPic;
    @NonNull
    public final android.widget.TextView tvUsername;

    /**
     * The parameter order here is the order the subclass passes its array indexes 1 to 8, one view
     * per parameter.
     */
    protected LayoutInterestViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSense
        , android.widget.RelativeLayout senseRl
        , android.widget.TextView tvMessage
        , android.widget.ImageView tvPublishIcon
        , android.widget.TextView tvPublishName
        , android.widget.TextView tvPublishTime
        , android.widget.TextView tvTotalPic
        , android.widget.TextView tvUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSense = ivSense;
        this.senseRl = senseRl;
        this.tvMessage = tvMessage;
        this.tvPublishIcon = tvPublishIcon;
        this.tvPublishName = tvPublishName;
        this.tvPublishTime = tvPublishTime;
        this.tvTotalPic = tvTotalPic;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static LayoutInterestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInterestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the interest-view layout into root (attached or not, per
        // attachToRoot) and builds the binding for it.
        return androidx.databinding.ViewDataBinding.<LayoutInterestViewBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.layout_interest_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutInterestViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInterestViewBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInterestViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding from the library to this layout's type.
        return (LayoutInterestViewBinding)bind(component, view, com.gallatro.weiwo.R.layout.layout_interest_view);
    }
}
