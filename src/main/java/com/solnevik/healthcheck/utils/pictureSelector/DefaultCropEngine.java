/*
 * Starts uCrop when PictureSelector asks for a crop. The options come from the shared helper, and
 * the crop screen is launched through the fragment, so its result comes back there under
 * requestCode.
 */
package com.solnevik.healthcheck.utils.pictureSelector;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * PictureSelector crop engine: opens uCrop on the picked image with the options of
 * PictureSelectorHelper.buildCropOptions.
 */
public class DefaultCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // requireContext and requireActivity throw if the fragment is not attached.
        UCrop.Options options = PictureSelectorHelper.getInstance().buildCropOptions(fragment.requireContext());
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
