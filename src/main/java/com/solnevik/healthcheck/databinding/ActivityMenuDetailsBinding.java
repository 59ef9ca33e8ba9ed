/*
 * Binds the views of the menu details layout to typed fields so callers reach them without their
 * own lookups. Both inflate methods end in bind, and bind can also be handed a tree that is
 * already inflated. bind looks up all twenty-five child views by id in a fixed order and runs the
 * private constructor only when every lookup succeeds, so every public field of a returned
 * instance is non-null. The fields are final and set once, and the root is held privately and
 * exposed through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.statistical.CircleStatisticsView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityMenuDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails with a ClassCastException at that cast rather than during the
   * lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView csvCalory;

  @NonNull
  public final CircleStatisticsView csvStructure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBan;

  @NonNull
  public final ConstraintLayout llIntroductionContainer;

  @NonNull
  public final LinearLayout llMakeContainer;

  @NonNull
  public final LinearLayout llMaterialContainer;

  @NonNull
  public final ConstraintLayout llMenuIntroduction;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSayContainer;

  @NonNull
  public final LinearLayout llSpecialContainer;

  @NonNull
  public final ConstraintLayout llStructureContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recyclerMaterial;

  @NonNull
  public final RecyclerView recyclerSpecial;

  @NonNull
  public final TagFlowLayout tagBan;

  @NonNull
  public final TagFlowLayout tagRecommend;

  @NonNull
  public final TextView tvCarbohydrate;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvMakeVal;

  @NonNull
  public final TextView tvMenuIntroduction;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvStructureTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvsayVal;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already checked for null; the constructor itself stores them without checking.
   */
  private ActivityMenuDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView csvCalory,
      @NonNull CircleStatisticsView csvStructure, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBan, @NonNull ConstraintLayout llIntroductionContainer,
      @NonNull LinearLayout llMakeContainer, @NonNull LinearLayout llMaterialContainer,
      @NonNull ConstraintLayout llMenuIntroduction, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llSayContainer, @NonNull LinearLayout llSpecialContainer,
      @NonNull ConstraintLayout llStructureContainer, @NonNull ConstraintLayout llTopContainer,
      @NonNull RecyclerView recyclerMaterial, @NonNull RecyclerView recyclerSpecial,
      @NonNull TagFlowLayout tagBan, @NonNull TagFlowLayout tagRecommend,
      @NonNull TextView tvCarbohydrate, @NonNull TextView tvFat, @NonNull TextView tvMakeVal,
      @NonNull TextView tvMenuIntroduction, @NonNull TextView tvProtein,
      @NonNull TextView tvStructureTitle, @NonNull TextView tvTitle, @NonNull TextView tvsayVal) {
    this.rootView = rootView;
    this.csvCalory = csvCalory;
    this.csvStructure = csvStructure;
    this.ivBack = ivBack;
    this.llBan = llBan;
    this.llIntroductionContainer = llIntroductionContainer;
    this.llMakeContainer = llMakeContainer;
    this.llMaterialContainer = llMaterialContainer;
    this.llMenuIntroduction = llMenuIntroduction;
    this.llRecommend = llRecommend;
    this.llSayContainer = llSayContainer;
    this.llSpecialContainer = llSpecialContainer;
    this.llStructureContainer = llStructureContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerMaterial = recyclerMaterial;
    this.recyclerSpecial = recyclerSpecial;
    this.tagBan = tagBan;
    this.tagRecommend = tagRecommend;
    this.tvCarbohydrate = tvCarbohydrate;
    this.tvFat = tvFat;
    this.tvMakeVal = tvMakeVal;
    this.tvMenuIntroduction = tvMenuIntroduction;
    this.tvProtein = tvProtein;
    this.tvStructureTitle = tvStructureTitle;
    this.tvTitle = tvTitle;
    this.tvsayVal = tvsayVal;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same object bind
   * received, so callers can use ConstraintLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; with a null parent the
   * inflater has nothing to build LayoutParams from, so the root gets none from its XML at this
   * point.
   */
  @NonNull
  public static ActivityMenuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can create matching LayoutParams for the root;
   * attachment is always false there and is done by hand below, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMenuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_details, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing view, the inflated
    // tree is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding holding every required view or throws; it never returns a partly
   * filled binding. Lookups follow the field order, so when several views are missing only the
   * first in that order is reported. For example, with tag_ban and tv_fat both absent, the message
   * names tag_ban.
   */
  @NonNull
  public static ActivityMenuDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id whose lookup
    // just returned null, and the code after the block turns that id into a name.
    missingId: {
      id = R.id.csv_calory;
      // findChildViewById searches the views below rootView rather than rootView itself, and
      // returns null if rootView is not a ViewGroup. A view that has the right id but another type
      // fails at this assignment with a ClassCastException instead of taking the missing-id path.
      TextView csvCalory = ViewBindings.findChildViewById(rootView, id);
      if (csvCalory == null) {
        break missingId;
      }

      id = R.id.csv_structure;
      CircleStatisticsView csvStructure = ViewBindings.findChildViewById(rootView, id);
      if (csvStructure == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ban;
      LinearLayout llBan = ViewBindings.findChildViewById(rootView, id);
      if (llBan == null) {
        break missingId;
      }

      id = R.id.ll_introduction_container;
      ConstraintLayout llIntroductionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIntroductionContainer == null) {
        break missingId;
      }

      id = R.id.ll_make_container;
      LinearLayout llMakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMakeContainer == null) {
        break missingId;
      }

      id = R.id.ll_material_container;
      LinearLayout llMaterialContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialContainer == null) {
        break missingId;
      }

      id = R.id.ll_menu_introduction;
      ConstraintLayout llMenuIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llMenuIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_say_container;
      LinearLayout llSayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSayContainer == null) {
        break missingId;
      }

      id = R.id.ll_special_container;
      LinearLayout llSpecialContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialContainer == null) {
        break missingId;
      }

      id = R.id.ll_structure_container;
      ConstraintLayout llStructureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStructureContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_material;
      RecyclerView recyclerMaterial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMaterial == null) {
        break missingId;
      }

      id = R.id.recycler_special;
      RecyclerView recyclerSpecial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpecial == null) {
        break missingId;
      }

      id = R.id.tag_ban;
      TagFlowLayout tagBan = ViewBindings.findChildViewById(rootView, id);
      if (tagBan == null) {
        break missingId;
      }

      id = R.id.tag_recommend;
      TagFlowLayout tagRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tagRecommend == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate;
      TextView tvCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrate == null) {
        break missingId;
      }

      id = R.id.tv_fat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tv_make_val;
      TextView tvMakeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeVal == null) {
        break missingId;
      }

      id = R.id.tv_menu_introduction;
      TextView tvMenuIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_protein;
      TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tv_structure_title;
      TextView tvStructureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStructureTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvsay_val;
      TextView tvsayVal = ViewBindings.findChildViewById(rootView, id);
      if (tvsayVal == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded; the cast still requires the
      // layout's root to be a ConstraintLayout.
      return new ActivityMenuDetailsBinding((ConstraintLayout) rootView, csvCalory, csvStructure,
          ivBack, llBan, llIntroductionContainer, llMakeContainer, llMaterialContainer,
          llMenuIntroduction, llRecommend, llSayContainer, llSpecialContainer,
          llStructureContainer, llTopContainer, recyclerMaterial, recyclerSpecial, tagBan,
          tagRecommend, tvCarbohydrate, tvFat, tvMakeVal, tvMenuIntroduction, tvProtein,
          tvStructureTitle, tvTitle, tvsayVal);
    }
    // getResourceName gives the qualified name in the package:type/entry form, for example one
    // ending in id/tv_fat, which is easier to read in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException for a layout that lacks a required view, whether they
    // reached bind through inflate or called it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
