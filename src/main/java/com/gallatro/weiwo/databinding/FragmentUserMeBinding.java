/*
 * Exposes the views of the fragment_user_me layout as public final fields and provides static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_user_me, which builds a concrete
 * subclass that supplies the views through the protected constructor. The overloads without a
 * component parameter only insert DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.gallatro.weiwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallatro.weiwo.R;

@SuppressWarnings("unchecked")
public abstract class FragmentUserMeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout customerRl;

    @NonNull
    public final RelativeLayout headRl;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivHeadArrow;

    @NonNull
    public final RelativeLayout nickNameRl;

    @NonNull
    public final RelativeLayout settingsRl;

    @NonNull
    public final RelativeLayout switchRoleRl;

    /**
     * tvLabelNickname, tvLabelUserId and tvLabelXinzuo are separate TextViews from tvNickname,
     * tvUserId and tvXinzuo, so writing to one of them does not change its counterpart.
     */
    @NonNull
    public final TextView tvLabelNickname;

    @NonNull
    public final TextView tvLabelUserId;

    @NonNull
    public final TextView tvLabelXinzuo;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvQQ;

    @NonNull
    public final TextView tvRoleDes;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvXinzuo;

    @NonNull
    public final RelativeLayout userIdRL;

    /**
     * The subclass passes 18 views by position, so this order must stay in step with it. The nine
     * TextViews from tvLabelNickname to tvXinzuo sit in one run, and swapping two of them would
     * compile and silently exchange the fields.
     */
    protected FragmentUserMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout customerRl, RelativeLayout headRl, ImageView ivArrow, ImageView ivCover,
                                    ImageView ivHeadArrow, RelativeLayout nickNameRl, RelativeLayout settingsRl,
                                    RelativeLayout switchRoleRl, TextView tvLabelNickname, TextView tvLabelUserId,
                                    TextView tvLabelXinzuo, TextView tvNickname, TextView tvQQ, TextView tvRoleDes, TextView tvSex,
                                    TextView tvUserId, TextView tvXinzuo, RelativeLayout userIdRL) {
        // The superclass is set up first, with the component, root and local field count passed
        // through unchanged, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.customerRl = customerRl;
        this.headRl = headRl;
        this.ivArrow = ivArrow;
        this.ivCover = ivCover;
        this.ivHeadArrow = ivHeadArrow;
        this.nickNameRl = nickNameRl;
        this.settingsRl = settingsRl;
        this.switchRoleRl = switchRoleRl;
        this.tvLabelNickname = tvLabelNickname;
        this.tvLabelUserId = tvLabelUserId;
        this.tvLabelXinzuo = tvLabelXinzuo;
        this.tvNickname = tvNickname;
        this.tvQQ = tvQQ;
        this.tvRoleDes = tvRoleDes;
        this.tvSex = tvSex;
        this.tvUserId = tvUserId;
        this.tvXinzuo = tvXinzuo;
        this.userIdRL = userIdRL;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // The layout id decides which binding class the helper builds; the unchecked type argument
        // relies on it matching this class.
        return ViewDataBinding.<FragmentUserMeBinding>inflateInternal(inflater, R.layout.fragment_user_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Inflates detached, with a null root and attachToRoot false, so the caller must attach
        // binding.getRoot() itself.
        return ViewDataBinding.<FragmentUserMeBinding>inflateInternal(inflater, R.layout.fragment_user_me, null, false, component);
    }

    public static FragmentUserMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to fragment_user_me, so the view
        // should be that layout's root.
        return (FragmentUserMeBinding)bind(component, view, R.layout.fragment_user_me);
    }
}
