/*
 * Binds the activity_sport_search layout to 18 typed view fields and a ConstraintLayout root. The
 * class works the same way as the other bindings here: inflate creates the tree, bind checks it,
 * and the private constructor stores what bind found. The ids iv_back and ll_top_container also
 * appear in the sport main binding, and R.id values are shared across the whole app. Each binding
 * searches only under the root it is given, so the same id name in two layouts does not cause a
 * clash.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * One object per inflated activity_sport_search tree. All its public fields are final and non-null
 * once bind returns.
 */
public final class ActivitySportSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearchKey;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final LinearLayout llAddCustom;

  @NonNull
  public final ConstraintLayout llDoneContainer;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LinearLayout llSportList;

  @NonNull
  public final ConstraintLayout llTopBar;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView sportDetailRl;

  @NonNull
  public final RecyclerView sportSearchRl;

  @NonNull
  public final RecyclerView sportTypeBottomRl;

  @NonNull
  public final RecyclerView sportTypeTopRl;

  @NonNull
  public final TextView tvAddCustom;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSportDetailEmpty;

  @NonNull
  public final TextView tvSportNum;

  /**
   * Only bind calls this constructor, and only after each argument has been checked for null, so
   * no checks are repeated here.
   */
  private ActivitySportSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearchKey, @NonNull ImageView ivBack, @NonNull ImageView ivSport,
      @NonNull LinearLayout llAddCustom, @NonNull ConstraintLayout llDoneContainer,
      @NonNull LinearLayout llSearchResult, @NonNull LinearLayout llSportList,
      @NonNull ConstraintLayout llTopBar, @NonNull ConstraintLayout llTopContainer,
      @NonNull RecyclerView sportDetailRl, @NonNull RecyclerView sportSearchRl,
      @NonNull RecyclerView sportTypeBottomRl, @NonNull RecyclerView sportTypeTopRl,
      @NonNull TextView tvAddCustom, @NonNull TextView tvDone, @NonNull TextView tvSearch,
      @NonNull TextView tvSportDetailEmpty, @NonNull TextView tvSportNum) {
    this.rootView = rootView;
    this.edtSearchKey = edtSearchKey;
    this.ivBack = ivBack;
    this.ivSport = ivSport;
    this.llAddCustom = llAddCustom;
    this.llDoneContainer = llDoneContainer;
    this.llSearchResult = llSearchResult;
    this.llSportList = llSportList;
    this.llTopBar = llTopBar;
    this.llTopContainer = llTopContainer;
    this.sportDetailRl = sportDetailRl;
    this.sportSearchRl = sportSearchRl;
    this.sportTypeBottomRl = sportTypeBottomRl;
    this.sportTypeTopRl = sportTypeTopRl;
    this.tvAddCustom = tvAddCustom;
    this.tvDone = tvDone;
    this.tvSearch = tvSearch;
    this.tvSportDetailEmpty = tvSportDetailEmpty;
    this.tvSportNum = tvSportNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: no layout params are taken from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent argument only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_sport_search, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views inflated here must pass the same checks as views given to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivitySportSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early exit, the error path knows which id failed.
    int id;
    // Any null lookup exits this block, skips the return, and reaches the exception below. The
    // order of lookups decides which of several missing views gets reported.
    missingId: {
      id = R.id.edt_search_key;
      // The field is typed EditText, so the view found under this id must be an EditText or a
      // subclass. Any other class fails the assignment.
      EditText edtSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.ll_add_custom;
      LinearLayout llAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (llAddCustom == null) {
        break missingId;
      }

      id = R.id.ll_done_container;
      ConstraintLayout llDoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDoneContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.ll_sport_list;
      LinearLayout llSportList = ViewBindings.findChildViewById(rootView, id);
      if (llSportList == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      ConstraintLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.sport_detail_rl;
      // This is the first of four RecyclerView lookups, and each must succeed. There is no
      // fallback if a list is missing from the layout.
      RecyclerView sportDetailRl = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailRl == null) {
        break missingId;
      }

      id = R.id.sport_search_rl;
      RecyclerView sportSearchRl = ViewBindings.findChildViewById(rootView, id);
      if (sportSearchRl == null) {
        break missingId;
      }

      id = R.id.sport_type_bottom_rl;
      RecyclerView sportTypeBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeBottomRl == null) {
        break missingId;
      }

      id = R.id.sport_type_top_rl;
      RecyclerView sportTypeTopRl = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeTopRl == null) {
        break missingId;
      }

      id = R.id.tv_add_custom;
      TextView tvAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustom == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sport_detail_empty;
      TextView tvSportDetailEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDetailEmpty == null) {
        break missingId;
      }

      id = R.id.tv_sport_num;
      // After this check passes, all 18 views are known to be present.
      TextView tvSportNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSportNum == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a root that is not a
      // ConstraintLayout fails here, after the searches.
      return new ActivitySportSearchBinding((ConstraintLayout) rootView, edtSearchKey, ivBack,
          ivSport, llAddCustom, llDoneContainer, llSearchResult, llSportList, llTopBar,
          llTopContainer, sportDetailRl, sportSearchRl, sportTypeBottomRl, sportTypeTopRl,
          tvAddCustom, tvDone, tvSearch, tvSportDetailEmpty, tvSportNum);
    }
    // Changes the failing numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all or nothing: one missing view means no binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
