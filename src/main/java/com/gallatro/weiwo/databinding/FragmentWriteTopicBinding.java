package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentWriteTopicBinding extends androidx.databinding.ViewDataBinding {

    /**
     * All ten view fields are final and set once by the constructor, in this declared order.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivWriteTopicPic;
    @NonNull
    public final android.widget.LinearLayout nvContent;
    @NonNull
    public final android.widget.RelativeLayout rlInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWritePic;
    @NonNull
    public final android.widget.RelativeLayout topRl;
    /**
     * tvInput is typed as an EditText, not a TextView.
     */
    @NonNull
    public final android.widget.EditText tvInput;
    @NonNull
    public final android.widget.TextView tvSendTopic;
    @NonNull
    public final android.widget.TextView tvTopiClass;

    /**
     * A subclass must pass the ten views in exactly this order. Two pairs share a type, container
     * with nvContent and rlInput with topRl. Swapping views within a pair still compiles but binds
     * the wrong view.
     */
    protected FragmentWriteTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivWriteTopicPic
        , android.widget.LinearLayout nvContent
        , android.widget.RelativeLayout rlInput
        , androidx.recyclerview.widget.RecyclerView rvWritePic
        , android.widget.RelativeLayout topRl
        , android.widget.EditText tvInput
        , android.widget.TextView tvSendTopic
        , android.widget.TextView tvTopiClass
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivClose = ivClose;
        this.ivWriteTopicPic = ivWriteTopicPic;
        this.nvContent = nvContent;
        this.rlInput = rlInput;
        this.rvWritePic = rvWritePic;
        this.topRl = topRl;
        this.tvInput = tvInput;
        this.tvSendTopic = tvSendTopic;
        this.tvTopiClass = tvTopiClass;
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
    public static com.gallatro.weiwo.databinding.FragmentWriteTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean  attachToRoot) {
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
    public static com.gallatro.weiwo.databinding.FragmentWriteTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean  attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params. With true, the inflated view
        // is also added to root.
        return androidx.databinding.ViewDataBinding.<FragmentWriteTopicBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_write_topic, root, attachToRoot, component);
    }

    @NonNull
    /**
     * Inflates the layout without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater that is used to inflate the view
     * @return the binding for the inflated layout
     */
    public static com.gallatro.weiwo.databinding.FragmentWriteTopicBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static com.gallatro.weiwo.databinding.FragmentWriteTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout_* attributes on the layout's root have nothing to build
        // params from until the view is added.
        return androidx.databinding.ViewDataBinding.<FragmentWriteTopicBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_write_topic, null, false, component);
    }

    @NonNull
    /**
     * Binds an already inflated view of the layout, using the default binding component.
     *
     * @param view the root view
     * @return the binding instance
     */
    public static com.gallatro.weiwo.databinding.FragmentWriteTopicBinding bind(@NonNull View view) {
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
    public static com.gallatro.weiwo.databinding.FragmentWriteTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_write_topic. The returned binding is cast to this
        // type.
        return (FragmentWriteTopicBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_write_topic);
    }
}
