/*
 * Turns the inflated R.layout.pop_hyper_picker_v104 tree into one object of typed view references.
 * Callers enter through either inflate overload, which inflates the layout and hands its root to
 * bind, or call bind directly on a root they already have. bind resolves nineteen child ids in a
 * fixed order and, only when every lookup succeeds, passes them to the private constructor;
 * otherwise it throws, naming the first absent id. The root LinearLayout stays private and is
 * reached through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.pop_hyper_picker_v104; every field is non-null once bind returns.
 */
public final class PopHyperPickerV104Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; kept private so the only way out is
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers read these public fields directly; being final and set only in the constructor, each
   * keeps pointing at the same view for the life of this binding.
   */
  @NonNull
  public final ImageView pressureSelector;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final ImageView bloodSugarSelector;

  @NonNull
  public final TextView tvBloodSugar;

  @NonNull
  public final ImageView bloodFatSelector;

  @NonNull
  public final TextView tvBloodFat;

  @NonNull
  public final TextView tvPressureLv1;

  @NonNull
  public final TextView tvPressureLv2;

  @NonNull
  public final TextView tvPressureLv3;

  @NonNull
  public final TextView tvSugarLv1;

  @NonNull
  public final TextView tvSugarLv2;

  @NonNull
  public final TextView tvSugarPregnant;

  @NonNull
  public final TextView tvSugarSpecial;

  @NonNull
  public final TextView tvFatChild1;

  @NonNull
  public final TextView tvFatChild2;

  @NonNull
  public final TextView tvFatChild3;

  @NonNull
  public final TextView tvFatChild4;

  /**
   * R.id.iv_save and R.id.iv_close are also resolved by PopLaborIntensityPickerBinding; each
   * binding searches only under its own root, so the same ids give different views in the two
   * objects.
   */
  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so every instance comes from bind and has passed all of its null checks; the
   * constructor itself checks nothing.
   */
  private PopHyperPickerV104Binding(@NonNull LinearLayout rootView, @NonNull ImageView pressureSelector, @NonNull TextView tvBloodPressure, @NonNull ImageView bloodSugarSelector, @NonNull TextView tvBloodSugar, @NonNull ImageView bloodFatSelector, @NonNull TextView tvBloodFat, @NonNull TextView tvPressureLv1, @NonNull TextView tvPressureLv2, @NonNull TextView tvPressureLv3, @NonNull TextView tvSugarLv1, @NonNull TextView tvSugarLv2, @NonNull TextView tvSugarPregnant, @NonNull TextView tvSugarSpecial, @NonNull TextView tvFatChild1, @NonNull TextView tvFatChild2, @NonNull TextView tvFatChild3, @NonNull TextView tvFatChild4, @NonNull ImageView ivSave, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.pressureSelector = pressureSelector;
    this.tvBloodPressure = tvBloodPressure;
    this.bloodSugarSelector = bloodSugarSelector;
    this.tvBloodSugar = tvBloodSugar;
    this.bloodFatSelector = bloodFatSelector;
    this.tvBloodFat = tvBloodFat;
    this.tvPressureLv1 = tvPressureLv1;
    this.tvPressureLv2 = tvPressureLv2;
    this.tvPressureLv3 = tvPressureLv3;
    this.tvSugarLv1 = tvSugarLv1;
    this.tvSugarLv2 = tvSugarLv2;
    this.tvSugarPregnant = tvSugarPregnant;
    this.tvSugarSpecial = tvSugarSpecial;
    this.tvFatChild1 = tvFatChild1;
    this.tvFatChild2 = tvFatChild2;
    this.tvFatChild3 = tvFatChild3;
    this.tvFatChild4 = tvFatChild4;
    this.ivSave = ivSave;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so layout_
   * attributes on the root are ignored; the three-argument overload keeps them when a container is
   * given.
   */
  @NonNull
  public static PopHyperPickerV104Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHyperPickerV104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes this method return the layout
    // root itself; with attach true LayoutInflater would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.pop_hyper_picker_v104, parent, false);
    // A true attachToParent requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHyperPickerV104Binding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the lookup that failed, which the
    // message below turns into text.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, and the first null stops the rest. For example,
      // if both tv_blood_sugar and iv_close are absent, the break happens at the tv_blood_sugar
      // check, id stays R.id.tv_blood_sugar, and only that id appears in the exception.
      id = R.id.pressure_selector;
      ImageView pressureSelector = ViewBindings.findChildViewById(rootView, id);
      if (pressureSelector == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.blood_sugar_selector;
      ImageView bloodSugarSelector = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarSelector == null) {
        break missingId;
      }

      id = R.id.tv_blood_sugar;
      TextView tvBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugar == null) {
        break missingId;
      }

      id = R.id.blood_fat_selector;
      ImageView bloodFatSelector = ViewBindings.findChildViewById(rootView, id);
      if (bloodFatSelector == null) {
        break missingId;
      }

      id = R.id.tv_blood_fat;
      TextView tvBloodFat = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodFat == null) {
        break missingId;
      }

      id = R.id.tv_pressure_lv1;
      TextView tvPressureLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLv1 == null) {
        break missingId;
      }

      id = R.id.tv_pressure_lv2;
      TextView tvPressureLv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLv2 == null) {
        break missingId;
      }

      id = R.id.tv_pressure_lv3;
      TextView tvPressureLv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLv3 == null) {
        break missingId;
      }

      id = R.id.tv_sugar_lv1;
      TextView tvSugarLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarLv1 == null) {
        break missingId;
      }

      id = R.id.tv_sugar_lv2;
      TextView tvSugarLv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarLv2 == null) {
        break missingId;
      }

      id = R.id.tv_sugar_pregnant;
      TextView tvSugarPregnant = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarPregnant == null) {
        break missingId;
      }

      id = R.id.tv_sugar_special;
      TextView tvSugarSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarSpecial == null) {
        break missingId;
      }

      id = R.id.tv_fat_child1;
      TextView tvFatChild1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatChild1 == null) {
        break missingId;
      }

      id = R.id.tv_fat_child2;
      TextView tvFatChild2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatChild2 == null) {
        break missingId;
      }

      id = R.id.tv_fat_child3;
      TextView tvFatChild3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatChild3 == null) {
        break missingId;
      }

      id = R.id.tv_fat_child4;
      TextView tvFatChild4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatChild4 == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopHyperPickerV104Binding((LinearLayout) rootView, pressureSelector, tvBloodPressure, bloodSugarSelector, tvBloodSugar, bloodFatSelector, tvBloodFat, tvPressureLv1, tvPressureLv2, tvPressureLv3, tvSugarLv1, tvSugarLv2, tvSugarPregnant, tvSugarSpecial, tvFatChild1, tvFatChild2, tvFatChild3, tvFatChild4, ivSave, ivClose);
    }
    // getResourceName yields the full package:type/entry form, so a missing save image would read
    // com.solnevik.healthcheck:id/iv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
