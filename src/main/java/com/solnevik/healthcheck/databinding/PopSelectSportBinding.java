/*
 * Binds the pop_select_sport layout, rooted at a ConstraintLayout, to typed final fields. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up five children by
 * ID, in order, and creates the binding only if every one is found. When a lookup fails, bind
 * throws with the resource name of that ID instead of returning.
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

public final class PopSelectSportBinding implements ViewBinding {
  /**
   * Root view, reached through getRoot. bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A plain View type, so whatever class sits under top_flag is accepted as long as the ID is
   * present.
   */
  @NonNull
  public final View topFlag;

  @NonNull
  public final TextView tvCalory;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind, once all five children have been found non-null.
   */
  private PopSelectSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomContainer, @NonNull RecyclerView recycler,
      @NonNull View topFlag, @NonNull TextView tvCalory, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llBottomContainer = llBottomContainer;
    this.recycler = recycler;
    this.topFlag = topFlag;
    this.tvCalory = tvCalory;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the layout root, not the parent, comes back. The manual addView
    // that follows attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectSportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // A failed lookup breaks out past the return. The last value assigned to id names the missing
    // view, so with several absent only the earliest in this order is reported.
    missingId: {
      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_flag;
      View topFlag = ViewBindings.findChildViewById(rootView, id);
      if (topFlag == null) {
        break missingId;
      }

      id = R.id.tv_calory;
      TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvCalory == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException.
      return new PopSelectSportBinding((ConstraintLayout) rootView, llBottomContainer, recycler,
          topFlag, tvCalory, tvTime);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
