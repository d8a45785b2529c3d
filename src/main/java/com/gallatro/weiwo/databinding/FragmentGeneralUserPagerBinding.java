/*
 * Declares the user profile pager screen's binding as eight public final views: a MagicIndicator,
 * a ViewPager2, a header LinearLayout, an avatar ImageView and four TextViews. A subclass fills
 * them from slots 1 to 8 through the protected constructor. The static inflate and bind overloads
 * resolve fragment_general_user_pager through the library's inflateInternal or bind calls, using
 * DataBindingUtil's default component when none is given.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_general_user_pager.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentGeneralUserPagerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Slot 1 holds a MagicIndicator from the hackware magicindicator library. The binding does not
     * connect it to viewPager2.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator2;
    /**
     * Slot 2 (personal_rl) is typed as a LinearLayout, and the subclass casts it to that type.
     */
    @NonNull
    public final android.widget.LinearLayout personalRl;
    @NonNull
    public final android.widget.TextView tvAge2;
    @NonNull
    public final android.widget.TextView tvGender;
    /**
     * Slot 5 is cast to ImageView even though its id starts with tv.
     */
    @NonNull
    public final android.widget.ImageView tvUserlogo;
    @NonNull
    public final android.widget.TextView tvUsername;
    @NonNull
    public final android.widget.TextView tvXingzuo;
    /**
     * Slot 8 holds an AndroidX ViewPager2. The binding sets no adapter on it.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * Eight positional views that must match the subclass's cast order. The four TextViews are
     * interleaved with the ImageView, so a reorder could compile but bind the wrong views.
     */
    protected FragmentGeneralUserPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator2
        , android.widget.LinearLayout personalRl
        , android.widget.TextView tvAge2
        , android.widget.TextView tvGender
        , android.widget.ImageView tvUserlogo
        , android.widget.TextView tvUsername
        , android.widget.TextView tvXingzuo
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        // Hands the root and a local field count of 0 up before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator2 = magicIndicator2;
        this.personalRl = personalRl;
        this.tvAge2 = tvAge2;
        this.tvGender = tvGender;
        this.tvUserlogo = tvUserlogo;
        this.tvUsername = tvUsername;
        this.tvXingzuo = tvXingzuo;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static FragmentGeneralUserPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the deprecated
        // four-argument inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGeneralUserPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_general_user_pager and returns the binding the library creates for
        // that layout.
        return androidx.databinding.ViewDataBinding.<FragmentGeneralUserPagerBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_general_user_pager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGeneralUserPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralUserPagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGeneralUserPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_general_user_pager layout.
        return (FragmentGeneralUserPagerBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_general_user_pager);
    }
}
