/*
 * Gives typed access to the eight child views of the item_self_checking layout, which sits under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each required view by id in a fixed order and builds the instance through the private
 * constructor. The first view it cannot find ends the call with a NullPointerException that names
 * that view's id, so a returned binding always holds all eight views.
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

/**
 * Holds the views of R.layout.item_self_checking; every field is non-null once bind returns.
 */
public final class ItemSelfCheckingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final TextView tvJudgeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so an instance can only be built by bind, and only after every lookup has succeeded.
   */
  private ItemSelfCheckingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull TextView tvDone, @NonNull TextView tvIndex, @NonNull ConstraintLayout llTopContainer, @NonNull TextView tvJudgeTitle, @NonNull TextView tvTitle, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvDone = tvDone;
    this.tvIndex = tvIndex;
    this.llTopContainer = llTopContainer;
    this.tvJudgeTitle = tvJudgeTitle;
    this.tvTitle = tvTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. bind needs that root to cast it to LinearLayout; the parent is used only to
    // build layout params.
    View root = inflater.inflate(R.layout.item_self_checking, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfCheckingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that after a break it still holds the id of the view that was
    // not found.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path, so
    // lookups stop at the first miss.
    missingId: {
      id = R.id.tv_next;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. Its generic result takes the variable's type, so a view of another class under
      // this id throws ClassCastException here.
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_judge_title;
      TextView tvJudgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every lookup passed.
      return new ItemSelfCheckingBinding((LinearLayout) rootView, tvNext, tvPre, tvDone, tvIndex, llTopContainer, tvJudgeTitle, tvTitle, recycler);
    }
    // Turns the numeric id into its full resource name. For example, if tv_next is found but
    // tv_pre is not, id is R.id.tv_pre and the message ends with
    // com.solnevik.healthcheck:id/tv_pre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
