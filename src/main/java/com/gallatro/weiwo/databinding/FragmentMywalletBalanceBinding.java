/*
 * Declares the typed view handle for fragment_mywallet_balance and the static ways to get a
 * concrete binding for it. The inflate overloads funnel into inflateInternal with the layout id,
 * and the bind overloads funnel into ViewDataBinding.bind. Each fills in the default
 * DataBindingComponent when the caller gives none, and the result is cast back to this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_mywallet_balance.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentMywalletBalanceBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The layout's only view with an id, assigned once by the constructor from the subclass's slot
     * 1.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView balanceCardRv;

    protected FragmentMywalletBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView balanceCardRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceCardRv = balanceCardRv;
    }

    @NonNull
    public static FragmentMywalletBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMywalletBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMywalletBalanceBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_mywallet_balance, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMywalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the returned root is not added to any view
        // group and the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMywalletBalanceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMywalletBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type for the
        // given layout id.
        return (FragmentMywalletBalanceBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_mywallet_balance);
    }
}
