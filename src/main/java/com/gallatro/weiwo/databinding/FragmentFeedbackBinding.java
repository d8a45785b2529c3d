/*
 * Declares the feedback screen's binding. It exposes a RecyclerView and an EditText, filled by a
 * subclass from slots 1 and 2. The static inflate and bind methods resolve fragment_feedback
 * through the library, with DataBindingUtil's default component unless another is given.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_feedback.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentFeedbackBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Slot 1 (sayHiCardRv). The binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sayHiCardRv;
    /**
     * Slot 2 (tvContent). The binding holds only the reference and never reads the text.
     */
    @NonNull
    public final android.widget.EditText tvContent;

    /**
     * The order of the two arguments must match the subclass: the RecyclerView first, then the
     * EditText.
     */
    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView sayHiCardRv
        , android.widget.EditText tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sayHiCardRv = sayHiCardRv;
        this.tvContent = tvContent;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_feedback with the given parent and attach flag and returns the binding
        // the library creates for it.
        return androidx.databinding.ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params are not resolved against a container until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated fragment_feedback root. The cast assumes the library matched
        // this layout.
        return (FragmentFeedbackBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_feedback);
    }
}
