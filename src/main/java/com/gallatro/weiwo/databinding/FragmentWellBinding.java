package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentWellBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The fields are final and set once by the constructor, in this declared order.
     */
    @NonNull
    public final android.widget.FrameLayout homeFloatLayout;
    @NonNull
    public final com.gallatro.weiwo.app.view.stickyrv.ParentRecyclerView parentRecyclerView;
    @NonNull
    public final android.widget.TextView tvText;

    /**
     * Subclasses must pass views in field order. FragmentWellBindingImpl passes slots 2, 1, 3
     * here, because homeFloatLayout is slot 2 and parentRecyclerView is slot 1.
     */
    protected FragmentWellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout homeFloatLayout
        , com.gallatro.weiwo.app.view.stickyrv.ParentRecyclerView parentRecyclerView
        , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeFloatLayout = homeFloatLayout;
        this.parentRecyclerView = parentRecyclerView;
        this.tvText = tvText;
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
    public static com.gallatro.weiwo.databinding.FragmentWellBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean  attachToRoot) {
        // Delegates with the default component, so both overloads share one inflation path.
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
    public static com.gallatro.weiwo.databinding.FragmentWellBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean  attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params. With true, the inflated view
        // is also added to root.
        return androidx.databinding.ViewDataBinding.<FragmentWellBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_well, root, attachToRoot, component);
    }

    @NonNull
    /**
     * Inflates the layout without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater that is used to inflate the view
     * @return the binding for the inflated layout
     */
    public static com.gallatro.weiwo.databinding.FragmentWellBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant using the default component.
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
    public static com.gallatro.weiwo.databinding.FragmentWellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout_* attributes on the layout's root have nothing to build
        // params from until the view is added.
        return androidx.databinding.ViewDataBinding.<FragmentWellBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_well, null, false, component);
    }

    @NonNull
    /**
     * Binds an already inflated view of the layout, using the default binding component.
     *
     * @param view the root view
     * @return the binding instance
     */
    public static com.gallatro.weiwo.databinding.FragmentWellBinding bind(@NonNull View view) {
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
    public static com.gallatro.weiwo.databinding.FragmentWellBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_well. The returned binding is cast to this type.
        return (FragmentWellBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_well);
    }
}
