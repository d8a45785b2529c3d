/*
 * Declares the edit-profile screen's binding as ten public final views: layout rows, a Flexbox
 * label container, an EditText for content, and several TextViews and an ImageView for the user's
 * details. A subclass supplies these from slots 1 to 10 through the protected constructor. The
 * static inflate and bind overloads all reach fragment_edit_user through the library's
 * inflateInternal or bind calls, using DataBindingUtil's default component unless another is
 * given.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_edit_user.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentEditUserBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Slot 1 (avatarRL). The fields below follow in slot order, ending with tvXinzuo in slot 10.
     */
    @NonNull
    public final android.widget.RelativeLayout avatarRL;
    /**
     * Typed as a LinearLayout and filled from slot 2 (contentRl). The subclass casts it to exactly
     * this type.
     */
    @NonNull
    public final android.widget.LinearLayout contentRl;
    /**
     * Slot 3 holds a FlexboxLayout from the Google flexbox library.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexLabel;
    @NonNull
    public final android.widget.RelativeLayout nickNameRl;
    /**
     * Slot 5, the one editable field in this binding. The binding neither reads nor writes its
     * text.
     */
    @NonNull
    public final android.widget.EditText tvContent;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final android.widget.TextView tvUserId;
    /**
     * Slot 9 is an ImageView despite the tv prefix. The subclass casts the view with id
     * tv_userlogo to ImageView.
     */
    @NonNull
    public final android.widget.ImageView tvUserlogo;
    @NonNull
    public final android.widget.TextView tvXinzuo;

    /**
     * Ten positional view arguments that must line up with the subclass's casts. Several TextViews
     * sit next to each other, so a swap would compile but bind the wrong view.
     */
    protected FragmentEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout avatarRL
        , android.widget.LinearLayout contentRl
        , com.google.android.flexbox.FlexboxLayout flexLabel
        , android.widget.RelativeLayout nickNameRl
        , android.widget.EditText tvContent
        , android.widget.TextView tvNickname
        , android.widget.TextView tvSex
        , android.widget.TextView tvUserId
        , android.widget.ImageView tvUserlogo
        , android.widget.TextView tvXinzuo
    ) {
        // Hands the root and a local field count of 0 to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarRL = avatarRL;
        this.contentRl = contentRl;
        this.flexLabel = flexLabel;
        this.nickNameRl = nickNameRl;
        this.tvContent = tvContent;
        this.tvNickname = tvNickname;
        this.tvSex = tvSex;
        this.tvUserId = tvUserId;
        this.tvUserlogo = tvUserlogo;
        this.tvXinzuo = tvXinzuo;
    }

    @NonNull
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves the default component from DataBindingUtil and delegates to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_edit_user under the given parent and lets the library create the
        // matching binding.
        return androidx.databinding.ViewDataBinding.<FragmentEditUserBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_edit_user, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached anywhere yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of a fragment_edit_user layout.
        return (FragmentEditUserBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_edit_user);
    }
}
