/*
 * Gives typed access to the views of the activity_update_nickname layout: an EditText, a back
 * ImageView, a nested ConstraintLayout and a done TextView, under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind. bind requires all four children to be present and
 * throws, naming the first missing id, rather than returning a partial binding.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ConstraintLayout found inside the tree, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final TextView tvDone;

  /**
   * Private; bind is the only caller, and it passes the root already cast to ConstraintLayout.
   */
  private ActivityUpdateNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtNickname, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llTopContainer, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.edtNickname = edtNickname;
    this.ivBack = ivBack;
    this.llTopContainer = llTopContainer;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; addView
    // then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so after a break it names the view that was not
    // found, for example R.id.tv_done when only that view is missing.
    missingId: {
      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws even though every child was found.
      return new ActivityUpdateNicknameBinding((ConstraintLayout) rootView, edtNickname, ivBack,
          llTopContainer, tvDone);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
