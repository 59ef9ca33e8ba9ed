/*
 * Binds the pop_ai_result_fail layout, exposing its LinearLayout root and the tv_re_shoot
 * TextView. Inflation always ends in bind. bind looks the TextView up under the root and throws a
 * NullPointerException naming the id if it is absent.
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

/**
 * Holds the views of R.layout.pop_ai_result_fail; every field is non-null once bind returns.
 */
public final class PopAiResultFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReShoot;

  private PopAiResultFailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReShoot) {
    this.rootView = rootView;
    this.tvReShoot = tvReShoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; any attaching to
    // parent happens just after.
    View root = inflater.inflate(R.layout.pop_ai_result_fail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiResultFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_re_shoot;
      // Null when no view under rootView has this id; the break then leads to the exception below.
      TextView tvReShoot = ViewBindings.findChildViewById(rootView, id);
      if (tvReShoot == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a LinearLayout for the cast.
      return new PopAiResultFailBinding((LinearLayout) rootView, tvReShoot);
    }
    // id can only be R.id.tv_re_shoot here, so that id's resource name is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
