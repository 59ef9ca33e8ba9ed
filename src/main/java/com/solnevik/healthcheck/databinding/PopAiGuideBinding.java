/*
 * Binds the pop_ai_guide layout, exposing its LinearLayout root and a single TextView. The inflate
 * overloads inflate the layout and hand the root to bind. bind confirms that tv_i_see is present
 * before building the instance, and otherwise throws a NullPointerException naming that id.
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
 * Holds the views of R.layout.pop_ai_guide; every field is non-null once bind returns.
 */
public final class PopAiGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvISee;

  private PopAiGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvISee) {
    this.rootView = rootView;
    this.tvISee = tvISee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.pop_ai_guide, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_i_see;
      TextView tvISee = ViewBindings.findChildViewById(rootView, id);
      if (tvISee == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new PopAiGuideBinding((LinearLayout) rootView, tvISee);
    }
    // getResourceName gives the full package:type/entry form of the id, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
