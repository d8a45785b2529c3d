package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentVerifyLoginBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every view field is final and set once by the constructor. A subclass must pass the views in
     * the order the fields are declared.
     */
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.RelativeLayout lbtnLogin;
    @NonNull
    public final android.widget.EditText letCode;
    @NonNull
    public final android.widget.RelativeLayout letCodeRl;
    @NonNull
    public final android.widget.EditText letPhone;
    @NonNull
    public final android.widget.TextView ltvGetcode;
    @NonNull
    public final android.widget.RelativeLayout phoneNumRl;
    @NonNull
    public final android.widget.TextView tvPriv;

    /**
     * Parameter order is a contract with subclasses. FragmentVerifyLoginBindingImpl passes slots
     * 1, 8, 6, 5, 4, 7, 3, 2 in this order, one per field, with _localFieldCount 0.
     */
    protected FragmentVerifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkbox
        , android.widget.RelativeLayout lbtnLogin
        , android.widget.EditText letCode
        , android.widget.RelativeLayout letCodeRl
        , android.widget.EditText letPhone
        , android.widget.TextView ltvGetcode
        , android.widget.RelativeLayout phoneNumRl
        , android.widget.TextView tvPriv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.lbtnLogin = lbtnLogin;
        this.letCode = letCode;
        this.letCodeRl = letCodeRl;
        this.letPhone = letPhone;
        this.ltvGetcode = ltvGetcode;
        this.phoneNumRl = phoneNumRl;
        this.tvPriv = tvPriv;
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
    public static com.gallatro.weiwo.databinding.FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean  attachToRoot) {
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
    public static com.gallatro.weiwo.databinding.FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean  attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params. With true, the inflated view
        // is also added to root.
        return androidx.databinding.ViewDataBinding.<FragmentVerifyLoginBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_verify_login, root, attachToRoot, component);
    }

    @NonNull
    /**
     * Inflates the layout without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater that is used to inflate the view
     * @return the binding for the inflated layout
     */
    public static com.gallatro.weiwo.databinding.FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static com.gallatro.weiwo.databinding.FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout_* attributes on the layout's root have nothing to build
        // params from until the view is added.
        return androidx.databinding.ViewDataBinding.<FragmentVerifyLoginBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_verify_login, null, false, component);
    }

    @NonNull
    /**
     * Binds an already inflated view of the layout, using the default binding component.
     *
     * @param view the root view
     * @return the binding instance
     */
    public static com.gallatro.weiwo.databinding.FragmentVerifyLoginBinding bind(@NonNull View view) {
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
    public static com.gallatro.weiwo.databinding.FragmentVerifyLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_verify_login. The returned binding is cast to this
        // type.
        return (FragmentVerifyLoginBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_verify_login);
    }
}
