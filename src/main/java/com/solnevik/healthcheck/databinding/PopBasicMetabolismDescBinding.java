/*
 * Binds the pop_basic_metabolism_desc layout, exposing its LinearLayout root and one TextView
 * stored as ivISee. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * the view up by R.id.iv_i_see and throws a NullPointerException naming that id if it is absent.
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
 * Holds the views of R.layout.pop_basic_metabolism_desc; every field is non-null once bind returns.
 */
public final class PopBasicMetabolismDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivISee;

  private PopBasicMetabolismDescBinding(@NonNull LinearLayout rootView, @NonNull TextView ivISee) {
    this.rootView = rootView;
    this.ivISee = ivISee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBasicMetabolismDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBasicMetabolismDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root itself, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.pop_basic_metabolism_desc, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBasicMetabolismDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_i_see;
      // The assignment casts the found view to TextView, so the view with this id must be a
      // TextView.
      TextView ivISee = ViewBindings.findChildViewById(rootView, id);
      if (ivISee == null) {
        break missingId;
      }

      // Only reached when the lookup found the view; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PopBasicMetabolismDescBinding((LinearLayout) rootView, ivISee);
    }
    // The numeric id is resolved to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
