/*
 * Binds the eleven required child views of the activity_recipe_many layout to typed final fields.
 * inflate builds the view tree from the layout resource and passes its root to bind, which
 * resolves each id in order and either constructs the binding or throws, naming the first missing
 * id. The root must be a ConstraintLayout because bind casts it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityRecipeManyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardTopContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecipe;

  /**
   * Typed as ConstraintLayout despite the ll prefix, as llTopContainer is too, while
   * llContentContainer is a NestedScrollView; the declared types must match the views in the
   * layout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBottomContainer;

  @NonNull
  public final NestedScrollView llContentContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  /**
   * This binding sets no adapter on it; the caller supplies one.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvStartPlan;

  @NonNull
  public final TextView tvUpdatePlan;

  /**
   * Stores references only, since bind has already rejected nulls; arguments are positional, so
   * the four TextView, two ImageView and two ConstraintLayout parameters must keep this order.
   */
  private ActivityRecipeManyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardTopContainer, @NonNull ImageView ivBack, @NonNull ImageView ivRecipe,
      @NonNull ConstraintLayout llBottomContainer, @NonNull NestedScrollView llContentContainer,
      @NonNull ConstraintLayout llTopContainer, @NonNull RecyclerView recycler,
      @NonNull TextView tvIntroduction, @NonNull TextView tvPageTitle, @NonNull TextView tvStartPlan,
      @NonNull TextView tvUpdatePlan) {
    this.rootView = rootView;
    this.cardTopContainer = cardTopContainer;
    this.ivBack = ivBack;
    this.ivRecipe = ivRecipe;
    this.llBottomContainer = llBottomContainer;
    this.llContentContainer = llContentContainer;
    this.llTopContainer = llTopContainer;
    this.recycler = recycler;
    this.tvIntroduction = tvIntroduction;
    this.tvPageTitle = tvPageTitle;
    this.tvStartPlan = tvStartPlan;
    this.tvUpdatePlan = tvUpdatePlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeManyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and never attaches here, so the inflater returns the
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_recipe_many, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in declaration order; if iv_back and recycler were both absent, the error
   * would name iv_back because its check comes first.
   */
  @NonNull
  public static ActivityRecipeManyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.card_top_container;
      LinearLayout cardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_recipe;
      ImageView ivRecipe = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipe == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      ConstraintLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      NestedScrollView llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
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

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_plan;
      TextView tvStartPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlan == null) {
        break missingId;
      }

      id = R.id.tv_update_plan;
      TextView tvUpdatePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePlan == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new ActivityRecipeManyBinding((ConstraintLayout) rootView, cardTopContainer, ivBack,
          ivRecipe, llBottomContainer, llContentContainer, llTopContainer, recycler, tvIntroduction,
          tvPageTitle, tvStartPlan, tvUpdatePlan);
    }
    // Turns the int id into a readable name such as com.solnevik.healthcheck:id/recycler for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any bound id fails here on the first bind, with no fallback.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
