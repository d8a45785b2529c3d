/*
 * Gives typed access to the activity_chat layout and holds its FrameLayout chatContainer as a
 * final field. The inflate overloads all reach the four-argument form, which passes the layout id
 * to ViewDataBinding.inflateInternal. The bind overloads reach ViewDataBinding.bind with the same
 * id and cast the result.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout activity_chat.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class ActivityChatBinding extends androidx.databinding.ViewDataBinding {

    /**
     * In ActivityChatBindingImpl this is slot 0, which is the root view itself, not a child.
     */
    @NonNull
    public final android.widget.FrameLayout chatContainer;

    /**
     * Views arrive as constructor arguments so the field can be final and set only once.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout chatContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatContainer = chatContainer;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.activity_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, as the three-argument inflate does.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatBinding)bind(component, view, com.gallatro.weiwo.R.layout.activity_chat);
    }
}
