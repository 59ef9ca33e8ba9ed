/*
 * Wraps the pop_ai_recognition_result layout; the binding exposes only its LinearLayout root and
 * no child views. Either inflate overload inflates the layout and passes the root to bind, which
 * performs no lookups.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.pop_ai_recognition_result; every field is non-null once bind returns.
 */
public final class PopAiRecognitionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopAiRecognitionResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiRecognitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind receives the layout itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.pop_ai_recognition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiRecognitionResultBinding bind(@NonNull View rootView) {
    // With no required children there is no missing-id path, so bind cannot fail on a missing
    // view. It fails only with ClassCastException when rootView is not a LinearLayout.
    return new PopAiRecognitionResultBinding((LinearLayout) rootView);
  }
}
