/*
 * Binds the provider_fuc_sport_item layout, a LinearLayout root with seven required children, one
 * of them a FontTextView from the app's own views package. Either inflate overload creates the
 * tree from the resource and returns bind's result, and bind can also be called directly on a root
 * that is already inflated. bind checks the seven IDs in declaration order and aborts at the first
 * absent one, so a partly bound instance never exists.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ProviderFucSportItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * of that type or the cast throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout drinkWaterCard;

  @NonNull
  public final LinearLayout drinkWaterEmptyContainer;

  @NonNull
  public final RelativeLayout rlDrinkWaterContainer;

  @NonNull
  public final TextView tvDrinkWaterPre;

  @NonNull
  public final FontTextView tvSport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ProviderFucSportItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout drinkWaterCard, @NonNull LinearLayout drinkWaterEmptyContainer,
      @NonNull RelativeLayout rlDrinkWaterContainer, @NonNull TextView tvDrinkWaterPre,
      @NonNull FontTextView tvSport, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.drinkWaterCard = drinkWaterCard;
    this.drinkWaterEmptyContainer = drinkWaterEmptyContainer;
    this.rlDrinkWaterContainer = rlDrinkWaterContainer;
    this.tvDrinkWaterPre = tvDrinkWaterPre;
    this.tvSport = tvSport;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderFucSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays detached; the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderFucSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because attaching is done by
    // addView below, after the root is inflated with the parent's layout params.
    View root = inflater.inflate(R.layout.provider_fuc_sport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderFucSportItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that, on a break, it holds exactly the ID that
    // failed; with drink_water_card present and drink_water_empty_container absent, the message
    // names drink_water_empty_container.
    missingId: {
      id = R.id.drink_water_card;
      ConstraintLayout drinkWaterCard = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterCard == null) {
        break missingId;
      }

      id = R.id.drink_water_empty_container;
      LinearLayout drinkWaterEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rl_drink_water_container;
      RelativeLayout rlDrinkWaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDrinkWaterContainer == null) {
        break missingId;
      }

      id = R.id.tv_drink_water_pre;
      TextView tvDrinkWaterPre = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkWaterPre == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      // findChildViewById is generic, so the FontTextView type comes from this declaration; a view
      // with this ID of another class fails here with ClassCastException.
      FontTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ProviderFucSportItemBinding((LinearLayout) rootView, drinkWaterCard,
          drinkWaterEmptyContainer, rlDrinkWaterContainer, tvDrinkWaterPre, tvSport, tvTitle,
          tvUnit);
    }
    // Turns the failing int ID into its resource name so the NullPointerException states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
