/*
 * Holds the one RecyclerView with an id in layout fragment_mbti, balanceCardRv, and the static
 * entry points that produce a binding for that layout. The inflate overloads build the view tree
 * from the layout resource, the bind overloads wrap a tree that already exists, and the forms
 * without a component argument use DataBindingUtil's default component.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_mbti.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentMbtiBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView balanceCardRv;

    /**
     * balanceCardRv is stored as given; subclasses supply it after finding it in the tree.
     */
    protected FragmentMbtiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView balanceCardRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceCardRv = balanceCardRv;
    }

    @NonNull
    public static FragmentMbtiBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMbtiBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMbtiBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_mbti, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMbtiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller has to add getRoot() to a
        // container itself for it to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMbtiBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMbtiBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMbtiBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_mbti);
    }
}
