/*
 * Binds the activity_cook_book_index layout to typed references for its twenty-six required child
 * views. The inflate overloads inflate the layout and pass the root to bind. bind searches the
 * root's descendants for each id in a fixed order and stops at the first one not found. Only when
 * every lookup succeeds does it build the binding through the private constructor. A caller
 * therefore never sees a binding with a null field. Callers read the views through the public
 * final fields and the root through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;
import com.solnevik.healthcheck.views.ExpandableView;

public final class ActivityCookBookIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ViewTest;

  @NonNull
  public final CardView cardNoticeContainer;

  @NonNull
  public final CardView cardSayContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final LinearLayout llBloodContainer;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed ConstraintLayout despite the ll prefix; the type in the layout decides the field type,
   * not the name.
   */
  @NonNull
  public final ConstraintLayout llCaloryContainer;

  /**
   * A CustomToolBar from the app's views package, looked up like any other child.
   */
  @NonNull
  public final CustomToolBar llTopContainer;

  @NonNull
  public final RecyclerView recyclerFood;

  @NonNull
  public final RecyclerView recyclerNotice;

  @NonNull
  public final TextView tvBasicsTitle;

  @NonNull
  public final TextView tvBasicsVal;

  @NonNull
  public final TextView tvBloodFat;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBloodSugar;

  @NonNull
  public final TextView tvConceptTitle;

  /**
   * An ExpandableView, not a TextView, unlike the other tv fields; code that treats it as a
   * TextView would not compile.
   */
  @NonNull
  public final ExpandableView tvConceptVal;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvIntakeTitle;

  @NonNull
  public final TextView tvIntakeVal;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Called only from bind with twenty-six views already checked non-null; each is stored once in a
   * final field.
   */
  private ActivityCookBookIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ViewTest, @NonNull CardView cardNoticeContainer,
      @NonNull CardView cardSayContainer, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivOpenVip, @NonNull LinearLayout llBloodContainer,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llCaloryContainer,
      @NonNull CustomToolBar llTopContainer, @NonNull RecyclerView recyclerFood,
      @NonNull RecyclerView recyclerNotice, @NonNull TextView tvBasicsTitle,
      @NonNull TextView tvBasicsVal, @NonNull TextView tvBloodFat,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvBloodSugar,
      @NonNull TextView tvConceptTitle, @NonNull ExpandableView tvConceptVal,
      @NonNull TextView tvDay, @NonNull TextView tvExpand, @NonNull TextView tvIntakeTitle,
      @NonNull TextView tvIntakeVal, @NonNull TextView tvNickname, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ViewTest = ViewTest;
    this.cardNoticeContainer = cardNoticeContainer;
    this.cardSayContainer = cardSayContainer;
    this.ivAvatar = ivAvatar;
    this.ivOpenVip = ivOpenVip;
    this.llBloodContainer = llBloodContainer;
    this.llBottom = llBottom;
    this.llCaloryContainer = llCaloryContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerFood = recyclerFood;
    this.recyclerNotice = recyclerNotice;
    this.tvBasicsTitle = tvBasicsTitle;
    this.tvBasicsVal = tvBasicsVal;
    this.tvBloodFat = tvBloodFat;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBloodSugar = tvBloodSugar;
    this.tvConceptTitle = tvConceptTitle;
    this.tvConceptVal = tvConceptVal;
    this.tvDay = tvDay;
    this.tvExpand = tvExpand;
    this.tvIntakeTitle = tvIntakeTitle;
    this.tvIntakeVal = tvIntakeVal;
    this.tvNickname = tvNickname;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookBookIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookBookIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done by addView below, and attachToParent
    // true with a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_cook_book_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing view throws at inflate time as well as on a direct
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCookBookIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit. Each lookup writes its id before searching, so after a
    // break id is the one that was missing. For instance, if the first seven views are found but
    // ll_calory_container is not, the ninth to twenty-sixth lookups never run and id holds
    // R.id.ll_calory_container. Only the first missing view in this order is reported, even if
    // several are absent.
    missingId: {
      id = R.id.ViewTest;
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

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_blood_container;
      LinearLayout llBloodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBloodContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_calory_container;
      // The local is a ConstraintLayout, so a view with this id of any other class throws
      // ClassCastException here instead of reaching the null check.
      ConstraintLayout llCaloryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCaloryContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      CustomToolBar llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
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

      id = R.id.tv_basics_title;
      TextView tvBasicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicsTitle == null) {
        break missingId;
      }

      id = R.id.tv_basics_val;
      TextView tvBasicsVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicsVal == null) {
        break missingId;
      }

      id = R.id.tv_blood_fat;
      TextView tvBloodFat = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodFat == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_blood_sugar;
      TextView tvBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_concept_title;
      TextView tvConceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptTitle == null) {
        break missingId;
      }

      id = R.id.tv_concept_val;
      // Resolves to ExpandableView; a plain TextView with this id would throw ClassCastException
      // at this assignment.
      ExpandableView tvConceptVal = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptVal == null) {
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

      id = R.id.tv_intake_title;
      TextView tvIntakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeTitle == null) {
        break missingId;
      }

      id = R.id.tv_intake_val;
      TextView tvIntakeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeVal == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      // All twenty-six views were found; the cast of rootView throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityCookBookIndexBinding((ConstraintLayout) rootView, ViewTest,
          cardNoticeContainer, cardSayContainer, ivAvatar, ivOpenVip, llBloodContainer, llBottom,
          llCaloryContainer, llTopContainer, recyclerFood, recyclerNotice, tvBasicsTitle,
          tvBasicsVal, tvBloodFat, tvBloodPressure, tvBloodSugar, tvConceptTitle, tvConceptVal,
          tvDay, tvExpand, tvIntakeTitle, tvIntakeVal, tvNickname, tvTag, tvTitle, viewLine);
    }
    // Turns the numeric id into its package:type/entry name, so the message reads "Missing
    // required view with ID: " followed by, say, "<package>:id/ll_calory_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
