/*
 * Gives typed access to the ten child views of the activity_account layout: two ImageViews, three
 * LinearLayouts, a nested ConstraintLayout and four TextViews, all under a ConstraintLayout root.
 * inflate turns the layout resource into views and hands the root to bind, which resolves every
 * child by ID in declaration order. If all are found, bind builds an immutable instance. Otherwise
 * it throws on the first missing one, so a partly built binding never escapes. getRoot returns the
 * same root view that was passed to bind.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityAccountBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llAccountCancellationContainer;
    @NonNull
    public final ConstraintLayout llTopContainer;
    @NonNull
    public final LinearLayout llUidContainer;
    @NonNull
    public final LinearLayout llWechatContainer;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvUid;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
                                   @NonNull ImageView ivBack,
                                   @NonNull LinearLayout llAccountCancellationContainer,
                                   @NonNull ConstraintLayout llTopContainer,
                                   @NonNull LinearLayout llUidContainer,
                                   @NonNull LinearLayout llWechatContainer, @NonNull TextView tvLogout,
                                   @NonNull TextView tvNickname, @NonNull TextView tvUid,
                                   @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llAccountCancellationContainer = llAccountCancellationContainer;
        this.llTopContainer = llTopContainer;
        this.llUidContainer = llUidContainer;
        this.llWechatContainer = llWechatContainer;
        this.tvLogout = tvLogout;
        this.tvNickname = tvNickname;
        this.tvUid = tvUid;
        this.tvWechat = tvWechat;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate from attaching, so addView below is the only attach step
        // and happens once. If attachToParent is true while parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated.
        int id;
        // Lookups run one after another. The first null breaks out here with id still naming that
        // view, and later views are not searched.
        missingId:
        {
            // findChildViewById searches the views under rootView for this ID and returns null
            // when nothing matches, which the check below turns into a break.
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_account_cancellation_container;
            LinearLayout llAccountCancellationContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (llAccountCancellationContainer == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.ll_uid_container;
            LinearLayout llUidContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUidContainer == null) {
                break missingId;
            }

            id = R.id.ll_wechat_container;
            LinearLayout llWechatContainer = ViewBindings.findChildViewById(rootView, id);
            if (llWechatContainer == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_uid;
            TextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout assumes the layout root has that type. A
            // mismatch throws ClassCastException instead of the missing-view error.
            return new ActivityAccountBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
                    llAccountCancellationContainer, llTopContainer, llUidContainer, llWechatContainer,
                    tvLogout, tvNickname, tvUid, tvWechat);
        }
        // For example, if tv_uid is absent, id holds R.id.tv_uid and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, the view under which every field was found.
        return rootView;
    }
}
