/*
 * Binds a LineProgressView from the app's own views package and two TextViews, tv_name and
 * tv_value, inside a LinearLayout root. The inflate overloads create the tree and call bind, which
 * resolves the three ids in order and throws on the first one not found.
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
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.LineProgressView;

/**
 * Holds the views of R.layout.item_nrv_detail; every field is non-null once bind returns.
 */
public final class ItemNrvDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineProgressView lpView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemNrvDetailBinding(@NonNull LinearLayout rootView, @NonNull LineProgressView lpView, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.lpView = lpView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNrvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNrvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is false. The addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nrv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNrvDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If lp_view is found but is not a LineProgressView, the generic lookup's assignment throws
      // ClassCastException rather than reaching the missing-id path.
      id = R.id.lp_view;
      LineProgressView lpView = ViewBindings.findChildViewById(rootView, id);
      if (lpView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemNrvDetailBinding((LinearLayout) rootView, lpView, tvName, tvValue);
    }
    // id still holds the lookup that failed, so a root missing only tv_value produces a message
    // naming tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
