// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// ImageViewerPopupView: named only as a parameter type (popup.callback.ImageLoader); no viewer behind it.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
