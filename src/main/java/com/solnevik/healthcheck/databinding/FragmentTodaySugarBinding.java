/*
 * Turns the fragment_today_sugar layout into a holder of eleven typed child views under a
 * LinearLayout root. They include an ImageButton, several TextViews, a CircleArcView, a
 * RecyclerView, an ImageView and a RelativeLayout. inflate inflates the layout and passes the root
 * to bind, which resolves each id in declaration order. bind either constructs the holder or
 * throws a NullPointerException naming the first id with no matching view. Because the constructor
 * is private and bind checks every lookup, callers can use any field of a returned instance
 * without a null check.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CircleArcView;

/**
 * Holds the views of R.layout.fragment_today_sugar; every field is non-null once bind returns.
 */
public final class FragmentTodaySugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivRecordBtn;

  @NonNull
  public final TextView tvNormalCount;

  @NonNull
  public final TextView tvHighCount;

  @NonNull
  public final TextView tvLowCount;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final CircleArcView sugarCircle;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final TextView tvAddRecordGuide;

  @NonNull
  public final ImageView ivRecordEmpty;

  @NonNull
  public final RelativeLayout container;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private FragmentTodaySugarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivRecordBtn, @NonNull TextView tvNormalCount, @NonNull TextView tvHighCount, @NonNull TextView tvLowCount, @NonNull TextView tvRate, @NonNull TextView tvCountAll, @NonNull CircleArcView sugarCircle, @NonNull RecyclerView rl, @NonNull TextView tvAddRecordGuide, @NonNull ImageView ivRecordEmpty, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.ivRecordBtn = ivRecordBtn;
    this.tvNormalCount = tvNormalCount;
    this.tvHighCount = tvHighCount;
    this.tvLowCount = tvLowCount;
    this.tvRate = tvRate;
    this.tvCountAll = tvCountAll;
    this.sugarCircle = sugarCircle;
    this.rl = rl;
    this.tvAddRecordGuide = tvAddRecordGuide;
    this.ivRecordEmpty = ivRecordEmpty;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodaySugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodaySugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView below does it. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_today_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodaySugarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_record_btn down to container. The first null breaks out with id still
    // set to that lookup's id, so none of the later views are searched.
    missingId: {
      id = R.id.iv_record_btn;
      ImageButton ivRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBtn == null) {
        break missingId;
      }

      id = R.id.tv_normal_count;
      TextView tvNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_high_count;
      TextView tvHighCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHighCount == null) {
        break missingId;
      }

      id = R.id.tv_low_count;
      TextView tvLowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLowCount == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_count_all;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.sugar_circle;
      // The generic lookup returns the view typed as CircleArcView. If sugar_circle holds a view
      // of another class, this assignment throws ClassCastException instead of yielding null.
      CircleArcView sugarCircle = ViewBindings.findChildViewById(rootView, id);
      if (sugarCircle == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_add_record_guide;
      TextView tvAddRecordGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecordGuide == null) {
        break missingId;
      }

      id = R.id.iv_record_empty;
      ImageView ivRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordEmpty == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root cast demands a LinearLayout.
      return new FragmentTodaySugarBinding((LinearLayout) rootView, ivRecordBtn, tvNormalCount, tvHighCount, tvLowCount, tvRate, tvCountAll, sugarCircle, rl, tvAddRecordGuide, ivRecordEmpty, container);
    }
    // For example, a layout without tv_rate fails after four successful lookups, and the message
    // ends in id/tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
