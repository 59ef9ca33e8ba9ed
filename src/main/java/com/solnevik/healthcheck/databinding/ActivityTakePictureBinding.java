/*
 * Gives typed access to the views of the activity_take_picture layout, whose root is a
 * LinearLayout and which holds a CameraX PreviewView along with several ImageViews and a cancel
 * TextView. inflate builds the tree and passes its root to bind. bind finds all seven children by
 * id in a fixed order and throws on the first one that is missing, so a returned instance always
 * has every field set.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityTakePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhotoAlbum;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind, once all seven lookups have returned non-null views.
   */
  private ActivityTakePictureBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ImageView ivBack, @NonNull ImageView ivPhotoAlbum,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivTakePicture,
      @NonNull LinearLayout llBottomContainer, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivBack = ivBack;
    this.ivPhotoAlbum = ivPhotoAlbum;
    this.ivSwitch = ivSwitch;
    this.ivTakePicture = ivTakePicture;
    this.llBottomContainer = llBottomContainer;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the root is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can supply layout params for the root; attaching is
    // done by addView, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePictureBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo_album;
      ImageView ivPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Lookups only check that a view exists; the cast here additionally requires the bound root
      // to be a LinearLayout.
      return new ActivityTakePictureBinding((LinearLayout) rootView, cameraPreview, ivBack,
          ivPhotoAlbum, ivSwitch, ivTakePicture, llBottomContainer, tvCancel);
    }
    // Reports the missing view by its resource name, such as the entry for iv_switch when that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
