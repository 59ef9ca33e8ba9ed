/*
 * Binds the item_fuc_sugar layout to typed references for its root LinearLayout and ten child
 * views. Both inflate overloads end in bind, and callers may also call bind directly on a root
 * they inflated themselves. bind looks each child up under the root in a fixed order. If one is
 * absent, it throws a NullPointerException naming that child instead of returning a partial
 * object. A returned binding therefore has every field non-null, and getRoot gives back the root
 * that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CircleProgressView;

public final class ItemFucSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout b2;

  @NonNull
  public final CircleProgressView clProgress;

  @NonNull
  public final ImageView ivRecordSugar;

  @NonNull
  public final RelativeLayout rlSugarContainer;

  @NonNull
  public final CardView sugarCard;

  @NonNull
  public final LinearLayout sugarEmptyContainer;

  @NonNull
  public final TextView tvLevelSugar;

  @NonNull
  public final TextView tvSuagerValue;

  @NonNull
  public final TextView tvSugarTime;

  @NonNull
  public final TextView tvSugarTimeX2;

  private ItemFucSugarBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout b2,
      @NonNull CircleProgressView clProgress, @NonNull ImageView ivRecordSugar,
      @NonNull RelativeLayout rlSugarContainer, @NonNull CardView sugarCard,
      @NonNull LinearLayout sugarEmptyContainer, @NonNull TextView tvLevelSugar,
      @NonNull TextView tvSuagerValue, @NonNull TextView tvSugarTime,
      @NonNull TextView tvSugarTimeX2) {
    this.rootView = rootView;
    this.b2 = b2;
    this.clProgress = clProgress;
    this.ivRecordSugar = ivRecordSugar;
    this.rlSugarContainer = rlSugarContainer;
    this.sugarCard = sugarCard;
    this.sugarEmptyContainer = sugarEmptyContainer;
    this.tvLevelSugar = tvLevelSugar;
    this.tvSuagerValue = tvSuagerValue;
    this.tvSugarTime = tvSugarTime;
    this.tvSugarTimeX2 = tvSugarTimeX2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFucSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFucSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root rather than the parent, which is the
    // view bind needs, while a non-null parent can still supply layout params.
    View root = inflater.inflate(R.layout.item_fuc_sugar, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent; the root is
      // added before bind, so a missing child throws after attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFucSugarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // id is set before each lookup, so the break leaves it naming the child that failed; since
    // checks follow this order, a root lacking both cl_progress and sugar_card reports only
    // cl_progress.
    missingId: {
      id = R.id.b_2;
      ConstraintLayout b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      CircleProgressView clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_record_sugar;
      ImageView ivRecordSugar = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordSugar == null) {
        break missingId;
      }

      id = R.id.rl_sugar_container;
      RelativeLayout rlSugarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarContainer == null) {
        break missingId;
      }

      id = R.id.sugar_card;
      CardView sugarCard = ViewBindings.findChildViewById(rootView, id);
      if (sugarCard == null) {
        break missingId;
      }

      id = R.id.sugar_empty_container;
      LinearLayout sugarEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (sugarEmptyContainer == null) {
        break missingId;
      }

      id = R.id.tv_level_sugar;
      TextView tvLevelSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSugar == null) {
        break missingId;
      }

      id = R.id.tv_suager_value;
      TextView tvSuagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuagerValue == null) {
        break missingId;
      }

      id = R.id.tv_sugar_time;
      TextView tvSugarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarTime == null) {
        break missingId;
      }

      id = R.id.tv_sugar_time_x2;
      TextView tvSugarTimeX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarTimeX2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemFucSugarBinding((LinearLayout) rootView, b2, clProgress, ivRecordSugar,
          rlSugarContainer, sugarCard, sugarEmptyContainer, tvLevelSugar, tvSuagerValue,
          tvSugarTime, tvSugarTimeX2);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_sugar_time yields a
    // message ending in id/tv_sugar_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
