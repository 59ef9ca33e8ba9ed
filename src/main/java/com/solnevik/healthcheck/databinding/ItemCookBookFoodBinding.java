/*
 * Wraps an inflated LinearLayout and six views beneath it: a title, a time, an icon, a nested
 * RecyclerView, a content text and a notice text. Both inflate overloads end in bind. bind looks
 * up each child by id in field order and either builds the holder or throws for the first id it
 * cannot find. getRoot hands back the same LinearLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_cook_book_food; every field is non-null once bind returns.
 */
public final class ItemCookBookFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotice;

  private ItemCookBookFoodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull ImageView ivIcon, @NonNull RecyclerView recycler, @NonNull TextView tvContent, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.ivIcon = ivIcon;
    this.recycler = recycler;
    this.tvContent = tvContent;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookBookFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookBookFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens at most once, below. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_cook_book_food, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookBookFoodBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it naming the view that was not found.
    // For example, if tv_time is absent: tv_title resolves, id becomes R.id.tv_time, the lookup
    // returns null, and the message names tv_time.
    missingId: {
      id = R.id.tv_title;
      // The lookup is generic, so a view with this id that is not a TextView throws
      // ClassCastException here instead of breaking out.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ItemCookBookFoodBinding((LinearLayout) rootView, tvTitle, tvTime, ivIcon, recycler, tvContent, tvNotice);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
