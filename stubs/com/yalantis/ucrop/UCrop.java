/*
 * Stand-in for com.yalantis.ucrop.UCrop of the PictureSelector fork (io.github.lucksiege:ucrop),
 * which no registry here serves; Yalantis' own uCrop lacks the fork-only options the app sets.
 *
 * What it does: UCrop.Options, whose setters record their values in a Bundle, and
 * UCrop.of(...).withOptions(...).start(...). Nothing here crops: start copies the source image to
 * the destination unchanged and hands it back to the fragment as a successful crop result.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * Copies the source to the destination and reports it to fragment.onActivityResult with
     * requestCode: RESULT_OK with the destination as output, or RESULT_ERROR if the copy fails.
     */
    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        int resultCode;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data.putExtra(MediaStore.EXTRA_OUTPUT, destination);
            data.putExtra(EXTRA_OUTPUT_URI, destination);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, data));
    }

    public static class Options {

        private final Bundle options = new Bundle();

        public Options() {
        }

        public void setHideBottomControls(boolean hide) {
            options.putBoolean("HideBottomControls", hide);
        }

        public void setShowCropFrame(boolean show) {
            options.putBoolean("ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            options.putBoolean("ShowCropGrid", show);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            options.putBoolean("CircleDimmedLayer", isCircle);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            options.putBoolean("FreeStyleCrop", enabled);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            options.putFloat("MaxScaleMultiplier", multiplier);
        }

        public void setStatusBarColor(int color) {
            options.putInt("StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            options.putInt("ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            options.putInt("ToolbarWidgetColor", color);
        }

        /** Fork-only. */
        public void isCropDragSmoothToCenter(boolean smooth) {
            options.putBoolean("CropDragSmoothToCenter", smooth);
        }

        /** Fork-only. */
        public void isForbidCropGifWebp(boolean forbid) {
            options.putBoolean("ForbidCropGifWebp", forbid);
        }

        /** Fork-only. */
        public void isForbidSkipMultipleCrop(boolean forbid) {
            options.putBoolean("ForbidSkipMultipleCrop", forbid);
        }

        /** Fork-only. */
        public void isDarkStatusBarBlack(boolean black) {
            options.putBoolean("DarkStatusBarBlack", black);
        }
    }
}
