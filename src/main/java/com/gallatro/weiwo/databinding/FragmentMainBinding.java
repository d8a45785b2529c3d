/*
 * Holds typed references to the five views with ids in layout fragment_main: a LinearLayout and a
 * RelativeLayout container, a BottomNavigationViewEx, a ViewPager2 and a FragmentContainerView.
 * The static inflate and bind overloads all end in the two that take a component: one inflates
 * fragment_main through ViewDataBinding.inflateInternal, the other wraps an existing view tree
 * through ViewDataBinding.bind. The shorter overloads supply the default DataBindingComponent from
 * DataBindingUtil, or a null parent with no attaching.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_main.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentMainBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout expertContainer;
    @NonNull
    public final com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx mainNavigation;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mainViewpager;
    @NonNull
    public final android.widget.RelativeLayout userContainer;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView userHomeFragment;

    /**
     * Called only by subclasses, which pass the views already found in the tree; _localFieldCount
     * is handed to ViewDataBinding unchanged.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout expertContainer
        , com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx mainNavigation
        , androidx.viewpager2.widget.ViewPager2 mainViewpager
        , android.widget.RelativeLayout userContainer
        , androidx.fragment.app.FragmentContainerView userHomeFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expertContainer = expertContainer;
        this.mainNavigation = mainNavigation;
        this.mainViewpager = mainViewpager;
        this.userContainer = userContainer;
        this.userHomeFragment = userHomeFragment;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which resource is inflated; when root is non-null and attachToRoot
        // is true, LayoutInflater adds the new tree to root.
        return androidx.databinding.ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view tree inflated from fragment_main; the library's result is cast to
        // this type.
        return (FragmentMainBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_main);
    }
}
