/*
 * Gives typed access to the three required children of the activity_refute_rumour layout: a back
 * ImageView, a top ConstraintLayout and a RecyclerView. inflate builds the layout and hands its
 * root to bind. bind finds each child by ID and throws a NullPointerException naming the first
 * missing one. Otherwise it wraps the root, cast to ConstraintLayout, together with the three
 * children.
 */
package com.solnevik.healthcheck.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityRefuteRumourBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout llTopContainer;
    @NonNull
    public final RecyclerView recycler;

    private ActivityRefuteRumourBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivBack,
                                        @NonNull ConstraintLayout llTopContainer,
                                        @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTopContainer = llTopContainer;
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityRefuteRumourBinding bind(@NonNull android.view.View view) {
        int id;
        // Leaving the block means a required child view was not found; id then holds its ID
        missingId: {
            // The lookups run in the order iv_back, ll_top_container, recycler. When several are
            // absent, only the earliest one in that order appears in the error message.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ll_top_container;
            ConstraintLayout llTopContainer = ViewBindings.findChildViewById(view, id);
            if (llTopContainer == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // even after all three lookups succeed.
            return new ActivityRefuteRumourBinding((ConstraintLayout) view, ivBack, llTopContainer, recycler);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityRefuteRumourBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefuteRumourBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                      @Nullable android.view.ViewGroup parent,
                                                      boolean attachToParent) {
        // false keeps the returned view as the layout root instead of parent. Attaching is done by
        // hand below and needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.activity_refute_rumour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
