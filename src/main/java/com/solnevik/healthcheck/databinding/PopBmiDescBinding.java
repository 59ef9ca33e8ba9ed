/*
 * Wraps the pop_bmi_desc layout so its five child views are reached through final fields rather
 * than repeated lookups. Both inflate overloads end in bind on the freshly inflated root, and bind
 * can also be called on a root inflated elsewhere. bind either returns an instance with every view
 * found or throws, so a returned binding holds no null view.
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

public final class PopBmiDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivISee;

  @NonNull
  public final LinearLayout llTitle1Container;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  /**
   * Private so that instances come only from bind, after its null checks.
   */
  private PopBmiDescBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivISee,
      @NonNull LinearLayout llTitle1Container, @NonNull LinearLayout llTitleContainer,
      @NonNull TextView tvContent, @NonNull TextView tvContent2) {
    this.rootView = rootView;
    this.ivISee = ivISee;
    this.llTitle1Container = llTitle1Container;
    this.llTitleContainer = llTitleContainer;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBmiDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBmiDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_bmi_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBmiDescBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out past the return to the throw, with id still set to the failing
    // id; if tv_content and tv_content2 were both absent, the message names tv_content, as lookups
    // stop at the first miss.
    missingId: {
      id = R.id.iv_i_see;
      TextView ivISee = ViewBindings.findChildViewById(rootView, id);
      if (ivISee == null) {
        break missingId;
      }

      id = R.id.ll_title1_container;
      LinearLayout llTitle1Container = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1Container == null) {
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

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      return new PopBmiDescBinding((ConstraintLayout) rootView, ivISee, llTitle1Container,
          llTitleContainer, tvContent, tvContent2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
