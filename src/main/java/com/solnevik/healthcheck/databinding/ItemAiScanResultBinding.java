/*
 * Binds the item_ai_scan_result layout to a holder with TextViews tvName and tvCalory, an
 * ImageView ivImage, a LinearLayout llBan and a TagFlowLayout tagBan. inflate creates the view
 * tree and calls bind. bind looks up the five ids in order and throws a NullPointerException
 * naming the first missing one, so a returned holder has all five views. With the three-argument
 * inflate, a parent can supply layout parameters while attachToParent stays false, which leaves
 * attachment to the caller.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of R.layout.item_ai_scan_result; every field is non-null once bind returns.
 */
public final class ItemAiScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCalory;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBan;

  /**
   * Its type comes from the com.zhy flowlayout library; bind requires the view under tag_ban to be
   * of this class.
   */
  @NonNull
  public final TagFlowLayout tagBan;

  private ItemAiScanResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvCalory, @NonNull ImageView ivImage, @NonNull LinearLayout llBan, @NonNull TagFlowLayout tagBan) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvCalory = tvCalory;
    this.ivImage = ivImage;
    this.llBan = llBan;
    this.tagBan = tagBan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. addView attaches the root only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ai_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiScanResultBinding bind(@NonNull View rootView) {
    int id;
    // With ll_ban missing, the first three lookups succeed and the fourth breaks out with id equal
    // to R.id.ll_ban, so tag_ban is never searched.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_calory;
      TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvCalory == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_ban;
      LinearLayout llBan = ViewBindings.findChildViewById(rootView, id);
      if (llBan == null) {
        break missingId;
      }

      id = R.id.tag_ban;
      TagFlowLayout tagBan = ViewBindings.findChildViewById(rootView, id);
      if (tagBan == null) {
        break missingId;
      }

      // All five views exist here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemAiScanResultBinding((LinearLayout) rootView, tvName, tvCalory, ivImage, llBan, tagBan);
    }
    // Runs only after a break and turns the failing id into a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
