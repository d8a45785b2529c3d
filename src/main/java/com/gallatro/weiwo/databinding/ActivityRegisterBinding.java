/*
 * Gives typed access to the activity_register layout and four of its views, two ImageViews and two
 * TextViews, held in final fields. The inflate overloads chain to the four-argument one, which
 * passes the layout id to ViewDataBinding.inflateInternal. The bind overloads chain to
 * ViewDataBinding.bind with the same id and cast the result to this type.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout activity_register.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ActivityRegisterBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivHeadFemale;
    @NonNull
    public final android.widget.ImageView ivHeadMale;
    @NonNull
    public final android.widget.TextView lbtnRegister;
    @NonNull
    public final android.widget.TextView letPhone;

    /**
     * Takes the four views in field order: ivHeadFemale, ivHeadMale, lbtnRegister, then letPhone.
     * A caller must pass them in that order for each one to land in the right field.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHeadFemale
        , android.widget.ImageView ivHeadMale
        , android.widget.TextView lbtnRegister
        , android.widget.TextView letPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadFemale = ivHeadFemale;
        this.ivHeadMale = ivHeadMale;
        this.lbtnRegister = lbtnRegister;
        this.letPhone = letPhone;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, with the layout id fixed to activity_register.
        return androidx.databinding.ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Both bind overloads end here. ViewDataBinding.bind returns the library's base type, so
        // the result has to be cast.
        return (ActivityRegisterBinding)bind(component, view, com.gallatro.weiwo.R.layout.activity_register);
    }
}
