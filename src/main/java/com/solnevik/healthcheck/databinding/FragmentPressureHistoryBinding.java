/*
 * Holds typed references to the four required views of the fragment_pressure_history layout and
 * its ConstraintLayout root. inflate(inflater) delegates to the three-argument inflate, which
 * inflates against parent, optionally adds the root and then calls bind. bind looks up
 * iv_record_btn, iv_record_empty, rl and tv_add_record_guide in that order and either builds the
 * binding or throws NullPointerException naming the first absent ID.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class FragmentPressureHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivRecordBtn;

  @NonNull
  public final ImageView ivRecordEmpty;

  /**
   * Neither an adapter nor a layout manager is set here, so the owner must supply both before this
   * RecyclerView shows any items.
   */
  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final TextView tvAddRecordGuide;

  private FragmentPressureHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivRecordBtn, @NonNull ImageView ivRecordEmpty,
      @NonNull RecyclerView rl, @NonNull TextView tvAddRecordGuide) {
    this.rootView = rootView;
    this.ivRecordBtn = ivRecordBtn;
    this.ivRecordEmpty = ivRecordEmpty;
    this.rl = rl;
    this.tvAddRecordGuide = tvAddRecordGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent while
    // keeping the inflated root as the value bind receives.
    View root = inflater.inflate(R.layout.fragment_pressure_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id left on the failing ID, so the order of the four
    // lookups decides which one is named when several are missing.
    missingId: {
      id = R.id.iv_record_btn;
      ImageButton ivRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBtn == null) {
        break missingId;
      }

      id = R.id.iv_record_empty;
      ImageView ivRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordEmpty == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_add_record_guide;
      TextView tvAddRecordGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecordGuide == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentPressureHistoryBinding((ConstraintLayout) rootView, ivRecordBtn,
          ivRecordEmpty, rl, tvAddRecordGuide);
    }
    // getResourceName renders the failing ID in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
