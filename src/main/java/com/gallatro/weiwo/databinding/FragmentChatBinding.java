/*
 * Declares the chat tab's binding. It holds eight id'd views, including a ConversationLayout from
 * the qcloud tim uikit, a message-count TextView and several LinearLayout rows, each as a public
 * final field. A subclass fills these fields from mapped slots 1 to 8 through the protected
 * constructor. The static inflate and bind overloads resolve the fragment_chat layout through the
 * library, using DataBindingUtil's default component unless one is given.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds the views of the layout fragment_chat.
 * It also has static inflate and bind methods for the layout.
 */
public abstract class FragmentChatBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Slot 1 of the mapped views (chat_me_ll). The fields below follow in slot order up to
     * tvMsgCount in slot 8.
     */
    @NonNull
    public final android.widget.LinearLayout chatMeLl;
    @NonNull
    public final android.widget.LinearLayout chatOrderLl;
    @NonNull
    public final android.widget.LinearLayout chatWalletLl;
    /**
     * Slot 4. It is typed to the uikit class, so the layout's conversation_layout must be that
     * view or a subclass for the cast to succeed.
     */
    @NonNull
    public final com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout conversationLayout;
    @NonNull
    public final android.widget.ImageView tabSwitch;
    /**
     * Slot 6, mapped from id tabSwitchRL. It is distinct from tabSwitch, the ImageView in slot 5.
     */
    @NonNull
    public final android.widget.RelativeLayout tabSwitchRL;
    @NonNull
    public final android.widget.LinearLayout topIconLL;
    @NonNull
    public final android.widget.TextView tvMsgCount;

    /**
     * The parameter order must match the order of the casts in the subclass, since the arguments
     * are positional. Two adjacent LinearLayouts swapped would compile but bind the wrong rows.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout chatMeLl
        , android.widget.LinearLayout chatOrderLl
        , android.widget.LinearLayout chatWalletLl
        , com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout conversationLayout
        , android.widget.ImageView tabSwitch
        , android.widget.RelativeLayout tabSwitchRL
        , android.widget.LinearLayout topIconLL
        , android.widget.TextView tvMsgCount
    ) {
        // Records the root and the local field count, which is 0 here, before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMeLl = chatMeLl;
        this.chatOrderLl = chatOrderLl;
        this.chatWalletLl = chatWalletLl;
        this.conversationLayout = conversationLayout;
        this.tabSwitch = tabSwitch;
        this.tabSwitchRL = tabSwitchRL;
        this.topIconLL = topIconLL;
        this.tvMsgCount = tvMsgCount;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_chat and returns the binding that the library creates for it. The
        // generic parameter fixes the return type without an explicit cast.
        return androidx.databinding.ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, com.gallatro.weiwo.R.layout.fragment_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root, for example by returning
        // it from a fragment's onCreateView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_chat layout.
        return (FragmentChatBinding)bind(component, view, com.gallatro.weiwo.R.layout.fragment_chat);
    }
}
