/*
 * Binds the child views of the weight record layout to typed final fields: the top and bottom
 * containers, the refresh wrapper around the list, the empty-state container and the edit and
 * delete texts. inflate inflates the layout, attaches it to the parent only on request and then
 * calls bind. bind looks up the ten required children in a fixed order and throws, naming the
 * first id that is absent. Only then does it cast the root and call the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.healthcheck.R;

/**
 * ActivityWeightRecordBinding.java
 * 体重记录页面
 */
public final class ActivityWeightRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llEmptyContainer;

    @NonNull
    public final ConstraintLayout llTopContainer;

    /**
     * Typed as RecyclerView, so the recycler element must be a RecyclerView or a subclass, or bind
     * fails with a cast error.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * The lookup for this field uses the id refreshLayout, written in camelCase unlike the other
     * ids in this layout. Renaming it in the layout means renaming R.id.refreshLayout in bind as
     * well.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    private ActivityWeightRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivSelect,
            @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llEmptyContainer, @NonNull ConstraintLayout llTopContainer,
            @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSelect = ivSelect;
        this.llBottomContainer = llBottomContainer;
        this.llContainer = llContainer;
        this.llEmptyContainer = llEmptyContainer;
        this.llTopContainer = llTopContainer;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the inflated root, not the parent, is
        // returned. The parent is still used to generate the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_weight_record, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws a NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeightRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves the block with id set to the first id whose lookup returned null, and the
        // code below reports that id.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_empty_container;
            LinearLayout llEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyContainer == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The cast to SmartRefreshLayout is inferred from this variable, so the refreshLayout
            // element must be that class or a subclass.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other class throws a ClassCastException
            // here, even after all ten children were found.
            return new ActivityWeightRecordBinding((ConstraintLayout) rootView, ivBack, ivSelect,
                    llBottomContainer, llContainer, llEmptyContainer, llTopContainer, recycler,
                    refreshLayout, tvDelete, tvEdit);
        }
        // Names the first missing view, for example "com.solnevik.healthcheck:id/tv_edit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
