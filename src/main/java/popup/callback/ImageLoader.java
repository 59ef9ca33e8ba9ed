/*
 * Defines the loading steps the image viewer relies on: drawing a source into a PhotoView with an
 * optional placeholder, finding a cached file for a source, and building the view for a given page
 * position. Sources are typed as Object, so any kind can be passed.
 */
package popup.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface ImageLoader {

    void loadImage(@NonNull Object url, @NonNull PhotoView imageView, @Nullable ImageView placeholderView);

    File getImageCacheFile(@NonNull Context context, @NonNull Object url);

    View createImageView(int position, @NonNull Object url, @NonNull ImageViewerPopupView popupView, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar);
}
