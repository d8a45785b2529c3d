/*
 * Declares typed handles for the seventeen id-bearing views of fragment_topics_detail: two
 * RecyclerViews, layouts, three ImageViews, a NestedScrollView, an EditText and six TextViews. The
 * constructor stores each view passed in by the subclass. The static inflate and bind overloads
 * supply defaults before reaching inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_topics_detail, where the library creates the concrete binding. Fields are
 * final and assigned once, so they keep the same views for the binding's lifetime.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_topics_detail.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentTopicsDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout allCommentLL;
    @NonNull
    public final me.jingbin.library.ByRecyclerView commentsRv;
    @NonNull
    public final android.widget.LinearLayout hotCommentLL;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivUerLogo;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsContent;
    @NonNull
    public final android.widget.RelativeLayout rlInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWritePic;
    @NonNull
    public final android.widget.RelativeLayout topBar;
    @NonNull
    public final android.widget.TextView tvAllComment;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    /**
     * This is an EditText rather than a plain TextView, so unlike the other tv fields it accepts
     * input.
     */
    @NonNull
    public final android.widget.EditText tvInput;
    @NonNull
    public final android.widget.TextView tvPublishTime;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTopicContent;
    @NonNull
    public final android.widget.TextView tvUsername;

    /**
     * Parameters come in the same order as the fields and as slots 1 to 17 of the subclass.
     * Several share a type (six TextViews, three ImageViews), so a swap would compile and bind the
     * wrong view.
     */
    protected FragmentTopicsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout allCommentLL
        , me.jingbin.library.ByRecyclerView commentsRv
        , android.widget.LinearLayout hotCommentLL
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivUerLogo
        , androidx.core.widget.NestedScrollView nsContent
        , android.widget.RelativeLayout rlInput
        , androidx.recyclerview.widget.RecyclerView rvWritePic
        , android.widget.RelativeLayout topBar
        , android.widget.TextView tvAllComment
        , android.widget.TextView tvCommentCount
        , android.widget.EditText tvInput
        , android.widget.TextView tvPublishTime
        , android.widget.TextView tvSend
        , android.widget.TextView tvTopicContent
        , android.widget.TextView tvUsername
    ) {
        // The base constructor must run first; the view fields are then filled one to one from the
        // parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.allCommentLL = allCommentLL;
        this.commentsRv = commentsRv;
        this.hotCommentLL = hotCommentLL;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivUerLogo = ivUerLogo;
        this.nsContent = nsContent;
        this.rlInput = rlInput;
        this.rvWritePic = rvWritePic;
        this.topBar = topBar;
        this.tvAllComment = tvAllComment;
        this.tvCommentCount = tvCommentCount;
        this.tvInput = tvInput;
        this.tvPublishTime = tvPublishTime;
        this.tvSend = tvSend;
        this.tvTopicContent = tvTopicContent;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static FragmentTopicsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopicsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, a non-null root only
        // supplies the layout params for the inflated root.
        return androidx.databinding.ViewDataBinding.<FragmentTopicsDetailBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_topics_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTopicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopicsDetailBinding bind(@NonNull View view) {
        // DataBindingUtil's default component is null unless the app set one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopicsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view, so the view
        // must come from fragment_topics_detail for the cast to hold.
        return (FragmentTopicsDetailBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_topics_detail);
    }
}
