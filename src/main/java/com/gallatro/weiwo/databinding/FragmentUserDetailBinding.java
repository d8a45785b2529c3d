/*
 * Exposes the views of the fragment_user_detail layout as public final fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in a ViewDataBinding helper keyed by R.layout.fragment_user_detail. That helper
 * yields a concrete subclass, which hands the located views up through the protected constructor.
 * The overloads without a component parameter only insert DataBindingUtil.getDefaultComponent()
 * and delegate, so the real work sits in the overloads that take a component.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallatro.weiwo.R;
import com.google.android.flexbox.FlexboxLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentUserDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomModifyLL;

    @NonNull
    public final LinearLayout bottomll;

    @NonNull
    public final AppCompatButton btnChat;

    @NonNull
    public final AppCompatButton btnModifyMe;

    @NonNull
    public final AppCompatButton btnTakeOrder;

    @NonNull
    public final RelativeLayout contentRl;

    @NonNull
    public final FlexboxLayout flexLabel;

    @NonNull
    public final LinearLayout originUserInfoLl;

    @NonNull
    public final TextView tvAge2;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGender;

    /**
     * tvUserlogo is an ImageView, not a TextView, so callers set an image on it rather than text.
     */
    @NonNull
    public final ImageView tvUserlogo;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvXingzuo;

    /**
     * The parameter order is the contract with the subclass, which passes views by position from
     * its bindings array. Many neighbours share a type (tvAge2, tvComments, tvContent and tvGender
     * are four TextViews in a row), so swapping two of them would still compile and would silently
     * cross-wire the fields.
     */
    protected FragmentUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout bottomModifyLL, LinearLayout bottomll, AppCompatButton btnChat,
                                        AppCompatButton btnModifyMe, AppCompatButton btnTakeOrder, RelativeLayout contentRl,
                                        FlexboxLayout flexLabel, LinearLayout originUserInfoLl, TextView tvAge2, TextView tvComments,
                                        TextView tvContent, TextView tvGender, ImageView tvUserlogo, TextView tvUsername,
                                        TextView tvXingzuo) {
        // The superclass must be initialised first, with the component, root and local field count
        // passed through unchanged; the view fields are only assigned afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomModifyLL = bottomModifyLL;
        this.bottomll = bottomll;
        this.btnChat = btnChat;
        this.btnModifyMe = btnModifyMe;
        this.btnTakeOrder = btnTakeOrder;
        this.contentRl = contentRl;
        this.flexLabel = flexLabel;
        this.originUserInfoLl = originUserInfoLl;
        this.tvAge2 = tvAge2;
        this.tvComments = tvComments;
        this.tvContent = tvContent;
        this.tvGender = tvGender;
        this.tvUserlogo = tvUserlogo;
        this.tvUsername = tvUsername;
        this.tvXingzuo = tvXingzuo;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and the caller adds the view itself.
     */
    @NonNull
    public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // The layout id selects which binding class the helper builds, and the unchecked type
        // argument relies on that id matching this class.
        return ViewDataBinding.<FragmentUserDetailBinding>inflateInternal(inflater, R.layout.fragment_user_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates detached, with a null root and attachToRoot false, so no parent layout
        // parameters apply and the caller must add binding.getRoot() to a parent.
        return ViewDataBinding.<FragmentUserDetailBinding>inflateInternal(inflater, R.layout.fragment_user_detail, null, false, component);
    }

    public static FragmentUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to fragment_user_detail; the
        // view should be that layout's root.
        return (FragmentUserDetailBinding)bind(component, view, R.layout.fragment_user_detail);
    }
}
