/*
 * Holds typed references to the views of the activity_pressure_main layout: the top-level
 * LinearLayout, a CustomToolBar, three TextViews and a ViewPager2. Both inflate overloads build
 * the layout and hand its root to bind, which is also the entry point for a root inflated
 * elsewhere. bind looks up every view by id and only then calls the private constructor. The
 * fields are final and set once, so an instance never changes after bind returns.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;

public final class ActivityPressureMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar navBar;

  @NonNull
  public final TextView navigationHome;

  @NonNull
  public final TextView navigationMine;

  @NonNull
  public final TextView navigationRecord;

  @NonNull
  public final ViewPager2 vp2Content;

  private ActivityPressureMainBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar navBar,
      @NonNull TextView navigationHome, @NonNull TextView navigationMine,
      @NonNull TextView navigationRecord, @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.navigationHome = navigationHome;
    this.navigationMine = navigationMine;
    this.navigationRecord = navigationRecord;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching is then done by hand, and true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pressure_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.nav_bar;
      CustomToolBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.navigation_home;
      TextView navigationHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.navigation_mine;
      TextView navigationMine = ViewBindings.findChildViewById(rootView, id);
      if (navigationMine == null) {
        break missingId;
      }

      id = R.id.navigation_record;
      TextView navigationRecord = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecord == null) {
        break missingId;
      }

      id = R.id.vp2_content;
      ViewPager2 vp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vp2Content == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise
      // ClassCastException.
      return new ActivityPressureMainBinding((LinearLayout) rootView, navBar, navigationHome,
          navigationMine, navigationRecord, vp2Content);
    }
    // With navigation_home and vp2_content both missing, id still holds R.id.navigation_home, so
    // only that name, in package:id/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
