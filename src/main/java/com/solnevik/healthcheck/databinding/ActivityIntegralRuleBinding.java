/*
 * Binds the views of the activity_integral_rule layout to typed, final fields so callers reach
 * them without their own lookups. Either inflate overload turns the layout into a view tree and
 * passes its root to bind. bind fetches eleven child views by id in a fixed order and only then
 * hands them, with the root, to the private constructor. A returned binding therefore always has
 * every field non-null; a missing view makes bind throw instead, and the root must be a
 * ConstraintLayout because bind casts it.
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
import com.solnevik.healthcheck.views.CustomToolBar;

public final class ActivityIntegralRuleBinding implements ViewBinding {
  /**
   * Root of the view tree, handed out through getRoot; it is the same object passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivGoIntegral;

  @NonNull
  public final ImageView ivRuleTitle;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final LinearLayout llDayContainer;

  @NonNull
  public final LinearLayout llDoneContainer;

  /**
   * Held as a CustomToolBar, so the view with id ll_top_container in this layout must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomToolBar llTopContainer;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvDoneNum;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvIntegralTitle;

  /**
   * Only reached from bind after every lookup succeeded, so each argument is non-null; the
   * constructor just stores the references.
   */
  private ActivityIntegralRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCrown,
      @NonNull ImageView ivGoIntegral, @NonNull ImageView ivRuleTitle,
      @NonNull ConstraintLayout llContentContainer, @NonNull LinearLayout llDayContainer,
      @NonNull LinearLayout llDoneContainer, @NonNull CustomToolBar llTopContainer,
      @NonNull TextView tvDayNum, @NonNull TextView tvDoneNum, @NonNull TextView tvIntegralNum,
      @NonNull TextView tvIntegralTitle) {
    this.rootView = rootView;
    this.ivCrown = ivCrown;
    this.ivGoIntegral = ivGoIntegral;
    this.ivRuleTitle = ivRuleTitle;
    this.llContentContainer = llContentContainer;
    this.llDayContainer = llDayContainer;
    this.llDoneContainer = llDoneContainer;
    this.llTopContainer = llTopContainer;
    this.tvDayNum = tvDayNum;
    this.tvDoneNum = tvDoneNum;
    this.tvIntegralNum = tvIntegralNum;
    this.tvIntegralTitle = tvIntegralTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivityIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so the inflater can build layout
    // parameters for the root from it; attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_integral_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView; a view found with the right id but a different class
   * fails with ClassCastException when assigned to its typed local.
   */
  @NonNull
  public static ActivityIntegralRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_go_integral;
      ImageView ivGoIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivGoIntegral == null) {
        break missingId;
      }

      id = R.id.iv_rule_title;
      ImageView ivRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleTitle == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_day_container;
      LinearLayout llDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDayContainer == null) {
        break missingId;
      }

      id = R.id.ll_done_container;
      LinearLayout llDoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDoneContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      CustomToolBar llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_done_num;
      TextView tvDoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneNum == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView tvIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_integral_title;
      TextView tvIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ConstraintLayout, even after
      // all eleven children were found.
      return new ActivityIntegralRuleBinding((ConstraintLayout) rootView, ivCrown, ivGoIntegral,
          ivRuleTitle, llContentContainer, llDayContainer, llDoneContainer, llTopContainer,
          tvDayNum, tvDoneNum, tvIntegralNum, tvIntegralTitle);
    }
    // Reached only through a break, with id left at the lookup that failed; for example, a missing
    // tv_day_num puts its full resource name, in package:type/entry form, into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
