/*
 * Binds the activity_sugar_main layout, whose root is a LinearLayout, to three navigation
 * TextViews and a ViewPager2. The inflate overloads pass the inflated root to bind, which looks up
 * the four ids in order and throws on the first one it cannot find.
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

/**
 * Holds one inflated activity_sugar_main tree. Every field is final and non-null once bind
 * returns.
 */
public final class ActivitySugarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView navigationHome;

  @NonNull
  public final TextView navigationMine;

  @NonNull
  public final TextView navigationRecord;

  @NonNull
  public final ViewPager2 vp2Content;

  private ActivitySugarMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView navigationHome, @NonNull TextView navigationMine,
      @NonNull TextView navigationRecord, @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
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
  public static ActivitySugarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySugarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached by hand below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_sugar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySugarMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order home, mine, record, pager. The first null exits the block, leaving
    // its id in id for the error path below.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws even though all four children were
      // found.
      return new ActivitySugarMainBinding((LinearLayout) rootView, navigationHome, navigationMine,
          navigationRecord, vp2Content);
    }
    // Gives the resource name of the first missing view, which is then used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
