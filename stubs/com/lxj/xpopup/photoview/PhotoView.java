// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// PhotoView: named only as a parameter type (popup.callback.ImageLoader); a plain ImageView here.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
