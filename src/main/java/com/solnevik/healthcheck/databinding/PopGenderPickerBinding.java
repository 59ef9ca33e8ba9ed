/*
 * Binds the pop_gender_picker layout: a ConstraintLayout root holding a RelativeLayout, close and
 * save images, a WheelView and a title text. inflate turns the layout resource into views and
 * hands the root to bind. bind resolves the five children by id and either returns an instance
 * holding all of them or throws for the first id it cannot find.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.solnevik.healthcheck.R;

public final class PopGenderPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout dateContaner;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSave;

    /**
     * The view at picker_body_vertical must be a WheelView; any other class fails the typed
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final WheelView pickerBodyVertical;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, once all five lookups have succeeded, so no public field is ever
     * null.
     */
    private PopGenderPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout dateContaner, @NonNull ImageView ivClose,
            @NonNull ImageView ivSave, @NonNull WheelView pickerBodyVertical,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dateContaner = dateContaner;
        this.ivClose = ivClose;
        this.ivSave = ivSave;
        this.pickerBodyVertical = pickerBodyVertical;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_gender_picker, parent, false);
        // Adding the root manually after inflating with false still places it in the parent, but
        // inflate returns the binding rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopGenderPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The checks run in the order date_contaner, iv_close, iv_save, picker_body_vertical,
        // tv_title. If picker_body_vertical and tv_title are both absent, the exception names
        // picker_body_vertical and tv_title is never looked up.
        missingId: {
            id = R.id.date_contaner;
            RelativeLayout dateContaner = ViewBindings.findChildViewById(rootView, id);
            if (dateContaner == null) {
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

            id = R.id.picker_body_vertical;
            WheelView pickerBodyVertical = ViewBindings.findChildViewById(rootView, id);
            if (pickerBodyVertical == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails if the view handed to bind is not a ConstraintLayout, even when every
            // child was found.
            return new PopGenderPickerBinding((ConstraintLayout) rootView, dateContaner, ivClose,
                    ivSave, pickerBodyVertical, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so a caller that receives a binding can use
        // every field without a null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
