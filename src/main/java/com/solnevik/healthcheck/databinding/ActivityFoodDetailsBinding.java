/*
 * Wraps the inflated food-details layout in one object holding a typed reference to each of its
 * thirty-seven named child views, plus the root ConstraintLayout. A caller either inflates the
 * layout through one of the inflate overloads or hands an already-inflated view to bind. Both
 * paths end in bind, which resolves every ID before calling the private constructor, so no binding
 * exists with a missing view. The fields are final and set once, so the references stay fixed for
 * the binding's life; a freshly inflated tree needs a new binding.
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
import com.solnevik.healthcheck.views.CircularProgressBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout; every child view is reached through the public fields instead.
 */
public final class ActivityFoodDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CircularProgressBar fields use the app's own view class, so the layout must declare
   * these IDs with that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar cbarCarbohydrate;

  @NonNull
  public final CircularProgressBar cbarFat;

  @NonNull
  public final CircularProgressBar cbarProtein;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNrvDesc;

  @NonNull
  public final LinearLayout llBan;

  @NonNull
  public final LinearLayout llNameContainer;

  /**
   * Declared as ConstraintLayout although it shares the ll prefix of the LinearLayout fields, so
   * only ConstraintLayout methods are available on it.
   */
  @NonNull
  public final ConstraintLayout llNutritionCompositionContainer;

  @NonNull
  public final LinearLayout llNutritionCompositionTableContainer;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSourceContainer;

  @NonNull
  public final ConstraintLayout llSpecialContainer;

  @NonNull
  public final ConstraintLayout llStructureContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recyclerNutritionComposition;

  @NonNull
  public final RecyclerView recyclerSpecial;

  /**
   * Both tag fields are TagFlowLayout views from the com.zhy flowlayout library, so that class
   * must be on the classpath and used for these IDs in the layout.
   */
  @NonNull
  public final TagFlowLayout tagBan;

  @NonNull
  public final TagFlowLayout tagRecommend;

  @NonNull
  public final TextView tvCalory;

  /**
   * The tvLink and tvTitle fields come in five pairs sharing a suffix; each half is looked up
   * separately, so the absence of either half fails bind.
   */
  @NonNull
  public final TextView tvLinkBookYds;

  @NonNull
  public final TextView tvLinkCnsoc;

  @NonNull
  public final TextView tvLinkDiab;

  @NonNull
  public final TextView tvLinkUsda;

  @NonNull
  public final TextView tvLinkYyx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNutritionTitle;

  @NonNull
  public final TextView tvSayTitle;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSpecialTitle;

  @NonNull
  public final TextView tvStructureTitle;

  @NonNull
  public final TextView tvTitleBookYds;

  @NonNull
  public final TextView tvTitleCnsoc;

  @NonNull
  public final TextView tvTitleDiab;

  @NonNull
  public final TextView tvTitleUsda;

  @NonNull
  public final TextView tvTitleYyx;

  @NonNull
  public final TextView tvWeight;

  /**
   * Declared as plain View, so whatever view class carries view_line in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewLine;

  private ActivityFoodDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar cbarCarbohydrate, @NonNull CircularProgressBar cbarFat,
      @NonNull CircularProgressBar cbarProtein, @NonNull ImageView ivBack,
      @NonNull ImageView ivNrvDesc, @NonNull LinearLayout llBan,
      @NonNull LinearLayout llNameContainer,
      @NonNull ConstraintLayout llNutritionCompositionContainer,
      @NonNull LinearLayout llNutritionCompositionTableContainer,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llSourceContainer,
      @NonNull ConstraintLayout llSpecialContainer,
      @NonNull ConstraintLayout llStructureContainer, @NonNull ConstraintLayout llTopContainer,
      @NonNull RecyclerView recyclerNutritionComposition, @NonNull RecyclerView recyclerSpecial,
      @NonNull TagFlowLayout tagBan, @NonNull TagFlowLayout tagRecommend, @NonNull TextView tvCalory,
      @NonNull TextView tvLinkBookYds, @NonNull TextView tvLinkCnsoc, @NonNull TextView tvLinkDiab,
      @NonNull TextView tvLinkUsda, @NonNull TextView tvLinkYyx, @NonNull TextView tvName,
      @NonNull TextView tvNutritionTitle, @NonNull TextView tvSayTitle,
      @NonNull TextView tvSeeMore, @NonNull TextView tvSpecialTitle,
      @NonNull TextView tvStructureTitle, @NonNull TextView tvTitleBookYds,
      @NonNull TextView tvTitleCnsoc, @NonNull TextView tvTitleDiab, @NonNull TextView tvTitleUsda,
      @NonNull TextView tvTitleYyx, @NonNull TextView tvWeight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbarCarbohydrate = cbarCarbohydrate;
    this.cbarFat = cbarFat;
    this.cbarProtein = cbarProtein;
    this.ivBack = ivBack;
    this.ivNrvDesc = ivNrvDesc;
    this.llBan = llBan;
    this.llNameContainer = llNameContainer;
    this.llNutritionCompositionContainer = llNutritionCompositionContainer;
    this.llNutritionCompositionTableContainer = llNutritionCompositionTableContainer;
    this.llRecommend = llRecommend;
    this.llSourceContainer = llSourceContainer;
    this.llSpecialContainer = llSpecialContainer;
    this.llStructureContainer = llStructureContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerNutritionComposition = recyclerNutritionComposition;
    this.recyclerSpecial = recyclerSpecial;
    this.tagBan = tagBan;
    this.tagRecommend = tagRecommend;
    this.tvCalory = tvCalory;
    this.tvLinkBookYds = tvLinkBookYds;
    this.tvLinkCnsoc = tvLinkCnsoc;
    this.tvLinkDiab = tvLinkDiab;
    this.tvLinkUsda = tvLinkUsda;
    this.tvLinkYyx = tvLinkYyx;
    this.tvName = tvName;
    this.tvNutritionTitle = tvNutritionTitle;
    this.tvSayTitle = tvSayTitle;
    this.tvSeeMore = tvSeeMore;
    this.tvSpecialTitle = tvSpecialTitle;
    this.tvStructureTitle = tvStructureTitle;
    this.tvTitleBookYds = tvTitleBookYds;
    this.tvTitleCnsoc = tvTitleCnsoc;
    this.tvTitleDiab = tvTitleDiab;
    this.tvTitleUsda = tvTitleUsda;
    this.tvTitleYyx = tvTitleYyx;
    this.tvWeight = tvWeight;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same view that was passed to bind; for a binding created by inflate this is the
   * top-level view of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is left detached and the root's layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies matching
    // layout params. The view is then added by hand below, which lets bind receive the inflated
    // root itself rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_food_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a layout lacking any required ID fails here with
    // NullPointerException.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required IDs, but rootView itself must be a
   * ConstraintLayout, since the final return casts it. Any other type throws ClassCastException,
   * and only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityFoodDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. id always
    // holds the ID of the lookup that just ran, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.cbar_carbohydrate;
      // findChildViewById is generic, so the assignment casts the found view to the local's
      // declared type. A view with this ID but a different class throws ClassCastException instead
      // of being reported as missing.
      CircularProgressBar cbarCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (cbarCarbohydrate == null) {
        break missingId;
      }

      id = R.id.cbar_fat;
      CircularProgressBar cbarFat = ViewBindings.findChildViewById(rootView, id);
      if (cbarFat == null) {
        break missingId;
      }

      id = R.id.cbar_protein;
      CircularProgressBar cbarProtein = ViewBindings.findChildViewById(rootView, id);
      if (cbarProtein == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nrv_desc;
      ImageView ivNrvDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivNrvDesc == null) {
        break missingId;
      }

      id = R.id.ll_ban;
      LinearLayout llBan = ViewBindings.findChildViewById(rootView, id);
      if (llBan == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_nutrition_composition_container;
      ConstraintLayout llNutritionCompositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNutritionCompositionContainer == null) {
        break missingId;
      }

      id = R.id.ll_nutrition_composition_table_container;
      LinearLayout llNutritionCompositionTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNutritionCompositionTableContainer == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_source_container;
      LinearLayout llSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSourceContainer == null) {
        break missingId;
      }

      id = R.id.ll_special_container;
      ConstraintLayout llSpecialContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recycler_nutrition_composition;
      RecyclerView recyclerNutritionComposition = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNutritionComposition == null) {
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

      id = R.id.tv_calory;
      TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvCalory == null) {
        break missingId;
      }

      id = R.id.tv_link_book_yds;
      TextView tvLinkBookYds = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkBookYds == null) {
        break missingId;
      }

      id = R.id.tv_link_cnsoc;
      TextView tvLinkCnsoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkCnsoc == null) {
        break missingId;
      }

      id = R.id.tv_link_diab;
      TextView tvLinkDiab = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDiab == null) {
        break missingId;
      }

      id = R.id.tv_link_usda;
      TextView tvLinkUsda = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUsda == null) {
        break missingId;
      }

      id = R.id.tv_link_yyx;
      TextView tvLinkYyx = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkYyx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_title;
      TextView tvNutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionTitle == null) {
        break missingId;
      }

      id = R.id.tv_say_title;
      TextView tvSayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSayTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_special_title;
      TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tv_structure_title;
      TextView tvStructureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStructureTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_book_yds;
      TextView tvTitleBookYds = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBookYds == null) {
        break missingId;
      }

      id = R.id.tv_title_cnsoc;
      TextView tvTitleCnsoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCnsoc == null) {
        break missingId;
      }

      id = R.id.tv_title_diab;
      TextView tvTitleDiab = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiab == null) {
        break missingId;
      }

      id = R.id.tv_title_usda;
      TextView tvTitleUsda = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUsda == null) {
        break missingId;
      }

      id = R.id.tv_title_yyx;
      TextView tvTitleYyx = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYyx == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null, so every constructor
      // argument satisfies its @NonNull annotation.
      return new ActivityFoodDetailsBinding((ConstraintLayout) rootView, cbarCarbohydrate, cbarFat,
          cbarProtein, ivBack, ivNrvDesc, llBan, llNameContainer,
          llNutritionCompositionContainer, llNutritionCompositionTableContainer, llRecommend,
          llSourceContainer, llSpecialContainer, llStructureContainer, llTopContainer,
          recyclerNutritionComposition, recyclerSpecial, tagBan, tagRecommend, tvCalory,
          tvLinkBookYds, tvLinkCnsoc, tvLinkDiab, tvLinkUsda, tvLinkYyx, tvName, tvNutritionTitle,
          tvSayTitle, tvSeeMore, tvSpecialTitle, tvStructureTitle, tvTitleBookYds, tvTitleCnsoc,
          tvTitleDiab, tvTitleUsda, tvTitleYyx, tvWeight, viewLine);
    }
    // Turns the numeric ID into its resource name, so the message points at the layout entry
    // rather than a raw integer; a missing tv_name, for example, yields a name ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. If both cbar_fat and tv_name are
    // absent, for example, the message names cbar_fat because its check runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
