/*
 * Binds the pop_ai_result_guide layout, exposing its LinearLayout root and the iv_close ImageView.
 * inflate produces the layout root and passes it to bind. bind finds the ImageView by id or throws
 * a NullPointerException that names the missing id.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.pop_ai_result_guide; every field is non-null once bind returns.
 */
public final class PopAiResultGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  private PopAiResultGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiResultGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiResultGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout root; the parent only provides layout
    // params unless addView attaches it next.
    View root = inflater.inflate(R.layout.pop_ai_result_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiResultGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // The result is cast to ImageView by the assignment, so a view of another type under
      // iv_close throws ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Built only after iv_close was found; the cast needs the root to be a LinearLayout.
      return new PopAiResultGuideBinding((LinearLayout) rootView, ivClose);
    }
    // Reached only when iv_close is missing; its full resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
