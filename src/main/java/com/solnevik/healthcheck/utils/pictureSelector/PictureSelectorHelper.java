/*
 * Launches PictureSelector gallery screens in four fixed setups and turns their results into file
 * paths. Every launcher applies the same look, a PictureSelectorStyle that getSelectorStyle builds
 * once and keeps in a static field. Every launcher also copies each picked item into the app
 * sandbox through SandboxTransformUtils before the result reaches the caller's listener. Two
 * launchers also run the picks through Luban compression, reporting each source key with its
 * compressed path, or with null on error, and one hands the pick to DefaultCropEngine instead.
 * getMediaPath then chooses which stored path of a LocalMedia to use, and buildCropOptions takes
 * its UCrop colors from the same cached style.
 */
package com.solnevik.healthcheck.utils.pictureSelector;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.yalantis.ucrop.UCrop;
import com.solnevik.healthcheck.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnNewCompressListener;

/**
 * @description: PictureSelector 相册选择及主题配置
 **/
public class PictureSelectorHelper {
    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private PictureSelectorHelper() {
    }
    /**
     * Holder idiom: the JVM initializes this class, and so creates the instance, on the first
     * getInstance call, and class initialization makes that creation happen once.
     */
    public static final class SingletonHolder{
        public static final PictureSelectorHelper instance = new PictureSelectorHelper();

        private SingletonHolder() {
        }
    }
    /**
     * The instance is needed only for buildCropOptions; every other member is static.
     */
    public static PictureSelectorHelper getInstance(){
        return SingletonHolder.instance;
    }
    /**
     * Shared by every launcher and by buildCropOptions; it stays null until getSelectorStyle first
     * runs and is never rebuilt afterwards.
     */
    private static PictureSelectorStyle selectorStyle;
    /**
     * Builds the style on the first call and returns the same object on every later call, so
     * colors are resolved from the first context passed in and later contexts are ignored; the
     * launchers pass activity.getBaseContext().
     */
    public static PictureSelectorStyle getSelectorStyle(Context context) {
        if (selectorStyle == null) {
            // 相册主题
            selectorStyle = new PictureSelectorStyle();
            // 头部标题栏风格
            TitleBarStyle titleBarStyle =  new TitleBarStyle();
            titleBarStyle.setHideCancelButton(true);//隐藏右侧取消按钮
            titleBarStyle.setAlbumTitleRelativeLeft(true);//相册文件夹列表按钮 相对于返回按钮居左
            titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);//相册文件夹列表按钮背景
            titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);//标题旁边的箭头图标
            titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);//预览界面左上角返回箭头

            // 底部导航栏风格
            BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
            bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context,R.color.ps_color_half_grey));//底部背景色
            bottomNavBarStyle.setBottomPreviewNormalText(StringUtils.getString(R.string.ps_preview));//'预览'提示文案内容
            bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context,R.color.ps_color_9b));//'预览'提示文案字体颜色
            bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
            bottomNavBarStyle.setCompleteCountTips(false);
            bottomNavBarStyle.setBottomPreviewSelectText(StringUtils.getString(R.string.ps_preview_num));//预览已经选择的文案内容
            bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context,R.color.ps_color_white));//预览已选择文本颜色


            // 全局相册列表风格
            SelectMainStyle selectMainStyle = new SelectMainStyle();
            selectMainStyle.setSelectNumberStyle(true);
            selectMainStyle.setPreviewSelectNumberStyle(false);
            selectMainStyle.setPreviewDisplaySelectGallery(true);
            selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
            selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
            selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
            selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context,R.color.ps_color_53575e));
            selectMainStyle.setSelectNormalText(StringUtils.getString(R.string.ps_send));
            selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
            // 52dp converted to pixels for this context, e.g. 156px at a density of 3.
            selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context,52));
            selectMainStyle.setPreviewSelectText(StringUtils.getString(R.string.ps_select));
            selectMainStyle.setPreviewSelectTextSize(14);
            selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context,R.color.ps_color_white));
            selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context,6));
            selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
            selectMainStyle.setSelectText(StringUtils.getString(R.string.ps_send_num));
            selectMainStyle.setSelectTextColor(ContextCompat.getColor(context,R.color.ps_color_white));
            selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context,R.color.ps_color_black));
            selectMainStyle.setCompleteSelectRelativeTop(true);
            selectMainStyle.setPreviewSelectRelativeBottom(true);
            selectMainStyle.setAdapterItemIncludeEdge(false);

            // 设置
            selectorStyle.setTitleBarStyle(titleBarStyle);
            selectorStyle.setBottomBarStyle(bottomNavBarStyle);
            selectorStyle.setSelectMainStyle(selectMainStyle);
        }
        return selectorStyle;
    }


    /**
     * Picks one path from the cut and compressed flags: cut only gives the cut path, neither flag
     * gives the original path, and compressed, with or without cut, gives the compressed path. The
     * three branches cover all four flag combinations, so the result is null only when the chosen
     * getter returns null.
     */
    public static String getMediaPath(LocalMedia media) {
        String path = null;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (!media.isCut() && !media.isCompressed()) {
            // 原图
            path = media.getPath();
        } else if (media.isCompressed()) {
            // 压缩过,或者裁剪同时压缩过,永远只取压缩路径
            path = media.getCompressPath();
        }
        return path;
    }

    /**
     * Returns one entry per item in the same order, each built by getMediaPath; an empty list
     * gives an empty list.
     */
    public static List<String> getMediaPaths(List<LocalMedia> selectList) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia item : selectList) {
            paths.add(PictureSelectorHelper.getMediaPath(item));
        }
        return paths;
    }
    /**
     * Single-image picker: images only, at most one item, returned as soon as it is picked, with
     * preview and a camera entry. Each pick is copied to the sandbox and then compressed before
     * the listener receives it.
     */
    public static void openImageGallery(Activity activity, OnResultCallbackListener listener) {
        //首先获取图片选择器
        PictureSelector.create(activity)
                //只选择图片
                .openGallery(SelectMimeType.ofImage())
                //加载图片引擎，支持自己实现
                .setImageEngine(ImageEngineProvider.getImageEngine())
                //主题风格
                .setSelectorUIStyle(getSelectorStyle(activity.getBaseContext()))
                //把图片复制到沙盒
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    // Reports the original path as key and the sandbox copy as value; with a null
                    // callback the copy is not made at all.
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType,OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                //压缩图片引擎
                .setCompressEngine(new CompressFileEngine() {

                    // Compresses all given URIs in one Luban run, and each source is answered from
                    // either onSuccess or onError.
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener callback) {
                        // Passed unchanged to ignoreBy().
                        int CompressQuality = 1024;
                        // Luban's ignoreBy takes a size in kilobytes below which a file is not
                        // compressed, so images under 1024 KB are left as they are.
                        top.zibin.luban.Luban.with(context)
                                .load(source)
                                .ignoreBy(CompressQuality)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (callback != null) {
                                            // Maps the source key to the absolute path of the
                                            // compressed file.
                                            callback.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (callback != null) {
                                            // A failed source is still answered, pairing its key
                                            // with a null path rather than being skipped.
                                            callback.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .setMaxSelectNum(1)
                //单选时直接返回
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(listener);
    }

    /**
     * open gallery selector with a maximum selection count
     */
    public static void openGalleryWithMaxNum(Activity activity, int maxSelectNum, OnResultCallbackListener listener) {
        // Multi-select picker for images and other media types, capped at maxSelectNum, with no
        // camera entry and no compression; isDirectReturnSingle(false) means even a single pick is
        // not returned straight away.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // The same sandbox copy as in openImageGallery: source path as key,
                            // sandbox path as value.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .setSelectorUIStyle(getSelectorStyle(activity.getBaseContext()))
                .setMaxSelectNum(maxSelectNum)
                .isDirectReturnSingle(false)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(listener);
    }

    /**
     * open single-select gallery with compression
     */
    public static void openCompressedSingleGallery(Activity activity, OnResultCallbackListener listener) {
        // Same as openImageGallery except that any media type may be picked, not only images.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener callback) {
                        // The same threshold as in openImageGallery: files under 1024 KB are not
                        // compressed.
                        int CompressQuality = 1024;
                        top.zibin.luban.Luban.with(context)
                                .load(source)
                                .ignoreBy(CompressQuality)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (callback != null) {
                                            callback.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (callback != null) {
                                            // As in openImageGallery, a failed source is answered
                                            // with a null path.
                                            callback.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .setSelectorUIStyle(getSelectorStyle(activity.getBaseContext()))
                .setMaxSelectNum(1)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(listener);
    }

    /**
     * Builds UCrop options: bottom controls hidden, crop frame and grid shown, no circular dimmed
     * layer, free-style cropping and zoom up to 100 times. It reads only the static selectorStyle,
     * so every instance gives the same result.
     */
    public UCrop.Options buildCropOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.setFreeStyleCropEnabled(true);
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        // Makes sure the shared style exists before its status bar color is read; the context
        // matters here only if this is the first build.
        if (selectorStyle == null) {
            getSelectorStyle(context);
        }
        // With a status bar color of 0 the fixed defaults in the else branch are used.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBar = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBar);
            // When StyleUtils rejects the color, both bars fall back to ps_color_grey, while the
            // dark-status-bar flag above is still copied.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            // Toolbar icons and text use the title text color when it is valid, else
            // ps_color_white.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
            }
        } else {
            // Defaults: a grey status bar and toolbar with white toolbar widgets.
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
        }
        return options;
    }

    /**
     * Single-pick crop picker: any media type, one item, returned directly, no camera entry, with
     * DefaultCropEngine cropping the pick and the sandbox copy as in the other launchers, but no
     * compression engine.
     */
    public static void openCropGallery(Activity activity, OnResultCallbackListener listener) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .setCropEngine(new DefaultCropEngine())
                .setSelectorUIStyle(getSelectorStyle(activity.getBaseContext()))
                .setMaxSelectNum(1)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(listener);
    }

}
