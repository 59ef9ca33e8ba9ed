/*
 * Binds the sugar analysis fragment layout and exposes a toolbar, a TabLayout and a ViewPager2
 * found under its ConstraintLayout root; the root is also published as llContainer. inflate builds
 * the tree from fragment_analysis_sugar_main_ detached, attaches it if asked, and then binds it.
 * bind checks nav_bar, tab_layout and view_pager in that order and throws with the name of the
 * first one absent.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;

public final class FragmentAnalysisSugarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so getRoot and llContainer return one view.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final CustomToolBar navBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAnalysisSugarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llContainer, @NonNull CustomToolBar navBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.navBar = navBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisSugarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisSugarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps the returned view the layout root,
    // which bind casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analysis_sugar_main_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisSugarMainBinding bind(@NonNull View rootView) {
    // The root view itself is the llContainer layout.
    ConstraintLayout llContainer = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root of another type fails with a
    // ClassCastException, not with the missing-view error.
    int id;
    missingId: {
      id = R.id.nav_bar;
      CustomToolBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here and, like llContainer, refers to the one root view; it
      // fills two fields.
      return new FragmentAnalysisSugarMainBinding((ConstraintLayout) rootView, llContainer, navBar,
          tabLayout, viewPager);
    }
    // Example: if nav_bar and tab_layout exist but view_pager does not, id holds R.id.view_pager,
    // and the message names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
