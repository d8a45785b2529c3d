/*
 * Exposes the TabLayout and ViewPager2 of stickyrv_item_main_feeds as final fields. It builds the
 * binding either by inflating that layout or by attaching to a view already inflated from it. The
 * public inflate and bind overloads choose the default binding component and forward to the
 * deprecated ones, which give the layout id to the ViewDataBinding base.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout stickyrv_item_main_feeds.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class StickyrvItemMainFeedsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only holds the view. Nothing here connects the tabs to the pager, so any pairing is left to
     * the code that uses this binding.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout stickyTab;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 stickyViewpager;

    /**
     * Subclasses pass the count of observed fields and the two views;
     * StickyrvItemMainFeedsBindingImpl passes 0 and slots 1 and 2.
     */
    protected StickyrvItemMainFeedsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout stickyTab
        , androidx.viewpager2.widget.ViewPager2 stickyViewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickyTab = stickyTab;
        this.stickyViewpager = stickyViewpager;
    }

    @NonNull
    public static StickyrvItemMainFeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StickyrvItemMainFeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<StickyrvItemMainFeedsBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.stickyrv_item_main_feeds, root, attachToRoot, component);
    }

    @NonNull
    public static StickyrvItemMainFeedsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickyrvItemMainFeedsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StickyrvItemMainFeedsBinding bind(@NonNull View view, @Nullable Object component) {
        return (StickyrvItemMainFeedsBinding)bind(component, view, com.gallatro.weiwo.R.layout.stickyrv_item_main_feeds);
    }
}
