/*
 * Gives typed access to the eleven child views of the pop_record_food_detail layout, including a
 * NumKeyboard, a TagFlowLayout and a RecyclerView. Both inflate overloads feed the inflated root
 * to bind, which resolves the children by id and builds the binding only if none is missing. The
 * result holds the root for getRoot plus one final field per child.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.NumKeyboard;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PopRecordFoodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSeeMore;

  @NonNull
  public final LinearLayout llBan;

  @NonNull
  public final NumKeyboard nbd;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TagFlowLayout tagBan;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvCalory;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvTime;

  private PopRecordFoodDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSeeMore, @NonNull LinearLayout llBan, @NonNull NumKeyboard nbd,
      @NonNull RecyclerView recycler, @NonNull TagFlowLayout tagBan, @NonNull RelativeLayout topRl,
      @NonNull TextView tvCalory, @NonNull TextView tvFoodName, @NonNull TextView tvInput,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSeeMore = ivSeeMore;
    this.llBan = llBan;
    this.nbd = nbd;
    this.recycler = recycler;
    this.tagBan = tagBan;
    this.topRl = topRl;
    this.tvCalory = tvCalory;
    this.tvFoodName = tvFoodName;
    this.tvInput = tvInput;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of the parent, which bind
    // needs; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.pop_record_food_detail, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a lookup then fails, the root stays added to parent even though
      // the exception reaches the caller; a null parent with a true flag throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordFoodDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Each step writes its constant to id before searching, so breaking out leaves id on the first
    // view not found; with ll_ban missing, ivClose and ivSeeMore are resolved, then the throw
    // reports ll_ban and the eight later lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_see_more;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.ll_ban;
      LinearLayout llBan = ViewBindings.findChildViewById(rootView, id);
      if (llBan == null) {
        break missingId;
      }

      id = R.id.nbd;
      NumKeyboard nbd = ViewBindings.findChildViewById(rootView, id);
      if (nbd == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tag_ban;
      // Cast to TagFlowLayout on assignment, so a view of another class under tag_ban throws
      // ClassCastException rather than reaching the break.
      TagFlowLayout tagBan = ViewBindings.findChildViewById(rootView, id);
      if (tagBan == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_calory;
      TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvCalory == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The four TextViews share a type, so their order here must match the constructor's; the
      // root cast fails with ClassCastException if the root is not a LinearLayout.
      return new PopRecordFoodDetailBinding((LinearLayout) rootView, ivClose, ivSeeMore, llBan, nbd,
          recycler, tagBan, topRl, tvCalory, tvFoodName, tvInput, tvTime);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
