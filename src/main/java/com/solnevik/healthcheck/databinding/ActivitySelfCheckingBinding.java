/*
 * Binds the activity_self_checking layout to four views, one of them a BannerViewPager, plus its
 * ConstraintLayout root. inflate creates the tree and bind checks each id in order, throwing a
 * NullPointerException that names the first absent one. The private constructor stores the views
 * in final fields.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.banner.BannerViewPager;

public final class ActivitySelfCheckingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final BannerViewPager testBanner;

  @NonNull
  public final TextView tvTitle;

  /**
   * Invoked only by bind, after each of the four views was found.
   */
  private ActivitySelfCheckingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llTopContainer, @NonNull BannerViewPager testBanner,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTopContainer = llTopContainer;
    this.testBanner = testBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root is detached.
   */
  @NonNull
  public static ActivitySelfCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; a true attachToParent with a null parent
    // makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_self_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * test_banner must resolve to a BannerViewPager; a different view class under that id throws
   * ClassCastException on assignment rather than being reported as missing.
   */
  @NonNull
  public static ActivitySelfCheckingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.test_banner;
      BannerViewPager testBanner = ViewBindings.findChildViewById(rootView, id);
      if (testBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySelfCheckingBinding((ConstraintLayout) rootView, ivBack, llTopContainer,
          testBanner, tvTitle);
    }
    // Example: iv_back and ll_top_container present but test_banner absent leaves id at
    // R.id.test_banner, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
