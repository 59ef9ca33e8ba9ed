/*
 * Gives typed access to the views of the pop_record_blood_sugar layout, including a TagFlowLayout
 * and three ImageViews. Inflating goes through bind, which looks up eight child views and builds
 * the binding only if all of them exist; otherwise it throws, naming the first one missing.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PopRecordBloodSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBloodSugar;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShowOrHide;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvTime;

  private PopRecordBloodSugarBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBloodSugar, @NonNull EditText etNote,
      @NonNull TagFlowLayout idFlowlayout, @NonNull ImageView ivClose, @NonNull ImageView ivSave,
      @NonNull ImageView ivShowOrHide, @NonNull RelativeLayout topRl, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etBloodSugar = etBloodSugar;
    this.etNote = etNote;
    this.idFlowlayout = idFlowlayout;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.ivShowOrHide = ivShowOrHide;
    this.topRl = topRl;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; a given parent still supplies layout params, and
    // attaching is the separate addView step.
    View root = inflater.inflate(R.layout.pop_record_blood_sugar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordBloodSugarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are missing only the
    // first in that order is reported; for example, with both et_note and tv_time absent, the
    // message names et_note.
    missingId: {
      id = R.id.et_blood_sugar;
      EditText etBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (etBloodSugar == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_show_or_hide;
      ImageView ivShowOrHide = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOrHide == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all eight lookups passed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new PopRecordBloodSugarBinding((LinearLayout) rootView, etBloodSugar, etNote,
          idFlowlayout, ivClose, ivSave, ivShowOrHide, topRl, tvTime);
    }
    // id still holds the constant of the failed lookup, and getResourceName turns it into the
    // readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
