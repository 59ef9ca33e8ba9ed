/*
 * Binds the views of the activity_ai_scan_result layout to typed fields so callers reach them
 * without their own id lookups. Either inflate overload inflates the layout and hands the root to
 * bind, which resolves each child id under that root and builds the instance. bind can also be
 * called directly on a view tree inflated elsewhere. The result holds the root plus six child
 * references, all final, so they stay fixed for the binding's life.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityAiScanResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivReTake;

  @NonNull
  public final LinearLayout llResultContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Arguments are positional and three share the ImageView type, so swapping ivBack, ivImage or
   * ivReTake at the call in bind would still compile but wire the wrong views.
   */
  private ActivityAiScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivImage, @NonNull ImageView ivReTake,
      @NonNull LinearLayout llResultContainer, @NonNull ConstraintLayout llTopContainer,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivReTake = ivReTake;
    this.llResultContainer = llResultContainer;
    this.llTopContainer = llTopContainer;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but never attached here, so its root gets layout
    // params from that parent; attachment happens below, letting one call serve both cases. With a
    // null parent, as in the one-argument overload, the root has no parent to build layout params
    // from.
    View root = inflater.inflate(R.layout.activity_ai_scan_result, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiScanResultBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_re_take;
      ImageView ivReTake = ViewBindings.findChildViewById(rootView, id);
      if (ivReTake == null) {
        break missingId;
      }

      id = R.id.ll_result_container;
      LinearLayout llResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResultContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityAiScanResultBinding((ConstraintLayout) rootView, ivBack, ivImage, ivReTake,
          llResultContainer, llTopContainer, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
