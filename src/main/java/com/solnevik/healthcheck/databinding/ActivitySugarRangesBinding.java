/*
 * Gives typed access to the views of the activity_sugar_ranges layout, whose root is a
 * NestedScrollView. An instance comes from inflate, which builds the view tree and hands its root
 * to bind, or from bind alone on a tree that is already inflated. bind looks up each of the ten
 * required children by id and builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first id it could not find. Once built, every field is fixed and non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;
import com.solnevik.healthcheck.views.FontTextView;

public final class ActivitySugarRangesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cdContainer;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final CustomToolBar navBar;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final ImageView save;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final FontTextView tvGh;

  @NonNull
  public final TextView tvGhTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRecover;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * for null.
   */
  private ActivitySugarRangesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cdContainer, @NonNull LinearLayout llTag, @NonNull CustomToolBar navBar,
      @NonNull RecyclerView rl, @NonNull ImageView save, @NonNull TextView tv1,
      @NonNull FontTextView tvGh, @NonNull TextView tvGhTitle, @NonNull TextView tvNote,
      @NonNull TextView tvRecover) {
    this.rootView = rootView;
    this.cdContainer = cdContainer;
    this.llTag = llTag;
    this.navBar = navBar;
    this.rl = rl;
    this.save = save;
    this.tv1 = tv1;
    this.tvGh = tvGh;
    this.tvGhTitle = tvGhTitle;
    this.tvNote = tvNote;
    this.tvRecover = tvRecover;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySugarRangesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySugarRangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent, and the explicit addView below does the attaching. The result is the
    // layout's own root, not parent, which is what bind needs. If attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sugar_ranges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySugarRangesBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so a break leaves it holding the first view that was
    // missing. For example, if ll_tag is absent, cd_container was found and id equals R.id.ll_tag
    // when control reaches the throw.
    missingId: {
      id = R.id.cd_container;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      LinearLayout cdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cdContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      CustomToolBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_gh;
      FontTextView tvGh = ViewBindings.findChildViewById(rootView, id);
      if (tvGh == null) {
        break missingId;
      }

      id = R.id.tv_gh_title;
      TextView tvGhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGhTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvRecover == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a tree with the same ids under
      // another root type fails here with a ClassCastException.
      return new ActivitySugarRangesBinding((NestedScrollView) rootView, cdContainer, llTag, navBar,
          rl, save, tv1, tvGh, tvGhTitle, tvNote, tvRecover);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
