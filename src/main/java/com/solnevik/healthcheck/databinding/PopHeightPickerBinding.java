/*
 * Binds the pop_height_picker layout: a ConstraintLayout root with an inner ConstraintLayout,
 * close and save images, a RuleView, a FontTextView for the current value and a title text. The
 * inflate overloads build these views from the layout resource and pass the root to bind. bind
 * looks up the six children by id in a fixed order and either returns an instance that holds them
 * all or throws, naming the first id it could not find.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;
import com.solnevik.healthcheck.views.RuleView;

public final class PopHeightPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ConstraintLayout, so the view at content_contaner must be that class for bind to
     * succeed.
     */
    @NonNull
    public final ConstraintLayout contentContaner;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final RuleView slidingRuleView;

    @NonNull
    public final FontTextView tvCurrentValue;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view once; bind is the only caller, and it passes views already checked for
     * null.
     */
    private PopHeightPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContaner, @NonNull ImageView ivClose,
            @NonNull ImageView ivSave, @NonNull RuleView slidingRuleView,
            @NonNull FontTextView tvCurrentValue, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentContaner = contentContaner;
        this.ivClose = ivClose;
        this.ivSave = ivSave;
        this.slidingRuleView = slidingRuleView;
        this.tvCurrentValue = tvCurrentValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root carries no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_height_picker, parent, false);
        // A true flag with a null parent fails here, because addView is called on parent without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopHeightPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If content_contaner is missing, the block is left on the first check, and the exception
        // names content_contaner whatever else is also absent.
        missingId: {
            id = R.id.content_contaner;
            ConstraintLayout contentContaner = ViewBindings.findChildViewById(rootView, id);
            if (contentContaner == null) {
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

            // This id is camel case, so an error message for it ends in id/slidingRuleView.
            id = R.id.slidingRuleView;
            RuleView slidingRuleView = ViewBindings.findChildViewById(rootView, id);
            if (slidingRuleView == null) {
                break missingId;
            }

            id = R.id.tv_current_value;
            // The view must be a FontTextView or a subclass, not just any TextView, or the
            // assignment throws ClassCastException.
            FontTextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order; each has a distinct type
            // except the two ImageViews, which must not be swapped.
            return new PopHeightPickerBinding((ConstraintLayout) rootView, contentContaner, ivClose,
                    ivSave, slidingRuleView, tvCurrentValue, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name for the failed id is built only on this failure path, so a successful
        // bind never calls getResources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
