/*
 * Declares the single TextView of the question-list item layout and provides static entry points
 * to inflate that layout or attach to a view already inflated from it. Overloads without a
 * component add DataBindingUtil's default one and delegate to the deprecated forms. Those forms
 * pass the layout id to the library, which builds the concrete binding.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout layout_question_item.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class LayoutQuestionItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The view from id tv_Content. It is assigned once in the constructor.
     */
    @NonNull
    public final android.widget.TextView tvContent;

    protected LayoutQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    @NonNull
    public static LayoutQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so all inflate paths end in inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the question-item layout. root is given the new view only when attachToRoot is
        // true, and otherwise only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<LayoutQuestionItemBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.layout_question_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuestionItemBinding bind(@NonNull View view) {
        // Adds the default component for a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutQuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns the general binding type, so the result is cast to this layout's
        // binding.
        return (LayoutQuestionItemBinding)bind(component, view, com.gallatro.weiwo.R.layout.layout_question_item);
    }
}
