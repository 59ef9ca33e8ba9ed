/*
 * Binds the header_fuc_food layout, a LinearLayout root with thirteen named children, into final
 * fields a caller can use without further lookups. The flow is the same for every entry point:
 * inflate creates the tree without attaching it, optionally adds it to the parent, then calls
 * bind. bind resolves the children one by one and either returns a fully populated holder or
 * throws on the first id it cannot find. No state is shared or changed after construction.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CircleProgressView;
import com.solnevik.healthcheck.views.FontTextView;
import com.solnevik.healthcheck.views.TIIView;

/**
 * Only bind constructs this class, so a caller never sees an instance with an unresolved view.
 */
public final class HeaderFucFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashDivider;

  @NonNull
  public final CircleProgressView foodCircle;

  @NonNull
  public final CardView foodContainer;

  @NonNull
  public final LinearLayout midContainer;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final LinearLayout rlTopCenter;

  @NonNull
  public final TIIView tiAdd;

  @NonNull
  public final TIIView tiBreakfast;

  @NonNull
  public final TIIView tiLaunch;

  @NonNull
  public final TIIView tiSupper;

  @NonNull
  public final TextView tvEatTitle;

  @NonNull
  public final FontTextView tvLeaveEat;

  @NonNull
  public final TextView tvReconEat;

  private HeaderFucFoodBinding(@NonNull LinearLayout rootView, @NonNull View dashDivider,
      @NonNull CircleProgressView foodCircle, @NonNull CardView foodContainer,
      @NonNull LinearLayout midContainer, @NonNull RecyclerView rl,
      @NonNull LinearLayout rlTopCenter, @NonNull TIIView tiAdd, @NonNull TIIView tiBreakfast,
      @NonNull TIIView tiLaunch, @NonNull TIIView tiSupper, @NonNull TextView tvEatTitle,
      @NonNull FontTextView tvLeaveEat, @NonNull TextView tvReconEat) {
    this.rootView = rootView;
    this.dashDivider = dashDivider;
    this.foodCircle = foodCircle;
    this.foodContainer = foodContainer;
    this.midContainer = midContainer;
    this.rl = rl;
    this.rlTopCenter = rlTopCenter;
    this.tiAdd = tiAdd;
    this.tiBreakfast = tiBreakfast;
    this.tiLaunch = tiLaunch;
    this.tiSupper = tiSupper;
    this.tvEatTitle = tvEatTitle;
    this.tvLeaveEat = tvLeaveEat;
    this.tvReconEat = tvReconEat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFucFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root is free-standing until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFucFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attach stays
    // false so the next lines decide attachment.
    View root = inflater.inflate(R.layout.header_fuc_food, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFucFoodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is exactly the id reported if the labeled
    // block is left early.
    int id;
    missingId: {
      id = R.id.dash_divider;
      // Lookups run in declaration order; when several views are absent, only the first one in
      // this sequence is reported.
      View dashDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.food_circle;
      CircleProgressView foodCircle = ViewBindings.findChildViewById(rootView, id);
      if (foodCircle == null) {
        break missingId;
      }

      id = R.id.food_container;
      CardView foodContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodContainer == null) {
        break missingId;
      }

      id = R.id.mid_container;
      LinearLayout midContainer = ViewBindings.findChildViewById(rootView, id);
      if (midContainer == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_top_center;
      LinearLayout rlTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlTopCenter == null) {
        break missingId;
      }

      id = R.id.ti_add;
      // Each of the four TIIView lookups assigns its result straight to the TIIView type, so a
      // different view class under these ids fails at assignment rather than at the null check.
      TIIView tiAdd = ViewBindings.findChildViewById(rootView, id);
      if (tiAdd == null) {
        break missingId;
      }

      id = R.id.ti_breakfast;
      TIIView tiBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tiBreakfast == null) {
        break missingId;
      }

      id = R.id.ti_launch;
      TIIView tiLaunch = ViewBindings.findChildViewById(rootView, id);
      if (tiLaunch == null) {
        break missingId;
      }

      id = R.id.ti_supper;
      TIIView tiSupper = ViewBindings.findChildViewById(rootView, id);
      if (tiSupper == null) {
        break missingId;
      }

      id = R.id.tv_eat_title;
      TextView tvEatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEatTitle == null) {
        break missingId;
      }

      id = R.id.tv_leave_eat;
      FontTextView tvLeaveEat = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveEat == null) {
        break missingId;
      }

      id = R.id.tv_recon_eat;
      TextView tvReconEat = ViewBindings.findChildViewById(rootView, id);
      if (tvReconEat == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; since four arguments are
      // TIIView and two are LinearLayout, swapping them would still compile but would bind the
      // wrong views to the fields. The root cast throws ClassCastException for a non-LinearLayout
      // root.
      return new HeaderFucFoodBinding((LinearLayout) rootView, dashDivider, foodCircle,
          foodContainer, midContainer, rl, rlTopCenter, tiAdd, tiBreakfast, tiLaunch, tiSupper,
          tvEatTitle, tvLeaveEat, tvReconEat);
    }
    // Example: if lookups succeed through ti_breakfast but ti_launch is absent, id is
    // R.id.ti_launch and the thrown message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
