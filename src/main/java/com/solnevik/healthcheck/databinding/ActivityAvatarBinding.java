/*
 * Binds the views of the activity_avatar layout to typed fields. The one-argument inflate
 * delegates to the three-argument one with no parent, which inflates the layout, optionally adds
 * it to the parent and passes the root to bind. bind resolves seven child ids under the root in a
 * fixed order and stops at the first that is absent. Callers then use the public fields and
 * getRoot instead of their own findViewById calls.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAvatarContainer;

  @NonNull
  public final LinearLayout llNicknameContainer;

  /**
   * Held as a ConstraintLayout, not a LinearLayout, so the element with id ll_top_container must
   * be one; any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as plain View, so whatever element carries view_line1 satisfies the lookup; no cast
   * narrower than View is applied.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Arguments are positional; ivAvatar and ivBack share ImageView, and the two LinearLayouts share
   * a type too, so swapping either pair compiles but wires the wrong views.
   */
  private ActivityAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAvatarContainer,
      @NonNull LinearLayout llNicknameContainer, @NonNull ConstraintLayout llTopContainer,
      @NonNull TextView tvNickname, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llAvatarContainer = llAvatarContainer;
    this.llNicknameContainer = llNicknameContainer;
    this.llTopContainer = llTopContainer;
    this.tvNickname = tvNickname;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id just tried. For example, if iv_avatar and iv_back are present but
    // ll_avatar_container is absent, the third check breaks with id equal to
    // R.id.ll_avatar_container, and later ids are never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_avatar_container;
      LinearLayout llAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarContainer == null) {
        break missingId;
      }

      id = R.id.ll_nickname_container;
      LinearLayout llNicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ActivityAvatarBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          llAvatarContainer, llNicknameContainer, llTopContainer, tvNickname, viewLine1);
    }
    // getResourceName gives the full name, such as package:id/tv_nickname, for the message; it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
