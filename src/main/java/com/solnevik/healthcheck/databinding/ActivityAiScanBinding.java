/*
 * Binds the activity_ai_scan layout, whose root is a LinearLayout, to eight child views: a CameraX
 * PreviewView, four ImageViews, a LinearLayout, a libpag PAGView and a TextView. inflate creates
 * the view tree and hands its root to bind, which finds each child by ID in a fixed order. A
 * complete set yields an immutable binding. The first missing ID aborts with an exception naming
 * it, so no field is ever left null.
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

import org.libpag.PAGView;

public final class ActivityAiScanBinding implements ViewBinding {
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCameraResult;
    @NonNull
    public final ImageView ivPhotoAlbum;
    @NonNull
    public final ImageView ivTakePicture;
    @NonNull
    public final LinearLayout llBottomContainer;
    @NonNull
    public final PAGView pagAi;
    @NonNull
    public final TextView tvTips;
    /**
     * Typed LinearLayout rather than ConstraintLayout, matching the cast in bind and the return
     * type of getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityAiScanBinding(@NonNull LinearLayout rootView,
                                  @NonNull PreviewView cameraPreview, @NonNull ImageView ivBack,
                                  @NonNull ImageView ivCameraResult, @NonNull ImageView ivPhotoAlbum,
                                  @NonNull ImageView ivTakePicture,
                                  @NonNull LinearLayout llBottomContainer, @NonNull PAGView pagAi,
                                  @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.ivBack = ivBack;
        this.ivCameraResult = ivCameraResult;
        this.ivPhotoAlbum = ivPhotoAlbum;
        this.ivTakePicture = ivTakePicture;
        this.llBottomContainer = llBottomContainer;
        this.pagAi = pagAi;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityAiScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root has no parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiScanBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so attaching happens only in the branch below. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_ai_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiScanBinding bind(@NonNull View rootView) {
        // The body of this method is generated.
        int id;
        // A null from any lookup jumps past the return to the exception, with id naming the lookup
        // that failed.
        missingId:
        {
            // Checked first, so a layout lacking the preview fails before any other view is
            // examined.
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

            id = R.id.iv_camera_result;
            ImageView ivCameraResult = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraResult == null) {
                break missingId;
            }

            id = R.id.iv_photo_album;
            ImageView ivPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoAlbum == null) {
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

            // The view with this ID must be a PAGView. The generic lookup returns whatever view
            // has the ID, so a different type fails with ClassCastException on assignment.
            id = R.id.pag_ai;
            PAGView pagAi = ViewBindings.findChildViewById(rootView, id);
            if (pagAi == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so the layout's root element must be that
            // type.
            return new ActivityAiScanBinding((LinearLayout) rootView, cameraPreview, ivBack,
                    ivCameraResult, ivPhotoAlbum, ivTakePicture, llBottomContainer, pagAi, tvTips);
        }
        // Converts the int ID into its package:type/name form for the message, for example ending
        // in id/tv_tips if that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
