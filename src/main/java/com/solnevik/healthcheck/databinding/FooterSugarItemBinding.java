/*
 * Binds the footer sugar item layout: a LinearLayout root holding a RelativeLayout, two TextViews
 * and two FontTextViews. inflate creates the tree from footer_sugar_item, attaches it only on
 * request and then calls bind. bind looks up each child by id in a fixed order and throws on the
 * first one that is missing. A binding that is returned therefore has every field set.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

public final class FooterSugarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView note1;

  @NonNull
  public final TextView noteBg;

  @NonNull
  public final FontTextView tvFlag;

  @NonNull
  public final FontTextView tvValue;

  private FooterSugarItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView note1, @NonNull TextView noteBg,
      @NonNull FontTextView tvFlag, @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.container = container;
    this.note1 = note1;
    this.noteBg = noteBg;
    this.tvFlag = tvFlag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSugarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSugarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value returned is the item's own root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_sugar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSugarItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookup order is container, note_1, note_bg, tv_flag, tv_value. If several are missing,
      // only the first in this order is reported.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.note_1;
      TextView note1 = ViewBindings.findChildViewById(rootView, id);
      if (note1 == null) {
        break missingId;
      }

      id = R.id.note_bg;
      TextView noteBg = ViewBindings.findChildViewById(rootView, id);
      if (noteBg == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // The lookup result is assigned to FontTextView, so a tv_flag view of another class fails
      // here with a ClassCastException rather than the missing-view error. The same holds for
      // tv_value below.
      FontTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type makes this cast throw.
      return new FooterSugarItemBinding((LinearLayout) rootView, container, note1, noteBg, tvFlag,
          tvValue);
    }
    // Example: if note_bg is missing, container and note_1 were already found, id holds
    // R.id.note_bg, and the message names note_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
