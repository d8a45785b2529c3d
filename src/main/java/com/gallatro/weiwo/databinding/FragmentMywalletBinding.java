/*
 * Exposes the six views with ids in fragment_mywallet as public final fields and provides the
 * static ways to get a binding: inflating the layout, or binding a view that is already inflated.
 * Every path ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_mywallet, and
 * the framework uses that id to choose the concrete subclass. A missing component argument is
 * replaced by the default DataBindingComponent.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_mywallet.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentMywalletBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chargeCardRv;
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.TextView tvGetMoneyDes;
    @NonNull
    public final android.widget.TextView tvPayPrivy;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvReCharge;

    /**
     * Parameter order is the order in which the subclass passes its slots 1 to 6. Swapping two
     * TextViews, such as tvPrice and tvReCharge, would still compile but would point each field at
     * the other view.
     */
    protected FragmentMywalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView chargeCardRv
        , android.widget.CheckBox checkbox
        , android.widget.TextView tvGetMoneyDes
        , android.widget.TextView tvPayPrivy
        , android.widget.TextView tvPrice
        , android.widget.TextView tvReCharge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeCardRv = chargeCardRv;
        this.checkbox = checkbox;
        this.tvGetMoneyDes = tvGetMoneyDes;
        this.tvPayPrivy = tvPayPrivy;
        this.tvPrice = tvPrice;
        this.tvReCharge = tvReCharge;
    }

    @NonNull
    public static FragmentMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers don't need one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMywalletBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_mywallet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMywalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached. With a null parent, LayoutInflater applies no parent layout
        // params to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMywalletBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMywalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding that ViewDataBinding.bind returns for this layout
        // id.
        return (FragmentMywalletBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_mywallet);
    }
}
