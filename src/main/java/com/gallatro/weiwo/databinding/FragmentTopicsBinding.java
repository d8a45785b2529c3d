/*
 * Exposes topicRv, the single id-bearing view of fragment_topics, and the static inflate and bind
 * factories for that layout. The short overloads add defaults and delegate. The long ones pass
 * R.layout.fragment_topics to the library, which builds the concrete binding and feeds the mapped
 * view into this constructor.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_topics.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentTopicsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final me.jingbin.library.ByRecyclerView topicRv;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0.
     */
    protected FragmentTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.jingbin.library.ByRecyclerView topicRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicRv = topicRv;
    }

    @NonNull
    public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTopicsBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_topics, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are ignored and the caller must add the view
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopicsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopicsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTopicsBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_topics);
    }
}
