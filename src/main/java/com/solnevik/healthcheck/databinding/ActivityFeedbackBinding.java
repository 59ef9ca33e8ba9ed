/*
 * Binds the views of the activity_feedback layout, including two EditText fields and a
 * RecyclerView, so callers read and update them through final fields instead of their own lookups.
 * inflate builds the tree from the layout and passes its root to bind. bind finds the nine
 * children by id in a fixed order and hands them to the private constructor, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root it is given to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContact;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout, while llTopContainer below is a ConstraintLayout; each lookup in bind requires
   * the class declared here.
   */
  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  /**
   * Assigns references only, with no checks, and is called only from bind once every view has been
   * found.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContact, @NonNull EditText edtContent, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llImageContainer,
      @NonNull ConstraintLayout llTopContainer, @NonNull RecyclerView recycler,
      @NonNull TextView tvSave, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.edtContact = edtContact;
    this.edtContent = edtContent;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llImageContainer = llImageContainer;
    this.llTopContainer = llTopContainer;
    this.recycler = recycler;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If edt_contact is found but edt_content is absent, id still holds R.id.edt_content when the
    // break runs, so the message names edt_content and the lookups from iv_add onward never
    // happen.
    missingId: {
      id = R.id.edt_contact;
      // The local's declared type sets the cast applied to the result, so a non-EditText view
      // under this id throws a ClassCastException rather than the missing-id error.
      EditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, edtContact, edtContent, ivAdd,
          ivBack, llImageContainer, llTopContainer, recycler, tvSave, tvTips);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message ends
    // in id/edt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
