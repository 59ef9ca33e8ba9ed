/*
 * Binds the layout R.layout.activity_fuc_setting: a ConstraintLayout root holding a LinearLayout,
 * a CustomToolBar, two RecyclerViews and two TextViews. The inflate overloads feed the new tree to
 * bind. bind either fills all six final fields or throws with the name of the first id it could
 * not find.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;

public final class ActivityFucSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoteContainer;

  @NonNull
  public final CustomToolBar navBar;

  @NonNull
  public final RecyclerView rlHealth;

  @NonNull
  public final RecyclerView rlSpecial;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActivityFucSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoteContainer, @NonNull CustomToolBar navBar,
      @NonNull RecyclerView rlHealth, @NonNull RecyclerView rlSpecial, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.llNoteContainer = llNoteContainer;
    this.navBar = navBar;
    this.rlHealth = rlHealth;
    this.rlSpecial = rlSpecial;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFucSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFucSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout's own view and not the parent.
    // The parent is only used for layout params.
    View root = inflater.inflate(R.layout.activity_fuc_setting, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFucSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The lookup order fixes which id is reported when several are absent. If both rl_health and
    // tv_2 are missing, the break happens at rl_health, since tv_2 is never reached.
    missingId: {
      id = R.id.ll_note_container;
      LinearLayout llNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoteContainer == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      CustomToolBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_health;
      RecyclerView rlHealth = ViewBindings.findChildViewById(rootView, id);
      if (rlHealth == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RecyclerView rlSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecial == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFucSettingBinding((ConstraintLayout) rootView, llNoteContainer, navBar,
          rlHealth, rlSpecial, tv1, tv2);
    }
    // A missing view ends in an exception instead of a null return, so callers never hold a partly
    // bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
