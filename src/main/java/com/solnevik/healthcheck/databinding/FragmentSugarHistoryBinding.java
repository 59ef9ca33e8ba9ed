/*
 * Wraps the fragment_sugar_history layout in a holder with a RecyclerView rl, an ImageView ivAdd
 * and a LinearLayout llEmpty, reached through inflate or bind. Both inflate overloads hand the new
 * root to bind. bind looks up the three views in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.fragment_sugar_history; every field is non-null once bind returns.
 */
public final class FragmentSugarHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llEmpty;

  private FragmentSugarHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rl, @NonNull ImageView ivAdd, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.rl = rl;
    this.ivAdd = ivAdd;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSugarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSugarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself, so parent only feeds layout
    // parameters. addView attaches the root when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sugar_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSugarHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If ivAdd is missing, id still holds R.id.iv_add at the break, so the message below names
    // iv_add and llEmpty is never looked up.
    missingId: {
      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSugarHistoryBinding((LinearLayout) rootView, rl, ivAdd, llEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
