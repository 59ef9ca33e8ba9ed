/*
 * Stand-in for com.yalantis.ucrop.UCrop of the PictureSelector fork (io.github.lucksiege:ucrop),
 * which no registry here serves; Yalantis' own uCrop lacks the fork-only options the app sets.
 *
 * What it does: only UCrop.Options, the one part the app uses. Each setter records its value
 * in a Bundle; nothing here crops. UCrop.of(...) is left out because no app code calls it.
 */
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCrop {

    private UCrop() {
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
