/*
 * Maps the item_home_food layout, whose root is a ConstraintLayout, to one field per child view: a
 * CardView, a LinearLayout, a RecyclerView, four TextViews and a plain View. The inflate overloads
 * build the tree and funnel into bind, and bind can also wrap a root the caller inflated. Lookups
 * run in declaration order, and the first absent id ends the process with a NullPointerException
 * naming that id. getRoot returns the root that bind cast and stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemHomeFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView llHyperContainer;

  @NonNull
  public final LinearLayout llHyperDescContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvHyperFat;

  @NonNull
  public final TextView tvHyperPressure;

  @NonNull
  public final TextView tvHyperSugar;

  @NonNull
  public final TextView tvName;

  /**
   * Only typed View, so any view class at id view_line satisfies this lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemHomeFoodBinding(@NonNull ConstraintLayout rootView, @NonNull CardView llHyperContainer,
      @NonNull LinearLayout llHyperDescContainer, @NonNull RecyclerView recycler,
      @NonNull TextView tvHyperFat, @NonNull TextView tvHyperPressure,
      @NonNull TextView tvHyperSugar, @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llHyperContainer = llHyperContainer;
    this.llHyperDescContainer = llHyperDescContainer;
    this.recycler = recycler;
    this.tvHyperFat = tvHyperFat;
    this.tvHyperPressure = tvHyperPressure;
    this.tvHyperSugar = tvHyperSugar;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so inflate returns the new root and
    // not the parent; attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_home_food, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFoodBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The shared id variable is updated ahead of every lookup so the code after the block can name
    // whichever child broke out; e.g. a root lacking only tv_name reports tv_name after six
    // successful lookups.
    missingId: {
      id = R.id.ll_hyper_container;
      CardView llHyperContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHyperContainer == null) {
        break missingId;
      }

      id = R.id.ll_hyper_desc_container;
      LinearLayout llHyperDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHyperDescContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_hyper_fat;
      TextView tvHyperFat = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperFat == null) {
        break missingId;
      }

      id = R.id.tv_hyper_pressure;
      TextView tvHyperPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperPressure == null) {
        break missingId;
      }

      id = R.id.tv_hyper_sugar;
      TextView tvHyperSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperSugar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemHomeFoodBinding((ConstraintLayout) rootView, llHyperContainer,
          llHyperDescContainer, recycler, tvHyperFat, tvHyperPressure, tvHyperSugar, tvName,
          viewLine);
    }
    // The resource name comes from the root's Resources, so the message shows the id's
    // package:type/entry name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
