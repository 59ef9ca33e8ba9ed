/*
 * Binds the fragment_sugar_ranges layout to a holder under a LinearLayout root, exposing a
 * LinearLayout llStartContainer, a RecyclerView rl and the TextViews tvGh and tvRecover. Callers
 * go through inflate, which delegates to bind, or call bind on a root they already have. bind
 * checks the four ids in order and throws a NullPointerException for the first that yields no
 * view.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.fragment_sugar_ranges; every field is non-null once bind returns.
 */
public final class FragmentSugarRangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStartContainer;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final TextView tvGh;

  @NonNull
  public final TextView tvRecover;

  private FragmentSugarRangesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStartContainer, @NonNull RecyclerView rl, @NonNull TextView tvGh, @NonNull TextView tvRecover) {
    this.rootView = rootView;
    this.llStartContainer = llStartContainer;
    this.rl = rl;
    this.tvGh = tvGh;
    this.tvRecover = tvRecover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSugarRangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSugarRangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attachment happens through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sugar_ranges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSugarRangesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so whatever it holds at a break is the id that returned
    // null. With tv_gh missing, the message names tv_gh and tv_recover is not searched.
    missingId: {
      id = R.id.ll_start_container;
      LinearLayout llStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStartContainer == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_gh;
      TextView tvGh = ViewBindings.findChildViewById(rootView, id);
      if (tvGh == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvRecover == null) {
        break missingId;
      }

      // All four views were found here. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentSugarRangesBinding((LinearLayout) rootView, llStartContainer, rl, tvGh, tvRecover);
    }
    // Runs only after a break; getResourceName yields a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
