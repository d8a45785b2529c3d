/*
 * Declares the chat message screen's binding. Its one public field is a uikit ChatLayout, and
 * static inflate and bind methods resolve fragment_chat_msg through the library. When no component
 * is passed, the default component from DataBindingUtil is used.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_chat_msg.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentChatMsgBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Filled by the subclass from slot 1, the view with id chat_layout. The layout must declare
     * that view as a ChatLayout.
     */
    @NonNull
    public final com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout chatLayout;

    protected FragmentChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout chatLayout
    ) {
        // Passes the root and a local field count of 0 up before storing the chat layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLayout = chatLayout;
    }

    @NonNull
    public static FragmentChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers don't have to pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with the given parent and attach flag and returns the generated
        // binding for it.
        return androidx.databinding.ViewDataBinding.<FragmentChatMsgBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_chat_msg, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached and the caller adds it to
        // the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatMsgBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing fragment_chat_msg root view. The cast assumes the library's result was
        // made for this layout.
        return (FragmentChatMsgBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_chat_msg);
    }
}
