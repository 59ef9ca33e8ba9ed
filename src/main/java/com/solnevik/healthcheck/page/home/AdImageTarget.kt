/*
 * Glide target that puts a loaded bitmap into the home layout's ad image view, with both callbacks
 * writing to the same bound view.
 */
package com.solnevik.healthcheck.page.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solnevik.healthcheck.databinding.FragmentHomeBinding

class AdImageTarget(
    private val binding: FragmentHomeBinding,
) : CustomTarget<Bitmap>() {
    /**
     * The transition argument is ignored, so the bitmap appears with no animation.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        binding.ivAdImage.setImageBitmap(resource)
    }

    /**
     * Shows the placeholder in ivAdImage when Glide clears this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        binding.ivAdImage.setImageDrawable(placeholder)
    }
}
