/*
 * Builds a typed holder for the views of the fragment_mine_107 layout, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up fifteen child views by resource id in a fixed order. It passes them, with the root cast
 * to LinearLayout, to the private constructor. The first id that finds no view stops the lookups,
 * and bind throws a NullPointerException naming that id, so a returned instance never lacks a
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.fragment_mine_107; every field is non-null once bind returns.
 */
public final class FragmentMine107Binding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot, typed as LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNicknameContainer;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout vipNotLl;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvScoring;

  @NonNull
  public final ImageView ivVipDetail;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private FragmentMine107Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNicknameContainer, @NonNull ImageView ivLogin, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull ImageView ivVip, @NonNull LinearLayout vipNotLl, @NonNull LinearLayout llInfoContainer, @NonNull TextView tvPersonalInfo, @NonNull TextView tvAccount, @NonNull TextView tvContactUs, @NonNull TextView tvAbout, @NonNull TextView tvFeedback, @NonNull TextView tvScoring, @NonNull ImageView ivVipDetail, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.llNicknameContainer = llNicknameContainer;
    this.ivLogin = ivLogin;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.ivVip = ivVip;
    this.vipNotLl = vipNotLl;
    this.llInfoContainer = llInfoContainer;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvAccount = tvAccount;
    this.tvContactUs = tvContactUs;
    this.tvAbout = tvAbout;
    this.tvFeedback = tvFeedback;
    this.tvScoring = tvScoring;
    this.ivVipDetail = ivVipDetail;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMine107Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine107Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout parameters for the root, and
    // the addView below does the attaching. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMine107Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block it names
    // the view that was not found.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call, landing on the
    // throw after it. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.ll_nickname_container;
      LinearLayout llNicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameContainer == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.vip_not_ll;
      LinearLayout vipNotLl = ViewBindings.findChildViewById(rootView, id);
      if (vipNotLl == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_scoring;
      TextView tvScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvScoring == null) {
        break missingId;
      }

      id = R.id.iv_vip_detail;
      ImageView ivVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDetail == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentMine107Binding((LinearLayout) rootView, llNicknameContainer, ivLogin, ivAvatar, tvNickname, ivVip, vipNotLl, llInfoContainer, tvPersonalInfo, tvAccount, tvContactUs, tvAbout, tvFeedback, tvScoring, ivVipDetail, tvAppVersion);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, if tv_about is absent while the ten lookups before it succeeded, the message ends
    // in id/tv_about. The local variable shares the label's name without clashing, since Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
