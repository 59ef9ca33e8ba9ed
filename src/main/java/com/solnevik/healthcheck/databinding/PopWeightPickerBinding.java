/*
 * Wraps the pop_weight_picker layout in a holder of six typed child views, two of them the app's
 * own RuleView and FontTextView classes. Inflation always creates the tree detached and then calls
 * bind, so both routes check the tree the same way. bind resolves the children in a fixed order
 * and stops at the first one missing. If several ids are absent, only the earliest in that order
 * is reported.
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

public final class PopWeightPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout contentContaner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSave;

  /**
   * The app's own RuleView class. If the view under slidingRuleView is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RuleView slidingRuleView;

  /**
   * A FontTextView. bind only finds it and sets no text or value on it.
   */
  @NonNull
  public final FontTextView tvCurrentValue;

  @NonNull
  public final TextView tvTitle;

  private PopWeightPickerBinding(@NonNull ConstraintLayout rootView,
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
  public static PopWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag decides attaching in the next
    // step instead, which keeps the inflater and this method from both adding the root.
    View root = inflater.inflate(R.layout.pop_weight_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWeightPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id last tried names the view that is missing.
    int id;
    missingId: {
      id = R.id.content_contaner;
      // Each lookup stores its id in id before searching, so a failed search leaves id pointing at
      // the view that was not found.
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

      id = R.id.slidingRuleView;
      RuleView slidingRuleView = ViewBindings.findChildViewById(rootView, id);
      if (slidingRuleView == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      FontTextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout. The children were found among its descendants,
      // so this cast is the only check on the root's class.
      return new PopWeightPickerBinding((ConstraintLayout) rootView, contentContaner, ivClose,
          ivSave, slidingRuleView, tvCurrentValue, tvTitle);
    }
    // For example, with iv_close present but iv_save missing, id holds R.id.iv_save, so the
    // exception names iv_save even if slidingRuleView and later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
