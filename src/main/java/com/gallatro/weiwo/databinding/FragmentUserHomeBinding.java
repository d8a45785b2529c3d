/*
 * Exposes the views of the fragment_user_home layout as public final fields and provides static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_user_home. That helper builds the
 * concrete subclass, which supplies every view through the protected constructor. The overloads
 * without a component parameter only insert DataBindingUtil.getDefaultComponent() before
 * delegating. The fields repeat a pattern: rlUserHome, rlUserTucao, rlUserMsg and rlUserMe each
 * have an iv and a tv field with the same suffix, alongside four rl container fields with matching
 * names.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallatro.weiwo.R;

@SuppressWarnings("unchecked")
public abstract class FragmentUserHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout chatMeLl;

    @NonNull
    public final LinearLayout chatOrderLl;

    @NonNull
    public final LinearLayout chatWalletLl;

    /**
     * Held as a CardView, so card-specific calls such as corner radius or elevation are available
     * without a cast.
     */
    @NonNull
    public final CardView cvItemGrid;

    @NonNull
    public final ImageView ivPublishTopic;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ImageView ivThemeBanner;

    @NonNull
    public final ImageView ivUserHome;

    @NonNull
    public final ImageView ivUserMe;

    @NonNull
    public final ImageView ivUserMsg;

    @NonNull
    public final ImageView ivUserTucao;

    /**
     * llHomeTab is the only field here whose view the subclass reaches through a layout tag
     * instead of an id table entry.
     */
    @NonNull
    public final LinearLayout llHomeTab;

    @NonNull
    public final LinearLayout llHomeTop;

    @NonNull
    public final LinearLayout originUserInfoLl;

    @NonNull
    public final RelativeLayout personalRl;

    @NonNull
    public final RelativeLayout rlChatContainer;

    @NonNull
    public final RelativeLayout rlHomeContainer;

    @NonNull
    public final RelativeLayout rlMeContainer;

    @NonNull
    public final RelativeLayout rlPublishTopic;

    @NonNull
    public final RelativeLayout rlTucaoContainer;

    @NonNull
    public final RelativeLayout rlUserHome;

    @NonNull
    public final RelativeLayout rlUserMe;

    @NonNull
    public final RelativeLayout rlUserMsg;

    @NonNull
    public final RelativeLayout rlUserTucao;

    @NonNull
    public final LinearLayout tabLL;

    @NonNull
    public final LinearLayout topIconLL;

    @NonNull
    public final TextView tvAge2;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvHomeCount;

    @NonNull
    public final TextView tvUserHome;

    @NonNull
    public final TextView tvUserHomeMsgCount;

    @NonNull
    public final TextView tvUserMe;

    @NonNull
    public final TextView tvUserMsg;

    @NonNull
    public final TextView tvUserTucao;

    /**
     * tvUserlogo is an ImageView despite its prefix, so it takes an image rather than text.
     */
    @NonNull
    public final ImageView tvUserlogo;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvXingzuo;

    /**
     * The subclass passes 37 views by position, so the parameter order must stay in step with it.
     * For example, its first view argument, bindings[22], lands in chatMeLl. Runs of same-typed
     * parameters, such as the seven ImageViews from ivPublishTopic to ivUserTucao or the nine
     * RelativeLayouts from personalRl to rlUserTucao, would still compile after a swap and would
     * silently exchange fields.
     */
    protected FragmentUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout chatMeLl, LinearLayout chatOrderLl, LinearLayout chatWalletLl, CardView cvItemGrid,
                                      ImageView ivPublishTopic, ImageView ivSettings, ImageView ivThemeBanner, ImageView ivUserHome,
                                      ImageView ivUserMe, ImageView ivUserMsg, ImageView ivUserTucao, LinearLayout llHomeTab,
                                      LinearLayout llHomeTop, LinearLayout originUserInfoLl, RelativeLayout personalRl,
                                      RelativeLayout rlChatContainer, RelativeLayout rlHomeContainer, RelativeLayout rlMeContainer,
                                      RelativeLayout rlPublishTopic, RelativeLayout rlTucaoContainer, RelativeLayout rlUserHome,
                                      RelativeLayout rlUserMe, RelativeLayout rlUserMsg, RelativeLayout rlUserTucao, LinearLayout tabLL,
                                      LinearLayout topIconLL, TextView tvAge2, TextView tvGender, TextView tvHomeCount,
                                      TextView tvUserHome, TextView tvUserHomeMsgCount, TextView tvUserMe, TextView tvUserMsg,
                                      TextView tvUserTucao, ImageView tvUserlogo, TextView tvUsername, TextView tvXingzuo) {
        // The superclass is set up first, with the component, root and local field count passed
        // through unchanged, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMeLl = chatMeLl;
        this.chatOrderLl = chatOrderLl;
        this.chatWalletLl = chatWalletLl;
        this.cvItemGrid = cvItemGrid;
        this.ivPublishTopic = ivPublishTopic;
        this.ivSettings = ivSettings;
        this.ivThemeBanner = ivThemeBanner;
        this.ivUserHome = ivUserHome;
        this.ivUserMe = ivUserMe;
        this.ivUserMsg = ivUserMsg;
        this.ivUserTucao = ivUserTucao;
        this.llHomeTab = llHomeTab;
        this.llHomeTop = llHomeTop;
        this.originUserInfoLl = originUserInfoLl;
        this.personalRl = personalRl;
        this.rlChatContainer = rlChatContainer;
        this.rlHomeContainer = rlHomeContainer;
        this.rlMeContainer = rlMeContainer;
        this.rlPublishTopic = rlPublishTopic;
        this.rlTucaoContainer = rlTucaoContainer;
        this.rlUserHome = rlUserHome;
        this.rlUserMe = rlUserMe;
        this.rlUserMsg = rlUserMsg;
        this.rlUserTucao = rlUserTucao;
        this.tabLL = tabLL;
        this.topIconLL = topIconLL;
        this.tvAge2 = tvAge2;
        this.tvGender = tvGender;
        this.tvHomeCount = tvHomeCount;
        this.tvUserHome = tvUserHome;
        this.tvUserHomeMsgCount = tvUserHomeMsgCount;
        this.tvUserMe = tvUserMe;
        this.tvUserMsg = tvUserMsg;
        this.tvUserTucao = tvUserTucao;
        this.tvUserlogo = tvUserlogo;
        this.tvUsername = tvUsername;
        this.tvXingzuo = tvXingzuo;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // The layout id decides which binding class the helper builds; the unchecked type argument
        // relies on it matching this class.
        return ViewDataBinding.<FragmentUserHomeBinding>inflateInternal(inflater, R.layout.fragment_user_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates detached, with a null root and attachToRoot false. The caller must add
        // binding.getRoot() to a parent, and no parent layout parameters apply.
        return ViewDataBinding.<FragmentUserHomeBinding>inflateInternal(inflater, R.layout.fragment_user_home, null, false, component);
    }

    public static FragmentUserHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to fragment_user_home, so the
        // view should be that layout's root.
        return (FragmentUserHomeBinding)bind(component, view, R.layout.fragment_user_home);
    }
}
