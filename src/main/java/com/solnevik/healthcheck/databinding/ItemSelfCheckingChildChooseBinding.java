/*
 * Binds the item_self_checking_child_choose layout, giving typed access to its LinearLayout root,
 * a title TextView and an ImageView. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up tv_title first and then iv_ck, and throws a NullPointerException naming
 * whichever one is missing first.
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
 * Holds the views of R.layout.item_self_checking_child_choose; every field is non-null once bind returns.
 */
public final class ItemSelfCheckingChildChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCk;

  private ItemSelfCheckingChildChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivCk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivCk = ivCk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfCheckingChildChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfCheckingChildChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind casts. Attaching,
    // when asked for, happens next with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_self_checking_child_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfCheckingChildChooseBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path can name the first one that was
    // not found.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_ck;
      ImageView ivCk = ViewBindings.findChildViewById(rootView, id);
      if (ivCk == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires rootView to be a LinearLayout.
      return new ItemSelfCheckingChildChooseBinding((LinearLayout) rootView, tvTitle, ivCk);
    }
    // If tv_title is present but iv_ck is not, id is R.id.iv_ck here and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
