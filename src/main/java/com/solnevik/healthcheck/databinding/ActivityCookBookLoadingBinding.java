/*
 * Looks up sixteen views in an inflated activity_cook_book_loading tree and holds them next to the
 * root. inflate builds the tree and hands it to bind. bind checks each id in field order and
 * either returns a filled binding or throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;
import org.libpag.PAGView;

/**
 * Holds the views of R.layout.activity_cook_book_loading; every field is non-null once bind returns.
 */
public final class ActivityCookBookLoadingBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; a layout whose top element is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgeVal;

  @NonNull
  public final TextView tvHeightVal;

  @NonNull
  public final TextView tvWeightVal;

  @NonNull
  public final TextView tvLabourIntensityVal;

  @NonNull
  public final ImageView ivBloodFat;

  @NonNull
  public final ImageView ivBloodPressure;

  @NonNull
  public final ImageView ivBloodSugar;

  @NonNull
  public final TextView tvBloodPressureVal;

  @NonNull
  public final TextView tvBloodSugarVal;

  @NonNull
  public final TextView tvBloodFatVal;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FontTextView tvCommit;

  /**
   * A PAGView from the org.libpag package; the element with id pagvew must be that class or a
   * subclass.
   */
  @NonNull
  public final PAGView pagvew;

  @NonNull
  public final NestedScrollView nslContainer;

  @NonNull
  public final LinearLayout btnCommitContainerl;

  @NonNull
  public final TextView pagNote;

  /**
   * Private, so bind is the only way to get an instance, and it passes in only views it actually
   * found.
   */
  private ActivityCookBookLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgeVal, @NonNull TextView tvHeightVal, @NonNull TextView tvWeightVal, @NonNull TextView tvLabourIntensityVal, @NonNull ImageView ivBloodFat, @NonNull ImageView ivBloodPressure, @NonNull ImageView ivBloodSugar, @NonNull TextView tvBloodPressureVal, @NonNull TextView tvBloodSugarVal, @NonNull TextView tvBloodFatVal, @NonNull ImageView ivAvatar, @NonNull FontTextView tvCommit, @NonNull PAGView pagvew, @NonNull NestedScrollView nslContainer, @NonNull LinearLayout btnCommitContainerl, @NonNull TextView pagNote) {
    this.rootView = rootView;
    this.tvAgeVal = tvAgeVal;
    this.tvHeightVal = tvHeightVal;
    this.tvWeightVal = tvWeightVal;
    this.tvLabourIntensityVal = tvLabourIntensityVal;
    this.ivBloodFat = ivBloodFat;
    this.ivBloodPressure = ivBloodPressure;
    this.ivBloodSugar = ivBloodSugar;
    this.tvBloodPressureVal = tvBloodPressureVal;
    this.tvBloodSugarVal = tvBloodSugarVal;
    this.tvBloodFatVal = tvBloodFatVal;
    this.ivAvatar = ivAvatar;
    this.tvCommit = tvCommit;
    this.pagvew = pagvew;
    this.nslContainer = nslContainer;
    this.btnCommitContainerl = btnCommitContainerl;
    this.pagNote = pagNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookBookLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have nothing to build LayoutParams from,
    // so the container it is later added to applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookBookLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; it is not attached here.
    View root = inflater.inflate(R.layout.activity_cook_book_loading, parent, false);
    // attachToParent true needs a non-null parent; the root then becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookBookLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.tv_age_val;
      // The result is cast to TextView at this assignment, so an element of another type with this
      // id throws ClassCastException instead of returning null.
      TextView tvAgeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeVal == null) {
        // Leaves the labeled block and goes straight to the error path below.
        break missingId;
      }

      id = R.id.tv_height_val;
      TextView tvHeightVal = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightVal == null) {
        // Later lookups are skipped after a break; if tv_height_val and pag_note were both absent,
        // only tv_height_val would be reported.
        break missingId;
      }

      id = R.id.tv_weight_val;
      TextView tvWeightVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightVal == null) {
        break missingId;
      }

      id = R.id.tv_labour_intensity_val;
      TextView tvLabourIntensityVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityVal == null) {
        break missingId;
      }

      id = R.id.iv_blood_fat;
      ImageView ivBloodFat = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodFat == null) {
        break missingId;
      }

      id = R.id.iv_blood_pressure;
      ImageView ivBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressure == null) {
        break missingId;
      }

      id = R.id.iv_blood_sugar;
      ImageView ivBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_val;
      TextView tvBloodPressureVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureVal == null) {
        break missingId;
      }

      id = R.id.tv_blood_sugar_val;
      TextView tvBloodSugarVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugarVal == null) {
        break missingId;
      }

      id = R.id.tv_blood_fat_val;
      TextView tvBloodFatVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodFatVal == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      // FontTextView comes from this app's views package; the tv_commit element must be one.
      FontTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.pagvew;
      PAGView pagvew = ViewBindings.findChildViewById(rootView, id);
      if (pagvew == null) {
        break missingId;
      }

      id = R.id.nsl_container;
      NestedScrollView nslContainer = ViewBindings.findChildViewById(rootView, id);
      if (nslContainer == null) {
        break missingId;
      }

      id = R.id.btn_commit_containerl;
      LinearLayout btnCommitContainerl = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitContainerl == null) {
        break missingId;
      }

      id = R.id.pag_note;
      TextView pagNote = ViewBindings.findChildViewById(rootView, id);
      if (pagNote == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityCookBookLoadingBinding((LinearLayout) rootView, tvAgeVal, tvHeightVal, tvWeightVal, tvLabourIntensityVal, ivBloodFat, ivBloodPressure, ivBloodSugar, tvBloodPressureVal, tvBloodSugarVal, tvBloodFatVal, ivAvatar, tvCommit, pagvew, nslContainer, btnCommitContainerl, pagNote);
    }
    // getResourceName gives the full name in package:id/entry form, for example ending in
    // id/tv_age_val when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, thrown before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
