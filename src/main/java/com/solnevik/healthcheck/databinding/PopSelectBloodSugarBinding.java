/*
 * Wraps the views of the pop_select_blood_sugar layout in typed final fields. The inflate
 * overloads create the tree and pass its root to bind. bind looks up seven children by ID and,
 * only when all are present, builds the binding with the root cast to LinearLayout. Any absent
 * child makes bind throw with that ID's resource name instead of returning a binding.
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

public final class PopSelectBloodSugarBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot. It must be a LinearLayout, because bind casts it to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlood;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSugar;

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvSugarBlood;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, and only after all seven lookups returned non-null views.
   */
  private PopSelectBloodSugarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlood,
      @NonNull ImageView ivClose, @NonNull ImageView ivSugar, @NonNull TextView tvBlood,
      @NonNull TextView tvRecordStatus, @NonNull TextView tvSugarBlood, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBlood = ivBlood;
    this.ivClose = ivClose;
    this.ivSugar = ivSugar;
    this.tvBlood = tvBlood;
    this.tvRecordStatus = tvRecordStatus;
    this.tvSugarBlood = tvSugarBlood;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the layout's own root comes back, rather than the parent
    // LayoutInflater would return when attaching. The optional addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.pop_select_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectBloodSugarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // A null lookup breaks to the code after this block. id keeps the last ID assigned, so the
    // error names exactly the view that was not found.
    missingId: {
      // Lookups run in this order. With several views absent, the earliest here is reported; for
      // example, iv_blood is reported before tv_time.
      id = R.id.iv_blood;
      ImageView ivBlood = ViewBindings.findChildViewById(rootView, id);
      if (ivBlood == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sugar;
      ImageView ivSugar = ViewBindings.findChildViewById(rootView, id);
      if (ivSugar == null) {
        break missingId;
      }

      id = R.id.tv_blood;
      TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBlood == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_sugar_blood;
      TextView tvSugarBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarBlood == null) {
        break missingId;
      }

      // tv_time also appears in other layouts of this package. Each bind searches only its own
      // root, so the shared ID causes no overlap.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException rather than the
      // missing-view error.
      return new PopSelectBloodSugarBinding((LinearLayout) rootView, ivBlood, ivClose, ivSugar,
          tvBlood, tvRecordStatus, tvSugarBlood, tvTime);
    }
    // Resolves the failing ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
