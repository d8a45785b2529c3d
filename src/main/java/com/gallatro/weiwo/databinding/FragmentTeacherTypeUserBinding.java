/*
 * Gives typed access to the one id-bearing view of fragment_teacher_type_user, a ByRecyclerView,
 * plus static inflate and bind entry points for that layout. The shorter overloads fill in
 * defaults (no parent, no attach, the DataBindingUtil default component) and delegate to the
 * longest ones. Those hand the layout id to the library to create the concrete binding.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_teacher_type_user.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentTeacherTypeUserBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set once by the constructor from the mapped view tree; being final, it points at the same
     * view for the binding's lifetime.
     */
    @NonNull
    public final me.jingbin.library.ByRecyclerView recyclerView;

    protected FragmentTeacherTypeUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.jingbin.library.ByRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentTeacherTypeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeacherTypeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTeacherTypeUserBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_teacher_type_user, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTeacherTypeUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherTypeUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeacherTypeUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_teacher_type_user, since that
        // layout id selects the binding class.
        return (FragmentTeacherTypeUserBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_teacher_type_user);
    }
}
