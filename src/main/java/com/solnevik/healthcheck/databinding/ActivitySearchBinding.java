/*
 * Binds the twelve required children of the activity_search layout into final public fields. These
 * include the search EditText, two RecyclerViews, a SmartRefreshLayout and several TextViews. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by ID
 * in turn, stops at the first absent one and throws a NullPointerException with its resource name.
 * Otherwise it builds the binding around the root cast to ConstraintLayout, which getRoot returns.
 */
package com.solnevik.healthcheck.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.healthcheck.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSearchHistory;
    @NonNull
    public final EditText edtSearchKey;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llEmptyContainer;
    @NonNull
    public final ConstraintLayout llTopContainer;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Typed as SmartRefreshLayout from the scwang library, so the view at refreshLayout must be of
     * that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * rlHistory is a RecyclerView while rlTop below is a RelativeLayout. The declared type, not
     * the name prefix, decides what bind expects at each ID.
     */
    @NonNull
    public final RecyclerView rlHistory;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvAiResult;
    @NonNull
    public final TextView tvClearAll;
    @NonNull
    public final TextView tvSearch;

    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clSearchHistory,
                                  @NonNull EditText edtSearchKey,
                                  @NonNull ImageView ivBack,
                                  @NonNull LinearLayout llEmptyContainer,
                                  @NonNull ConstraintLayout llTopContainer,
                                  @NonNull RecyclerView recycler,
                                  @NonNull SmartRefreshLayout refreshLayout,
                                  @NonNull RecyclerView rlHistory,
                                  @NonNull RelativeLayout rlTop,
                                  @NonNull TextView tvAiResult,
                                  @NonNull TextView tvClearAll,
                                  @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.clSearchHistory = clSearchHistory;
        this.edtSearchKey = edtSearchKey;
        this.ivBack = ivBack;
        this.llEmptyContainer = llEmptyContainer;
        this.llTopContainer = llTopContainer;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.rlHistory = rlHistory;
        this.rlTop = rlTop;
        this.tvAiResult = tvAiResult;
        this.tvClearAll = tvClearAll;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull android.view.View view) {
        // Holds the ID of the lookup in progress, so after a break it names the child that came
        // back null.
        int id;
        // Leaving the block means a required child view was not found; id then holds its ID
        missingId: {
            id = R.id.cl_search_history;
            ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(view, id);
            if (clSearchHistory == null) {
                break missingId;
            }
            id = R.id.edt_search_key;
            EditText edtSearchKey = ViewBindings.findChildViewById(view, id);
            if (edtSearchKey == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ll_empty_container;
            LinearLayout llEmptyContainer = ViewBindings.findChildViewById(view, id);
            if (llEmptyContainer == null) {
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
            // This ID is camel case, unlike its snake_case neighbours, so the layout entry must
            // match that spelling exactly.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_history;
            RecyclerView rlHistory = ViewBindings.findChildViewById(view, id);
            if (rlHistory == null) {
                break missingId;
            }
            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(view, id);
            if (rlTop == null) {
                break missingId;
            }
            id = R.id.tv_ai_result;
            TextView tvAiResult = ViewBindings.findChildViewById(view, id);
            if (tvAiResult == null) {
                break missingId;
            }
            id = R.id.tv_clear_all;
            TextView tvClearAll = ViewBindings.findChildViewById(view, id);
            if (tvClearAll == null) {
                break missingId;
            }
            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(view, id);
            if (tvSearch == null) {
                break missingId;
            }
            // Built only after all twelve lookups succeeded. recycler and rlHistory are both
            // RecyclerView, and tvAiResult, tvClearAll and tvSearch are all TextView, so the
            // compiler cannot catch them being passed in the wrong order.
            return new ActivitySearchBinding((ConstraintLayout) view,
                    clSearchHistory,
                    edtSearchKey,
                    ivBack,
                    llEmptyContainer,
                    llTopContainer,
                    recycler,
                    refreshLayout,
                    rlHistory,
                    rlTop,
                    tvAiResult,
                    tvClearAll,
                    tvSearch);
        }
        // For example, a layout without the search field gives "Missing required view with ID:
        // com.solnevik.healthcheck:id/edt_search_key".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                @Nullable android.view.ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent, so bind receives
        // the right view. parent still supplies layout parameters for the root.
        android.view.View root = inflater.inflate(R.layout.activity_search, parent, false);
        // Requires a non-null parent whenever attachToParent is true. The root is added before
        // bind runs, so it stays attached even if bind then throws.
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
