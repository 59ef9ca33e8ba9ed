/*
 * Gives PictureSelector one shared ImageEngine that loads pictures through Glide. Every method
 * first checks the context with ActivityCompatHelper.assertValidRequest and does nothing when the
 * check fails. Album covers and grid cells load at fixed sizes with center crop and a placeholder.
 * Full images load at source size or within the caller's bounds.
 */
package com.solnevik.healthcheck.utils.pictureSelector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.solnevik.healthcheck.R;

/**
 * Hands PictureSelector the Glide-backed image engine the album and preview screens load with.
 */
public class ImageEngineProvider {

    /**
     * Private, so the class serves only the static engine.
     */
    private ImageEngineProvider() {
    }

    /**
     * Created once when the class loads and shared by every caller; the engine keeps no state of
     * its own.
     */
    private static final ImageEngine imageEngine = new GlideImageEngine();

    public static ImageEngine getImageEngine() {
        return imageEngine;
    }

    /**
     * Loads through Glide; requests for a context whose activity is finishing are skipped.
     */
    private static final class GlideImageEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            // asBitmap decodes one still frame, so an animated file shows as a still cover.
            // override(180, 180) decodes at that size rather than at the source size.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                    .placeholder(R.drawable.ps_image_placeholder).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            // Grid cells decode at 200 by 200 px, slightly larger than album covers. Unlike
            // covers, they keep Glide's default decoding, so animated files can play.
            Glide.with(context).load(url).override(200, 200).centerCrop()
                    .placeholder(R.drawable.ps_image_placeholder).into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            // Pausing and resuming act on the request manager of the given context, so both calls
            // must use the same context to pair up.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).resumeRequests();
        }
    }
}
