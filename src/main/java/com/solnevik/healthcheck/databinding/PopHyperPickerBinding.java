/*
 * Binds the pop_hyper_picker layout: a ConstraintLayout root with fourteen typed children. They
 * are a RelativeLayout, close and save images, title and subtitle texts, and three matching sets
 * of ConstraintLayout, ImageView and TextView whose ids name blood fat, blood pressure and blood
 * sugar. The inflate overloads build the tree from the layout resource and pass the root to bind.
 * bind resolves every child by id in field order and either returns an instance holding all of
 * them or throws for the first missing id. The references are final and set only in the private
 * constructor.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class PopHyperPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout dateContaner;

    /**
     * One of three ImageViews that differ only in id; bind gives each its own lookup, so a view
     * with a wrong id ends up in the wrong field without any error.
     */
    @NonNull
    public final ImageView ivBloodFat;

    @NonNull
    public final ImageView ivBloodPressure;

    @NonNull
    public final ImageView ivBloodSugar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSave;

    /**
     * The three container fields are ConstraintLayouts, so any other view class at those ids fails
     * the typed assignment in bind.
     */
    @NonNull
    public final ConstraintLayout llBloodFat;

    @NonNull
    public final ConstraintLayout llBloodPressure;

    @NonNull
    public final ConstraintLayout llBloodSugar;

    @NonNull
    public final TextView tvBloodFat;

    @NonNull
    public final TextView tvBloodPressure;

    @NonNull
    public final TextView tvBloodSugar;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Several parameters share a type: five ImageViews, three ConstraintLayouts and five
     * TextViews. Passing two of the same type in the wrong order would still compile but would
     * bind the wrong views, so the call in bind must keep this exact order.
     */
    private PopHyperPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout dateContaner, @NonNull ImageView ivBloodFat,
            @NonNull ImageView ivBloodPressure, @NonNull ImageView ivBloodSugar,
            @NonNull ImageView ivClose, @NonNull ImageView ivSave,
            @NonNull ConstraintLayout llBloodFat, @NonNull ConstraintLayout llBloodPressure,
            @NonNull ConstraintLayout llBloodSugar, @NonNull TextView tvBloodFat,
            @NonNull TextView tvBloodPressure, @NonNull TextView tvBloodSugar,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dateContaner = dateContaner;
        this.ivBloodFat = ivBloodFat;
        this.ivBloodPressure = ivBloodPressure;
        this.ivBloodSugar = ivBloodSugar;
        this.ivClose = ivClose;
        this.ivSave = ivSave;
        this.llBloodFat = llBloodFat;
        this.llBloodPressure = llBloodPressure;
        this.llBloodSugar = llBloodSugar;
        this.tvBloodFat = tvBloodFat;
        this.tvBloodPressure = tvBloodPressure;
        this.tvBloodSugar = tvBloodSugar;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was cast in bind, typed as ConstraintLayout rather than View.
        return rootView;
    }

    @NonNull
    public static PopHyperPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopHyperPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is forced to false so this call returns the layout's root; the parent, if any,
        // is used only for layout params until addView below.
        View root = inflater.inflate(R.layout.pop_hyper_picker, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because the call has no
            // null check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopHyperPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // With fourteen lookups in sequence, a missing tv_sub_title means twelve succeed, the
        // thirteenth breaks with id set to R.id.tv_sub_title, and tv_title is never checked.
        missingId: {
            id = R.id.date_contaner;
            RelativeLayout dateContaner = ViewBindings.findChildViewById(rootView, id);
            if (dateContaner == null) {
                break missingId;
            }

            id = R.id.iv_blood_fat;
            ImageView ivBloodFat = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodFat == null) {
                break missingId;
            }

            id = R.id.iv_blood_pressure;
            ImageView ivBloodPressure = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodPressure == null) {
                break missingId;
            }

            id = R.id.iv_blood_sugar;
            ImageView ivBloodSugar = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodSugar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.ll_blood_fat;
            ConstraintLayout llBloodFat = ViewBindings.findChildViewById(rootView, id);
            if (llBloodFat == null) {
                break missingId;
            }

            id = R.id.ll_blood_pressure;
            ConstraintLayout llBloodPressure = ViewBindings.findChildViewById(rootView, id);
            if (llBloodPressure == null) {
                break missingId;
            }

            id = R.id.ll_blood_sugar;
            ConstraintLayout llBloodSugar = ViewBindings.findChildViewById(rootView, id);
            if (llBloodSugar == null) {
                break missingId;
            }

            id = R.id.tv_blood_fat;
            TextView tvBloodFat = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodFat == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure;
            TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressure == null) {
                break missingId;
            }

            id = R.id.tv_blood_sugar;
            TextView tvBloodSugar = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodSugar == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments mirror the field order; the five TextViews in particular must stay in
            // this sequence, since the compiler cannot catch a swap.
            return new PopHyperPickerBinding((ConstraintLayout) rootView, dateContaner, ivBloodFat,
                    ivBloodPressure, ivBloodSugar, ivClose, ivSave, llBloodFat, llBloodPressure,
                    llBloodSugar, tvBloodFat, tvBloodPressure, tvBloodSugar, tvSubTitle, tvTitle);
        }
        // The id still holds the last value assigned before the break, which is exactly the lookup
        // that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the resource name, for example one ending in
        // id/tv_sub_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
