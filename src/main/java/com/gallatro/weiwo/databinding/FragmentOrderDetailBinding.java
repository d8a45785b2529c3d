/*
 * Exposes the eleven views with ids in fragment_order_detail as public final fields and offers
 * static inflate and bind methods for that layout. The no-component overloads add the default
 * DataBindingComponent, and the deprecated ones hand R.layout.fragment_order_detail to
 * inflateInternal or ViewDataBinding.bind. The framework uses that id to choose the concrete
 * class, and the result is cast back to this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_order_detail.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentOrderDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Typed as a TextView, like btnPay, not as a Button; callers get TextView methods only.
     */
    @NonNull
    public final android.widget.TextView btnCancelPay;
    @NonNull
    public final android.widget.TextView btnPay;
    /**
     * The only RelativeLayout among these fields; the other ten are TextViews.
     */
    @NonNull
    public final android.widget.RelativeLayout orderDetailContentRl;
    @NonNull
    public final android.widget.TextView tvChatType;
    @NonNull
    public final android.widget.TextView tvCreateOrderTime;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvOrderNo;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvUsername;

    /**
     * Ten of these eleven parameters are TextViews, so the compiler can't catch a swap. The
     * subclass must pass slots 1 to 11 in exactly this order: btnCancelPay from slot 1 through
     * tvUsername from slot 11, with orderDetailContentRl at slot 3.
     */
    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCancelPay
        , android.widget.TextView btnPay
        , android.widget.RelativeLayout orderDetailContentRl
        , android.widget.TextView tvChatType
        , android.widget.TextView tvCreateOrderTime
        , android.widget.TextView tvDuration
        , android.widget.TextView tvEndTime
        , android.widget.TextView tvOrderNo
        , android.widget.TextView tvPrice
        , android.widget.TextView tvStartTime
        , android.widget.TextView tvUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelPay = btnCancelPay;
        this.btnPay = btnPay;
        this.orderDetailContentRl = orderDetailContentRl;
        this.tvChatType = tvChatType;
        this.tvCreateOrderTime = tvCreateOrderTime;
        this.tvDuration = tvDuration;
        this.tvEndTime = tvEndTime;
        this.tvOrderNo = tvOrderNo;
        this.tvPrice = tvPrice;
        this.tvStartTime = tvStartTime;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers don't pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; with a null parent, no parent layout params
        // apply to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding returned for this layout id.
        return (FragmentOrderDetailBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_order_detail);
    }
}
