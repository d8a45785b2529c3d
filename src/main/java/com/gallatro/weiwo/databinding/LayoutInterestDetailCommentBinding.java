/*
 * Declares the six views of a comment row, an avatar ImageView and five TextViews, and provides
 * static inflate and bind entry points for that row's layout. The three-argument inflate and the
 * one-argument bind add DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads hand the layout id to the library, which inflates the layout or
 * attaches to an existing view and returns the binding built for it.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout layout_interest_detail_comment.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class LayoutInterestDetailCommentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The avatar image, taken from id iv_userLogo.
     */
    @NonNull
    public final android.widget.ImageView ivUserLogo;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvCommentTime;
    @NonNull
    public final android.widget.TextView tvLike;
    /**
     * Two separate views: tvUserName comes from id tv_user_name and tvUsername from id
     * tv_username. Editing one does not affect the other.
     */
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvUsername;

    /**
     * The subclass passes the views in exactly this parameter order. Reordering the parameters
     * without changing the subclass's casts would put views in the wrong fields or fail a cast.
     */
    protected LayoutInterestDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivUserLogo
        , android.widget.TextView tvComment
        , android.widget.TextView tvCommentTime
        , android.widget.TextView tvLike
        , android.widget.TextView tvUserName
        , android.widget.TextView tvUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserLogo = ivUserLogo;
        this.tvComment = tvComment;
        this.tvCommentTime = tvCommentTime;
        this.tvLike = tvLike;
        this.tvUserName = tvUserName;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static LayoutInterestDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and continues to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInterestDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root. With false, root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<LayoutInterestDetailCommentBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.layout_interest_detail_comment, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutInterestDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row's root has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInterestDetailCommentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInterestDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout. The cast narrows the library's
        // general binding result.
        return (LayoutInterestDetailCommentBinding)bind(component, view, com.gallatro.weiwo.R.layout.layout_interest_detail_comment);
    }
}
