/*
 * Binds the pop_nrv_desc layout: a ConstraintLayout root holding two LinearLayout containers and
 * two TextViews. inflate loads the layout resource and delegates to bind. bind resolves all four
 * children by id in a fixed order and only then calls the private constructor, so every public
 * field is non-null once an instance exists. A layout missing any of these ids fails at bind time
 * rather than when a field is first used.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class PopNrvDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llExContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvISee;

  private PopNrvDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llExContainer, @NonNull LinearLayout llTitleContainer,
      @NonNull TextView tvContent, @NonNull TextView tvISee) {
    this.rootView = rootView;
    this.llExContainer = llExContainer;
    this.llTitleContainer = llTitleContainer;
    this.tvContent = tvContent;
    this.tvISee = tvISee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNrvDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNrvDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_nrv_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNrvDescBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The labeled block sends every failed lookup to the same error path, and id always holds the
    // id last tried. If both ll_ex_container and tv_content are absent, only ll_ex_container is
    // reported because it is checked first.
    missingId: {
      id = R.id.ll_ex_container;
      LinearLayout llExContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_i_see;
      TextView tvISee = ViewBindings.findChildViewById(rootView, id);
      if (tvISee == null) {
        break missingId;
      }

      return new PopNrvDescBinding((ConstraintLayout) rootView, llExContainer, llTitleContainer,
          tvContent, tvISee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
