/*
 * Holds the two id-bearing views of fragment_teacher_wallet, a RecyclerView and a TextView, and
 * offers static inflate and bind factories for the layout. Every overload reduces to either
 * inflateInternal or ViewDataBinding.bind with R.layout.fragment_teacher_wallet. The library then
 * creates the concrete binding, which passes the mapped views to this constructor.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_teacher_wallet.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentTeacherWalletBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inComeRv;
    @NonNull
    public final android.widget.TextView tvPrice;

    /**
     * The two view parameters arrive in slot order from the subclass: slot 1 is inComeRv and slot
     * 2 is tvPrice.
     */
    protected FragmentTeacherWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView inComeRv
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inComeRv = inComeRv;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static FragmentTeacherWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeacherWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, a non-null root
        // only supplies layout params for the inflated root.
        return androidx.databinding.ViewDataBinding.<FragmentTeacherWalletBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_teacher_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTeacherWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherWalletBinding bind(@NonNull View view) {
        // Uses the DataBindingUtil default component, which stays null unless set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeacherWalletBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTeacherWalletBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_teacher_wallet);
    }
}
