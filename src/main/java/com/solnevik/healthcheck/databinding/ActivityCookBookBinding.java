/*
 * Binds the activity_cook_book layout to typed view references. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up seven required child views by id and hands
 * them, with the root, to the private constructor. A caller that already holds the inflated tree
 * can call bind directly. Every field is final, so the binding keeps the views found at bind time
 * for its whole life.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;

public final class ActivityCookBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSayContainer;

  @NonNull
  public final LinearLayout llDayContainer;

  @NonNull
  public final CustomToolBar llTopContainer;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final RecyclerView recyclerSuggestion;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Private, so every instance comes from bind and only after all seven lookups have found a view.
   */
  private ActivityCookBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSayContainer, @NonNull LinearLayout llDayContainer,
      @NonNull CustomToolBar llTopContainer, @NonNull RecyclerView recyclerDay,
      @NonNull RecyclerView recyclerSuggestion, @NonNull NestedScrollView slContainer,
      @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
    this.cardSayContainer = cardSayContainer;
    this.llDayContainer = llDayContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerDay = recyclerDay;
    this.recyclerSuggestion = recyclerSuggestion;
    this.slContainer = slContainer;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params can be taken from it, but always attaches
    // separately below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cook_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, so the code
    // after the block names the first missing view in lookup order. For example, if
    // card_say_container and ll_day_container are found but ll_top_container is not, id ends as
    // R.id.ll_top_container.
    missingId: {
      id = R.id.card_say_container;
      // The result is typed by the local variable, so a view with this id but another class fails
      // here with ClassCastException rather than giving null.
      CardView cardSayContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSayContainer == null) {
        break missingId;
      }

      id = R.id.ll_day_container;
      LinearLayout llDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDayContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      CustomToolBar llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_day;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.recycler_suggestion;
      RecyclerView recyclerSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuggestion == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.vp2_content;
      ViewPager2 vp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vp2Content == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups came back null.
      return new ActivityCookBookBinding((ConstraintLayout) rootView, cardSayContainer,
          llDayContainer, llTopContainer, recyclerDay, recyclerSuggestion, slContainer, vp2Content);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like "<package>:id/ll_top_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
