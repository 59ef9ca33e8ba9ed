/*
 * Binds the activity_add_meal layout to sixteen typed fields: five TextViews, three ImageViews,
 * four ConstraintLayouts, one LinearLayout, two RecyclerViews and a SmartRefreshLayout. Either
 * inflate overload produces the root and passes it to bind. bind resolves fifteen of the fields by
 * ID and takes llContainer straight from the root itself. It returns a finished instance only when
 * every lookup succeeds, and the first miss ends the search with an exception naming that ID.
 * Because llContainer and rootView are the same object, getRoot and llContainer refer to one view.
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

public final class ActivityAddMealBinding implements ViewBinding {
    /**
     * Typed as TextView, so this field exposes only TextView methods, whatever subclass the layout
     * places there.
     */
    @NonNull
    public final TextView edtSearchKey;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDone;
    @NonNull
    public final ImageView ivMeal;
    /**
     * Not looked up by ID: bind fills it with the root view, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout llContainer;
    @NonNull
    public final ConstraintLayout llDoneContainer;
    @NonNull
    public final LinearLayout llEmptyContainer;
    @NonNull
    public final ConstraintLayout llSearchContainer;
    @NonNull
    public final ConstraintLayout llTopContainer;
    @NonNull
    public final RecyclerView recyclerEatType;
    @NonNull
    public final RecyclerView recyclerFood;
    @NonNull
    public final SmartRefreshLayout refreshLayoutFood;
    @NonNull
    public final TextView tvMealNum;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTakePicture;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes the root and llContainer as separate arguments, even though bind passes the same view
     * for both.
     */
    private ActivityAddMealBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView edtSearchKey, @NonNull ImageView ivBack,
                                   @NonNull ImageView ivDone, @NonNull ImageView ivMeal,
                                   @NonNull ConstraintLayout llContainer,
                                   @NonNull ConstraintLayout llDoneContainer,
                                   @NonNull LinearLayout llEmptyContainer,
                                   @NonNull ConstraintLayout llSearchContainer,
                                   @NonNull ConstraintLayout llTopContainer,
                                   @NonNull RecyclerView recyclerEatType,
                                   @NonNull RecyclerView recyclerFood,
                                   @NonNull SmartRefreshLayout refreshLayoutFood,
                                   @NonNull TextView tvMealNum, @NonNull TextView tvSearch,
                                   @NonNull TextView tvTakePicture, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtSearchKey = edtSearchKey;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivMeal = ivMeal;
        this.llContainer = llContainer;
        this.llDoneContainer = llDoneContainer;
        this.llEmptyContainer = llEmptyContainer;
        this.llSearchContainer = llSearchContainer;
        this.llTopContainer = llTopContainer;
        this.recyclerEatType = recyclerEatType;
        this.recyclerFood = recyclerFood;
        this.refreshLayoutFood = refreshLayoutFood;
        this.tvMealNum = tvMealNum;
        this.tvSearch = tvSearch;
        this.tvTakePicture = tvTakePicture;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityAddMealBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddMealBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from the
        // parent's layout params without adding it. addView below then attaches it once, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddMealBinding bind(@NonNull View rootView) {
        // The body of this method is generated.
        int id;
        // The labeled block gives one exit for every failed lookup. Code after the block runs only
        // through a break, with id set to the view that was not found.
        missingId:
        {
            // Lookups run in field order, so if both edt_search_key and tv_title were missing, the
            // error would name edt_search_key.
            id = R.id.edt_search_key;
            TextView edtSearchKey = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchKey == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.iv_meal;
            ImageView ivMeal = ViewBindings.findChildViewById(rootView, id);
            if (ivMeal == null) {
                break missingId;
            }

            // Uses the root directly instead of a lookup, so this cast is the first check that the
            // layout root is a ConstraintLayout. A different root type throws ClassCastException
            // here.
            ConstraintLayout llContainer = (ConstraintLayout) rootView;

            id = R.id.ll_done_container;
            ConstraintLayout llDoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDoneContainer == null) {
                break missingId;
            }

            id = R.id.ll_empty_container;
            LinearLayout llEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyContainer == null) {
                break missingId;
            }

            id = R.id.ll_search_container;
            ConstraintLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.recycler_eat_type;
            RecyclerView recyclerEatType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEatType == null) {
                break missingId;
            }

            id = R.id.recycler_food;
            RecyclerView recyclerFood = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFood == null) {
                break missingId;
            }

            // A miss here stops bind before the four TextViews that follow are looked up.
            id = R.id.refreshLayoutFood;
            SmartRefreshLayout refreshLayoutFood = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutFood == null) {
                break missingId;
            }

            id = R.id.tv_meal_num;
            TextView tvMealNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMealNum == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_take_picture;
            TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePicture == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root arrives twice: once as rootView and once through llContainer, which was
            // taken from the same view.
            return new ActivityAddMealBinding((ConstraintLayout) rootView, edtSearchKey, ivBack,
                    ivDone, ivMeal, llContainer, llDoneContainer, llEmptyContainer, llSearchContainer,
                    llTopContainer, recyclerEatType, recyclerFood, refreshLayoutFood, tvMealNum,
                    tvSearch, tvTakePicture, tvTitle);
        }
        // Resolves the numeric ID to its package:type/name string, so the exception text reads as
        // a resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object as llContainer, since both come from the view passed to bind.
        return rootView;
    }
}
