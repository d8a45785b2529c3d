/*
 * Holds typed references to the eighteen views with ids in layout fragment_my_tucao, among them
 * three AppCompatButtons, a MagicIndicator, a ViewPager2, image views and text views, and exposes
 * static ways to obtain a binding for that layout. The layout declares no variables, so the class
 * has no setters or @Bindable fields and callers work with the views directly. The inflate
 * overloads create a new tree from R.layout.fragment_my_tucao, the bind overloads wrap a tree that
 * already exists, and each short form forwards DataBindingUtil's default component to its
 * deprecated counterpart.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_my_tucao.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentMyTucaoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * bottomModifyLL and bottomll are distinct fields holding two different LinearLayouts from two
     * different view ids.
     */
    @NonNull
    public final android.widget.LinearLayout bottomModifyLL;
    @NonNull
    public final android.widget.LinearLayout bottomll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnChat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnModifyMe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnTakeOrder;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * MagicIndicator comes from the net.lucode.hackware.magicindicator library, not from the
     * Android SDK.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator2;
    @NonNull
    public final android.widget.RelativeLayout personalRl;
    /**
     * toolbar is a plain RelativeLayout here, not a Toolbar widget.
     */
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    @NonNull
    public final android.widget.TextView tvAge2;
    @NonNull
    public final android.widget.TextView tvComments;
    @NonNull
    public final android.widget.TextView tvGender;
    /**
     * tvShare holds an ImageView, not a TextView, as does tvUserlogo.
     */
    @NonNull
    public final android.widget.ImageView tvShare;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView tvUserlogo;
    @NonNull
    public final android.widget.TextView tvUsername;
    @NonNull
    public final android.widget.TextView tvXingzuo;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * The eighteen view arguments follow the field order, alphabetical by field name, and are
     * stored unchanged; _localFieldCount goes to ViewDataBinding.
     */
    protected FragmentMyTucaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomModifyLL
        , android.widget.LinearLayout bottomll
        , androidx.appcompat.widget.AppCompatButton btnChat
        , androidx.appcompat.widget.AppCompatButton btnModifyMe
        , androidx.appcompat.widget.AppCompatButton btnTakeOrder
        , android.widget.ImageView ivBack
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator2
        , android.widget.RelativeLayout personalRl
        , android.widget.RelativeLayout toolbar
        , android.widget.TextView tvAge2
        , android.widget.TextView tvComments
        , android.widget.TextView tvGender
        , android.widget.ImageView tvShare
        , android.widget.TextView tvTitle
        , android.widget.ImageView tvUserlogo
        , android.widget.TextView tvUsername
        , android.widget.TextView tvXingzuo
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomModifyLL = bottomModifyLL;
        this.bottomll = bottomll;
        this.btnChat = btnChat;
        this.btnModifyMe = btnModifyMe;
        this.btnTakeOrder = btnTakeOrder;
        this.ivBack = ivBack;
        this.magicIndicator2 = magicIndicator2;
        this.personalRl = personalRl;
        this.toolbar = toolbar;
        this.tvAge2 = tvAge2;
        this.tvComments = tvComments;
        this.tvGender = tvGender;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        this.tvUserlogo = tvUserlogo;
        this.tvUsername = tvUsername;
        this.tvXingzuo = tvXingzuo;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static FragmentMyTucaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyTucaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, LayoutInflater adds the new tree to
        // root.
        return androidx.databinding.ViewDataBinding.<FragmentMyTucaoBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_my_tucao, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyTucaoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTucaoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyTucaoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_my_tucao tree; the library's result is cast to
        // this type.
        return (FragmentMyTucaoBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_my_tucao);
    }
}
