/*
 * Declares the ten views of an order-list row: two action TextViews, a cover image, the
 * RelativeLayout root under the name rootView, and six TextViews for order details. It also
 * provides static inflate and bind entry points. The short overloads add DataBindingUtil's default
 * component and delegate to the deprecated forms, which give the library the layout id to inflate
 * or attach to and return this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout layout_order_item.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class LayoutOrderItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The text view from id btn_cancel_pay. It is a TextView, not a Button.
     */
    @NonNull
    public final android.widget.TextView btnCancelPay;
    @NonNull
    public final android.widget.TextView btnPay;
    @NonNull
    public final android.widget.ImageView ivCover;
    /**
     * This is the layout's root view itself, not a child with its own id. The subclass passes
     * array index 0 here.
     */
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final android.widget.TextView tvChatType;
    @NonNull
    public final android.widget.TextView tvCreateOrderTime;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvOrderStatus;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvUsername;

    /**
     * The subclass passes views in this order, with rootView fourth even though it comes from
     * array index 0. Each parameter has to match its cast.
     */
    protected LayoutOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCancelPay
        , android.widget.TextView btnPay
        , android.widget.ImageView ivCover
        , android.widget.RelativeLayout rootView
        , android.widget.TextView tvChatType
        , android.widget.TextView tvCreateOrderTime
        , android.widget.TextView tvDuration
        , android.widget.TextView tvOrderStatus
        , android.widget.TextView tvPrice
        , android.widget.TextView tvUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelPay = btnCancelPay;
        this.btnPay = btnPay;
        this.ivCover = ivCover;
        this.rootView = rootView;
        this.tvChatType = tvChatType;
        this.tvCreateOrderTime = tvCreateOrderTime;
        this.tvDuration = tvDuration;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPrice = tvPrice;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and continues to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the order-item layout, attaching it to root only when
        // attachToRoot is true, and builds the binding.
        return androidx.databinding.ViewDataBinding.<LayoutOrderItemBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.layout_order_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row's root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderItemBinding bind(@NonNull View view) {
        // Uses the default component for an already inflated order row.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's general binding result to this layout's type.
        return (LayoutOrderItemBinding)bind(component, view, com.gallatro.weiwo.R.layout.layout_order_item);
    }
}
