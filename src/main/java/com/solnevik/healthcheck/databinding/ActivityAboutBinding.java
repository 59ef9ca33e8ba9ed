/*
 * Holds typed references to the child views of the activity_about layout: a back ImageView, two
 * LinearLayouts, a nested ConstraintLayout and a plain View. Both inflate overloads end in bind,
 * which looks each child up by ID under the given root. It either builds an instance or throws an
 * exception naming the first ID it could not find. All fields are final and set once in the
 * private constructor, so a binding never changes after bind returns.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llPrivacyPolicyContainer;
    @NonNull
    public final ConstraintLayout llTopContainer;
    @NonNull
    public final LinearLayout llUserProtocolContainer;
    @NonNull
    public final View viewLine1;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every view is non-null.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView ivBack, @NonNull LinearLayout llPrivacyPolicyContainer,
                                 @NonNull ConstraintLayout llTopContainer,
                                 @NonNull LinearLayout llUserProtocolContainer, @NonNull View viewLine1) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llPrivacyPolicyContainer = llPrivacyPolicyContainer;
        this.llTopContainer = llTopContainer;
        this.llUserProtocolContainer = llUserProtocolContainer;
        this.viewLine1 = viewLine1;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is requested, then adds the root by hand. The
        // parent still supplies layout params, and attachToParent true needs a non-null parent or
        // addView fails.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // The body of this method is generated.
        int id;
        // Each failed lookup breaks out of this labeled block, leaving id set to the ID that was
        // missing.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_privacy_policy_container;
            LinearLayout llPrivacyPolicyContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (llPrivacyPolicyContainer == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.ll_user_protocol_container;
            LinearLayout llUserProtocolContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (llUserProtocolContainer == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityAboutBinding((ConstraintLayout) rootView, ivBack,
                    llPrivacyPolicyContainer, llTopContainer, llUserProtocolContainer, viewLine1);
        }
        // getResourceName gives the package:type/name form, so the message names the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
