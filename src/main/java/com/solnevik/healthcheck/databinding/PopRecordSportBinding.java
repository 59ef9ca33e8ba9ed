/*
 * Gives typed, ready-made references to the views of the pop_record_sport layout, so callers do
 * not have to look each one up by ID. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds thirteen child views by ID and passes them, with the root cast to
 * LinearLayout, into the private constructor. A binding exists only when every child was found;
 * otherwise bind throws before any object is built. All fields are final, so each binding stays
 * tied to the single view tree it was made from.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;
import com.solnevik.healthcheck.views.RuleView;

public final class PopRecordSportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. It is typed LinearLayout because
   * bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentContaner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRecordContainer;

  /**
   * Custom RuleView found under the slidingRuleView ID. The binding only stores it and never
   * configures it.
   */
  @NonNull
  public final RuleView slidingRuleView;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvCaloryUnit;

  /**
   * tvCaloryValue and tvTimeValue are FontTextView rather than plain TextView. If the layout put a
   * different view class under those IDs, the assignment in bind would fail with a
   * ClassCastException.
   */
  @NonNull
  public final FontTextView tvCaloryValue;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSportTitle;

  @NonNull
  public final TextView tvSportVal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final FontTextView tvTimeValue;

  /**
   * Private, so bind is the only caller, and bind reaches this point only after every lookup
   * returned non-null.
   */
  private PopRecordSportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentContaner, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRecordContainer, @NonNull RuleView slidingRuleView,
      @NonNull RelativeLayout topRl, @NonNull TextView tvCaloryUnit,
      @NonNull FontTextView tvCaloryValue, @NonNull TextView tvSave, @NonNull TextView tvSportTitle,
      @NonNull TextView tvSportVal, @NonNull TextView tvTime, @NonNull TextView tvTimeUnit,
      @NonNull FontTextView tvTimeValue) {
    this.rootView = rootView;
    this.contentContaner = contentContaner;
    this.ivClose = ivClose;
    this.llRecordContainer = llRecordContainer;
    this.slidingRuleView = slidingRuleView;
    this.topRl = topRl;
    this.tvCaloryUnit = tvCaloryUnit;
    this.tvCaloryValue = tvCaloryValue;
    this.tvSave = tvSave;
    this.tvSportTitle = tvSportTitle;
    this.tvSportVal = tvSportVal;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call. This is the view a caller adds to the screen;
    // the fields are its descendants.
    return rootView;
  }

  @NonNull
  public static PopRecordSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved against any
    // container, and the view starts unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done by hand below. Otherwise LayoutInflater would return
    // the parent instead of the layout's own root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.pop_record_sport, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws even though the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static PopRecordSportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw. At that point id still holds the ID that was just tried.
    missingId: {
      // Lookups run in this fixed order. When several views are absent, only the earliest in the
      // sequence is reported, which here would be content_contaner.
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

      id = R.id.ll_record_container;
      LinearLayout llRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordContainer == null) {
        break missingId;
      }

      id = R.id.slidingRuleView;
      RuleView slidingRuleView = ViewBindings.findChildViewById(rootView, id);
      if (slidingRuleView == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_calory_unit;
      TextView tvCaloryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloryUnit == null) {
        break missingId;
      }

      id = R.id.tv_calory_value;
      FontTextView tvCaloryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloryValue == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sport_title;
      TextView tvSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTitle == null) {
        break missingId;
      }

      id = R.id.tv_sport_val;
      TextView tvSportVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSportVal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      FontTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout. Any other root type fails here with a
      // ClassCastException, not with the missing-view message.
      return new PopRecordSportBinding((LinearLayout) rootView, contentContaner, ivClose,
          llRecordContainer, slidingRuleView, topRl, tvCaloryUnit, tvCaloryValue, tvSave,
          tvSportTitle, tvSportVal, tvTime, tvTimeUnit, tvTimeValue);
    }
    // Turns the numeric ID back into its full resource name, in package:type/entry form, for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a required child looks like a null
    // error to any caller catching that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
