/*
 * Holds the two views with ids in layout fragment_mti_chat, a RecyclerView named balanceCardRv and
 * a LinearLayout named bottomLL, and provides static ways to get a binding of that layout. The
 * inflate overloads create the tree from the layout resource and the bind overloads wrap an
 * existing tree; the forms with no component argument forward DataBindingUtil's default component
 * to the deprecated ones.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_mti_chat.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentMtiChatBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView balanceCardRv;
    @NonNull
    public final android.widget.LinearLayout bottomLL;

    /**
     * Subclasses pass the two views in field order; both are kept as given.
     */
    protected FragmentMtiChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView balanceCardRv
        , android.widget.LinearLayout bottomLL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceCardRv = balanceCardRv;
        this.bottomLL = bottomLL;
    }

    @NonNull
    public static FragmentMtiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMtiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type of inflateInternal; R.layout.fragment_mti_chat
        // chooses which resource is inflated.
        return androidx.databinding.ViewDataBinding.<FragmentMtiChatBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_mti_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMtiChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMtiChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMtiChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_mti_chat tree.
        return (FragmentMtiChatBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_mti_chat);
    }
}
