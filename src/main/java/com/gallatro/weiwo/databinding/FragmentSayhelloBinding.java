/*
 * Exposes the four views with ids in fragment_sayhello as public final fields and provides static
 * inflate and bind methods for that layout. The plain overloads supply the default
 * DataBindingComponent and delegate to the deprecated ones. Those pass R.layout.fragment_sayhello
 * to inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_sayhello.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentSayhelloBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set once by the constructor; the field is final, so the view can't be swapped later.
     */
    @NonNull
    public final android.widget.ImageView ivAddSayHi;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sayHiCardRv;
    /**
     * The LinearLayout and the RelativeLayout below have distinct types, so a swapped argument
     * would fail to compile.
     */
    @NonNull
    public final android.widget.LinearLayout sayHiLL;
    @NonNull
    public final android.widget.RelativeLayout sayHiRL;

    /**
     * Arguments must arrive in this order from the subclass's slots, with each type matching its
     * view in the layout.
     */
    protected FragmentSayhelloBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAddSayHi
        , androidx.recyclerview.widget.RecyclerView sayHiCardRv
        , android.widget.LinearLayout sayHiLL
        , android.widget.RelativeLayout sayHiRL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddSayHi = ivAddSayHi;
        this.sayHiCardRv = sayHiCardRv;
        this.sayHiLL = sayHiLL;
        this.sayHiRL = sayHiRL;
    }

    @NonNull
    public static FragmentSayhelloBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSayhelloBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is what lets the framework choose the concrete class for
        // fragment_sayhello.
        return androidx.databinding.ViewDataBinding.<FragmentSayhelloBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_sayhello, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSayhelloBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the root is returned unattached, without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSayhelloBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSayhelloBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding returned for this layout id.
        return (FragmentSayhelloBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_sayhello);
    }
}
