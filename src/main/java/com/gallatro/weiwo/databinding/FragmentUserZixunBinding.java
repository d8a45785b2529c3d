package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentUserZixunBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set once by the constructor and never reassigned. Subclasses supply it from their mapped
     * views.
     */
    @NonNull
    public final me.jingbin.library.ByRecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     * FragmentUserZixunBindingImpl passes 0, so no field changes are ever reported.
     */
    protected FragmentUserZixunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.jingbin.library.ByRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    /**
     * Inflates the layout and binds it, using the default binding component.
     *
     * @param inflater The LayoutInflater that is used to inflate the view
     * @param root    The parent of the inflated layout, may be null
     * @param attachToRoot Whether the inflated view hierarchy should be attached to the parent
     * @return the binding for the inflated layout
     */
    public static com.gallatro.weiwo.databinding.FragmentUserZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean  attachToRoot) {
        // Fetches the default component here, so callers without one share the same inflation path
        // as the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * Inflates the layout and binds it with the given binding component.
     *
     * @param inflater The LayoutInflater that is used to inflate the view
     * @param root    The parent of the inflated layout, may be null
     * @param attachToRoot Whether the inflated view hierarchy should be attached to the parent
     * @param component The DataBindingComponent, passed as an Object
     * @return the binding for the inflated layout
     */
    @Deprecated
    public static com.gallatro.weiwo.databinding.FragmentUserZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean  attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the inflated view. With
        // true, the view is also added to root, as LayoutInflater does.
        return androidx.databinding.ViewDataBinding.<FragmentUserZixunBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_user_zixun, root, attachToRoot, component);
    }

    @NonNull
    /**
     * Inflates the layout without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater that is used to inflate the view
     * @return the binding for the inflated layout
     */
    public static com.gallatro.weiwo.databinding.FragmentUserZixunBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parentless overload below, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * Inflates the layout without a parent and binds it with the given binding component.
     *
     * @param inflater The LayoutInflater that is used to inflate the view
     * @param component The DataBindingComponent, passed as an Object
     * @return the binding for the inflated layout
     */
    @Deprecated
    public static com.gallatro.weiwo.databinding.FragmentUserZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so layout_* attributes on the layout's root have no parent to build
        // params from until the view is added somewhere.
        return androidx.databinding.ViewDataBinding.<FragmentUserZixunBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_user_zixun, null, false, component);
    }

    @NonNull
    /**
     * Binds an already inflated view of the layout, using the default binding component.
     *
     * @param view the root view
     * @return the binding instance
     */
    public static com.gallatro.weiwo.databinding.FragmentUserZixunBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * Binds an already inflated view of the layout with the given binding component.
     *
     * @param view the root view
     * @param component The DataBindingComponent, passed as an Object
     * @return the binding instance
     */
    @Deprecated
    public static com.gallatro.weiwo.databinding.FragmentUserZixunBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_user_zixun. The returned binding is cast to this
        // type.
        return (FragmentUserZixunBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_user_zixun);
    }
}
