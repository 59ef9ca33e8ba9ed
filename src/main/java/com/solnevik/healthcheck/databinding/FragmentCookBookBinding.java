/*
 * Holds typed references to the views of the fragment_cook_book layout so callers can reach them
 * without repeated id lookups. Both inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up twenty-five child views by id and passes them, with the
 * root, to the private constructor. Either every reference is found or bind throws, so each public
 * field of a live instance is non-null. After construction the object only stores these references
 * and does no further work.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.ExpandableView;
import com.solnevik.healthcheck.views.StructureChat;

import org.libpag.PAGView;

public final class FragmentCookBookBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because bind casts the inflated root to that
   * class; getRoot hands it out so the caller can attach or show the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from bind's lookup results; to refer to a fresh view
   * tree, inflate or bind again instead of reusing this object.
   */
  @NonNull
  public final View ViewTest;

  @NonNull
  public final CardView cardNoticeContainer;

  @NonNull
  public final CardView cardSayContainer;

  @NonNull
  public final CardView cardStructureContainer;

  @NonNull
  public final ImageView ivCancelClock;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivEndPlan;

  @NonNull
  public final ImageView ivStartPlan;

  @NonNull
  public final FrameLayout llBtnContainer;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final ConstraintLayout llLoadingContainer;

  @NonNull
  public final LinearLayout llSayContainer;

  @NonNull
  public final LinearLayout llStructureContainer;

  /**
   * Declared with the PAGView class from libpag, so the view registered under R.id.pagview in the
   * layout must be of that class or bind fails on this lookup.
   */
  @NonNull
  public final PAGView pagview;

  @NonNull
  public final RecyclerView recyclerFood;

  @NonNull
  public final RecyclerView recyclerNotice;

  @NonNull
  public final StructureChat structureChat;

  @NonNull
  public final TextView tvCarbohydrate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final ExpandableView tvSayContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so instances come only through bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private FragmentCookBookBinding(@NonNull ConstraintLayout rootView, @NonNull View ViewTest,
      @NonNull CardView cardNoticeContainer, @NonNull CardView cardSayContainer,
      @NonNull CardView cardStructureContainer, @NonNull ImageView ivCancelClock,
      @NonNull ImageView ivClock, @NonNull ImageView ivEndPlan, @NonNull ImageView ivStartPlan,
      @NonNull FrameLayout llBtnContainer, @NonNull ConstraintLayout llContentContainer,
      @NonNull ConstraintLayout llLoadingContainer, @NonNull LinearLayout llSayContainer,
      @NonNull LinearLayout llStructureContainer, @NonNull PAGView pagview,
      @NonNull RecyclerView recyclerFood, @NonNull RecyclerView recyclerNotice,
      @NonNull StructureChat structureChat, @NonNull TextView tvCarbohydrate,
      @NonNull TextView tvDay, @NonNull TextView tvExpand, @NonNull TextView tvFat,
      @NonNull TextView tvProtein, @NonNull ExpandableView tvSayContent,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ViewTest = ViewTest;
    this.cardNoticeContainer = cardNoticeContainer;
    this.cardSayContainer = cardSayContainer;
    this.cardStructureContainer = cardStructureContainer;
    this.ivCancelClock = ivCancelClock;
    this.ivClock = ivClock;
    this.ivEndPlan = ivEndPlan;
    this.ivStartPlan = ivStartPlan;
    this.llBtnContainer = llBtnContainer;
    this.llContentContainer = llContentContainer;
    this.llLoadingContainer = llLoadingContainer;
    this.llSayContainer = llSayContainer;
    this.llStructureContainer = llStructureContainer;
    this.pagview = pagview;
    this.recyclerFood = recyclerFood;
    this.recyclerNotice = recyclerNotice;
    this.structureChat = structureChat;
    this.tvCarbohydrate = tvCarbohydrate;
    this.tvDay = tvDay;
    this.tvExpand = tvExpand;
    this.tvFat = tvFat;
    this.tvProtein = tvProtein;
    this.tvSayContent = tvSayContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Fulfils the ViewBinding contract of returning the outermost view; the narrowed
   * ConstraintLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCookBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null, because
   * it receives the new root.
   */
  @NonNull
  public static FragmentCookBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root; with true it would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_cook_book, parent, false);
    if (attachToParent) {
      // Adding the root after inflation places it after any children parent already has, and bind
      // below still receives the inflated root rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order, so when several are absent only the first in
   * that order is named in the exception.
   */
  @NonNull
  public static FragmentCookBookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it holds the id whose lookup just
      // returned null; for example, if iv_clock is absent, the five lookups before it succeed and
      // id is R.id.iv_clock when the block exits.
      id = R.id.ViewTest;
      // findChildViewById searches rootView's descendants and returns null when nothing matches;
      // its result type is inferred from the variable, so a view of another class fails here with
      // ClassCastException instead of giving null.
      View ViewTest = ViewBindings.findChildViewById(rootView, id);
      if (ViewTest == null) {
        break missingId;
      }

      id = R.id.card_notice_container;
      CardView cardNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNoticeContainer == null) {
        break missingId;
      }

      id = R.id.card_say_container;
      CardView cardSayContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSayContainer == null) {
        break missingId;
      }

      id = R.id.card_structure_container;
      CardView cardStructureContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStructureContainer == null) {
        break missingId;
      }

      id = R.id.iv_cancel_clock;
      ImageView ivCancelClock = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelClock == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_end_plan;
      ImageView ivEndPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivEndPlan == null) {
        break missingId;
      }

      id = R.id.iv_start_plan;
      ImageView ivStartPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlan == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      FrameLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_loading_container;
      ConstraintLayout llLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_say_container;
      LinearLayout llSayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSayContainer == null) {
        break missingId;
      }

      id = R.id.ll_structure_container;
      LinearLayout llStructureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStructureContainer == null) {
        break missingId;
      }

      id = R.id.pagview;
      PAGView pagview = ViewBindings.findChildViewById(rootView, id);
      if (pagview == null) {
        break missingId;
      }

      id = R.id.recycler_food;
      RecyclerView recyclerFood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFood == null) {
        break missingId;
      }

      id = R.id.recycler_notice;
      RecyclerView recyclerNotice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotice == null) {
        break missingId;
      }

      id = R.id.structureChat;
      StructureChat structureChat = ViewBindings.findChildViewById(rootView, id);
      if (structureChat == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate;
      TextView tvCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_fat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tv_protein;
      TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tv_say_content;
      ExpandableView tvSayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSayContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCookBookBinding((ConstraintLayout) rootView, ViewTest, cardNoticeContainer,
          cardSayContainer, cardStructureContainer, ivCancelClock, ivClock, ivEndPlan, ivStartPlan,
          llBtnContainer, llContentContainer, llLoadingContainer, llSayContainer,
          llStructureContainer, pagview, recyclerFood, recyclerNotice, structureChat,
          tvCarbohydrate, tvDay, tvExpand, tvFat, tvProtein, tvSayContent, tvTitle, viewLine);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
