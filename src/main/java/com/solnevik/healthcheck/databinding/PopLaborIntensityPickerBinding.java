/*
 * Turns the inflated R.layout.pop_labor_intensity_picker tree into typed view references for five
 * numbered levels, each made of a ConstraintLayout container, an ImageView and a TextView, plus
 * save and close images. Either inflate overload inflates the layout and passes its root to bind;
 * bind can also be called on a root inflated elsewhere. bind resolves seventeen ids and builds the
 * object only when all are present, throwing for the first one it cannot find.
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

/**
 * Holds the views of R.layout.pop_labor_intensity_picker; every field is non-null once bind returns.
 */
public final class PopLaborIntensityPickerBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five containers are typed ConstraintLayout; the generic result of findChildViewById is
   * cast on assignment in bind, so a layout giving one of these ids a different view class fails
   * there with ClassCastException rather than yielding null.
   */
  @NonNull
  public final ConstraintLayout llLabourIntensityLv1;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv2;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv3;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv4;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv5;

  /**
   * Resolved from the same R.id.iv_save and R.id.iv_close as PopHyperPickerV104Binding; the lookup
   * is scoped to this root, so the two bindings never share these views.
   */
  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLabourIntensityLv1;

  @NonNull
  public final TextView tvLabourIntensityLv1;

  @NonNull
  public final ImageView ivLabourIntensityLv2;

  @NonNull
  public final TextView tvLabourIntensityLv2;

  @NonNull
  public final ImageView ivLabourIntensityLv3;

  @NonNull
  public final TextView tvLabourIntensityLv3;

  @NonNull
  public final ImageView ivLabourIntensityLv4;

  @NonNull
  public final TextView tvLabourIntensityLv4;

  @NonNull
  public final ImageView ivLabourIntensityLv5;

  @NonNull
  public final TextView tvLabourIntensityLv5;

  private PopLaborIntensityPickerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout llLabourIntensityLv1, @NonNull ConstraintLayout llLabourIntensityLv2, @NonNull ConstraintLayout llLabourIntensityLv3, @NonNull ConstraintLayout llLabourIntensityLv4, @NonNull ConstraintLayout llLabourIntensityLv5, @NonNull ImageView ivSave, @NonNull ImageView ivClose, @NonNull ImageView ivLabourIntensityLv1, @NonNull TextView tvLabourIntensityLv1, @NonNull ImageView ivLabourIntensityLv2, @NonNull TextView tvLabourIntensityLv2, @NonNull ImageView ivLabourIntensityLv3, @NonNull TextView tvLabourIntensityLv3, @NonNull ImageView ivLabourIntensityLv4, @NonNull TextView tvLabourIntensityLv4, @NonNull ImageView ivLabourIntensityLv5, @NonNull TextView tvLabourIntensityLv5) {
    this.rootView = rootView;
    this.llLabourIntensityLv1 = llLabourIntensityLv1;
    this.llLabourIntensityLv2 = llLabourIntensityLv2;
    this.llLabourIntensityLv3 = llLabourIntensityLv3;
    this.llLabourIntensityLv4 = llLabourIntensityLv4;
    this.llLabourIntensityLv5 = llLabourIntensityLv5;
    this.ivSave = ivSave;
    this.ivClose = ivClose;
    this.ivLabourIntensityLv1 = ivLabourIntensityLv1;
    this.tvLabourIntensityLv1 = tvLabourIntensityLv1;
    this.ivLabourIntensityLv2 = ivLabourIntensityLv2;
    this.tvLabourIntensityLv2 = tvLabourIntensityLv2;
    this.ivLabourIntensityLv3 = ivLabourIntensityLv3;
    this.tvLabourIntensityLv3 = tvLabourIntensityLv3;
    this.ivLabourIntensityLv4 = ivLabourIntensityLv4;
    this.tvLabourIntensityLv4 = tvLabourIntensityLv4;
    this.ivLabourIntensityLv5 = ivLabourIntensityLv5;
    this.tvLabourIntensityLv5 = tvLabourIntensityLv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static PopLaborIntensityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLaborIntensityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the value passed to bind is
    // the inflated root rather than the parent that LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.pop_labor_intensity_picker, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLaborIntensityPickerBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break, the thrown message can name
    // exactly the view that was not found.
    int id;
    missingId: {
      // Containers are looked up first, then save and close, then the icon and text pairs level by
      // level. If iv_labour_intensity_lv3 and tv_labour_intensity_lv5 are both absent, the twelfth
      // lookup, iv_labour_intensity_lv3, breaks first and the later absence is never reported.
      id = R.id.ll_labour_intensity_lv1;
      ConstraintLayout llLabourIntensityLv1 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv1 == null) {
        break missingId;
      }

      id = R.id.ll_labour_intensity_lv2;
      ConstraintLayout llLabourIntensityLv2 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv2 == null) {
        break missingId;
      }

      id = R.id.ll_labour_intensity_lv3;
      ConstraintLayout llLabourIntensityLv3 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv3 == null) {
        break missingId;
      }

      id = R.id.ll_labour_intensity_lv4;
      ConstraintLayout llLabourIntensityLv4 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv4 == null) {
        break missingId;
      }

      id = R.id.ll_labour_intensity_lv5;
      ConstraintLayout llLabourIntensityLv5 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv5 == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_labour_intensity_lv1;
      ImageView ivLabourIntensityLv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv1 == null) {
        break missingId;
      }

      id = R.id.tv_labour_intensity_lv1;
      TextView tvLabourIntensityLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv1 == null) {
        break missingId;
      }

      id = R.id.iv_labour_intensity_lv2;
      ImageView ivLabourIntensityLv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv2 == null) {
        break missingId;
      }

      id = R.id.tv_labour_intensity_lv2;
      TextView tvLabourIntensityLv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv2 == null) {
        break missingId;
      }

      id = R.id.iv_labour_intensity_lv3;
      ImageView ivLabourIntensityLv3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv3 == null) {
        break missingId;
      }

      id = R.id.tv_labour_intensity_lv3;
      TextView tvLabourIntensityLv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv3 == null) {
        break missingId;
      }

      id = R.id.iv_labour_intensity_lv4;
      ImageView ivLabourIntensityLv4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv4 == null) {
        break missingId;
      }

      id = R.id.tv_labour_intensity_lv4;
      TextView tvLabourIntensityLv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv4 == null) {
        break missingId;
      }

      id = R.id.iv_labour_intensity_lv5;
      ImageView ivLabourIntensityLv5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv5 == null) {
        break missingId;
      }

      id = R.id.tv_labour_intensity_lv5;
      TextView tvLabourIntensityLv5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv5 == null) {
        break missingId;
      }

      // Only reached with all seventeen views non-null; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new PopLaborIntensityPickerBinding((LinearLayout) rootView, llLabourIntensityLv1, llLabourIntensityLv2, llLabourIntensityLv3, llLabourIntensityLv4, llLabourIntensityLv5, ivSave, ivClose, ivLabourIntensityLv1, tvLabourIntensityLv1, ivLabourIntensityLv2, tvLabourIntensityLv2, ivLabourIntensityLv3, tvLabourIntensityLv3, ivLabourIntensityLv4, tvLabourIntensityLv4, ivLabourIntensityLv5, tvLabourIntensityLv5);
    }
    // Turns the failing id into its package:type/entry name, e.g.
    // com.solnevik.healthcheck:id/iv_labour_intensity_lv3, and raises it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
