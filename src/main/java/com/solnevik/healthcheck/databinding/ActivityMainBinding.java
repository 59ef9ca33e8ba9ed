/*
 * Binds the activity_main layout's views to typed, final fields: a ViewPager2 and four navigation
 * entries, each made of a LinearLayout, an ImageView and a TextView. The inflate overloads create
 * the tree and pass its root to bind. bind looks up all thirteen children by id in the order
 * explore, home, mine, record, then the pager, and calls the private constructor only once all are
 * found. Unlike the other bindings here, the root is a LinearLayout, so getRoot returns that type
 * and bind casts to it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.healthcheck.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree; since bind casts the passed view to LinearLayout, this layout must keep a
   * LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each navigation entry has its container, icon and label as separate fields, and bind requires
   * all three. The lookups search beneath the root, not only its direct children, so the icon and
   * label may sit inside the container.
   */
  @NonNull
  public final LinearLayout navigationExplore;

  @NonNull
  public final ImageView navigationExploreIv;

  @NonNull
  public final TextView navigationExploreTv;

  @NonNull
  public final LinearLayout navigationHome;

  @NonNull
  public final ImageView navigationHomeIv;

  @NonNull
  public final TextView navigationHomeTv;

  @NonNull
  public final LinearLayout navigationMine;

  @NonNull
  public final ImageView navigationMineIv;

  @NonNull
  public final TextView navigationMineTv;

  @NonNull
  public final LinearLayout navigationRecord;

  @NonNull
  public final ImageView navigationRecordIv;

  @NonNull
  public final TextView navigationRecordTv;

  /**
   * Nothing in this class sets an adapter on the pager; that is left to the code that uses the
   * binding.
   */
  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Called only by bind once all thirteen children are found, so none of the fourteen arguments is
   * null; they are stored without further checks.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout navigationExplore, @NonNull ImageView navigationExploreIv,
      @NonNull TextView navigationExploreTv, @NonNull LinearLayout navigationHome,
      @NonNull ImageView navigationHomeIv, @NonNull TextView navigationHomeTv,
      @NonNull LinearLayout navigationMine, @NonNull ImageView navigationMineIv,
      @NonNull TextView navigationMineTv, @NonNull LinearLayout navigationRecord,
      @NonNull ImageView navigationRecordIv, @NonNull TextView navigationRecordTv,
      @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
    this.navigationExplore = navigationExplore;
    this.navigationExploreIv = navigationExploreIv;
    this.navigationExploreTv = navigationExploreTv;
    this.navigationHome = navigationHome;
    this.navigationHomeIv = navigationHomeIv;
    this.navigationHomeTv = navigationHomeTv;
    this.navigationMine = navigationMine;
    this.navigationMineIv = navigationMineIv;
    this.navigationMineTv = navigationMineTv;
    this.navigationRecord = navigationRecord;
    this.navigationRecordIv = navigationRecordIv;
    this.navigationRecordTv = navigationRecordTv;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // anywhere and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater with attachToRoot false, so the root takes layout parameters
    // from parent while addView below does the attaching. With attachToParent true and a null
    // parent, that addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup breaks out of the labeled block and skips all later lookups; for
   * example, if navigation_home_iv is missing, navigation_home_tv and everything after it are
   * never searched.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.navigation_explore;
      LinearLayout navigationExplore = ViewBindings.findChildViewById(rootView, id);
      if (navigationExplore == null) {
        break missingId;
      }

      id = R.id.navigation_explore_iv;
      ImageView navigationExploreIv = ViewBindings.findChildViewById(rootView, id);
      if (navigationExploreIv == null) {
        break missingId;
      }

      id = R.id.navigation_explore_tv;
      TextView navigationExploreTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationExploreTv == null) {
        break missingId;
      }

      id = R.id.navigation_home;
      LinearLayout navigationHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.navigation_home_iv;
      ImageView navigationHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (navigationHomeIv == null) {
        break missingId;
      }

      id = R.id.navigation_home_tv;
      TextView navigationHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationHomeTv == null) {
        break missingId;
      }

      id = R.id.navigation_mine;
      LinearLayout navigationMine = ViewBindings.findChildViewById(rootView, id);
      if (navigationMine == null) {
        break missingId;
      }

      id = R.id.navigation_mine_iv;
      ImageView navigationMineIv = ViewBindings.findChildViewById(rootView, id);
      if (navigationMineIv == null) {
        break missingId;
      }

      id = R.id.navigation_mine_tv;
      TextView navigationMineTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationMineTv == null) {
        break missingId;
      }

      id = R.id.navigation_record;
      LinearLayout navigationRecord = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecord == null) {
        break missingId;
      }

      id = R.id.navigation_record_iv;
      ImageView navigationRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecordIv == null) {
        break missingId;
      }

      id = R.id.navigation_record_tv;
      TextView navigationRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecordTv == null) {
        break missingId;
      }

      id = R.id.vp2_content;
      ViewPager2 vp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vp2Content == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated or passed root is of
      // another type.
      return new ActivityMainBinding((LinearLayout) rootView, navigationExplore,
          navigationExploreIv, navigationExploreTv, navigationHome, navigationHomeIv,
          navigationHomeTv, navigationMine, navigationMineIv, navigationMineTv, navigationRecord,
          navigationRecordIv, navigationRecordTv, vp2Content);
    }
    // getResourceName turns the failing id into its full name, so the message points at the exact
    // missing view; it can itself throw Resources.NotFoundException if those resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
