/*
 * Binds the activity_purchase_members_v104 layout, rooted in a ConstraintLayout, to ten typed
 * children: a CustomToolBar, three FontTextViews, two plain TextViews, two LinearLayouts and two
 * RecyclerViews. Inflation goes through the two inflate overloads into bind, or straight to bind
 * for an existing root. bind resolves the children in a fixed order and constructs the binding
 * only when none is missing. Ids such as accept_tv, ll_container and recycler also appear in
 * ActivityPurchaseMembersBinding, which works because each lookup searches only under its own
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;
import com.solnevik.healthcheck.views.FontTextView;

public final class ActivityPurchaseMembersV104Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rlIv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final FontTextView tvMoneyFlag;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final FontTextView tvPay;

  @NonNull
  public final FontTextView tvTruePrice;

  /**
   * Private, and called only by bind once all ten views are found, so no field can be null.
   */
  private ActivityPurchaseMembersV104Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTv, @NonNull LinearLayout llContainer, @NonNull LinearLayout llFlag,
      @NonNull RecyclerView recycler, @NonNull RecyclerView rlIv, @NonNull CustomToolBar toolbar,
      @NonNull FontTextView tvMoneyFlag, @NonNull TextView tvOldPrice, @NonNull FontTextView tvPay,
      @NonNull FontTextView tvTruePrice) {
    this.rootView = rootView;
    this.acceptTv = acceptTv;
    this.llContainer = llContainer;
    this.llFlag = llFlag;
    this.recycler = recycler;
    this.rlIv = rlIv;
    this.toolbar = toolbar;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvOldPrice = tvOldPrice;
    this.tvPay = tvPay;
    this.tvTruePrice = tvTruePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseMembersV104Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseMembersV104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root, not parent. Parent only
    // shapes layout params, and attaching follows by addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_purchase_members_v104, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseMembersV104Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.accept_tv;
      TextView acceptTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTv == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_flag;
      LinearLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_iv;
      RecyclerView rlIv = ViewBindings.findChildViewById(rootView, id);
      if (rlIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Declared as CustomToolBar, so the view with id toolbar must be that class or a subclass. A
      // mismatch surfaces as ClassCastException at this assignment.
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_money_flag;
      FontTextView tvMoneyFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyFlag == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      // Unlike the tv_money_flag, tv_pay and tv_true_price lookups, this one accepts any TextView
      // subclass.
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      FontTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      // If tv_pay is missing, the eight earlier lookups have succeeded and id ends as R.id.tv_pay.
      // tv_true_price is never searched, and the exception names tv_pay.
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_true_price;
      FontTextView tvTruePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTruePrice == null) {
        break missingId;
      }

      return new ActivityPurchaseMembersV104Binding((ConstraintLayout) rootView, acceptTv,
          llContainer, llFlag, recycler, rlIv, toolbar, tvMoneyFlag, tvOldPrice, tvPay,
          tvTruePrice);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
