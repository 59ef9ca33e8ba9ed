/*
 * Holds the fallbacks that VideoOutput implementations call for the methods they don't customise.
 * A source-state change does nothing, the media spec observable holds null, and stream info is the
 * shared always-active observable.
 */
package androidx.camera.video;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;

/**
 * Default implementations of the optional {@link VideoOutput} methods.
 */
public final class VideoOutputDefaults {

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static void notifySourceStateChanged(VideoOutput videoOutput, VideoOutput.SourceState sourceState) {
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    @NonNull
    public static Observable defaultMediaSpec(VideoOutput videoOutput) {
        // Observers see null, meaning no media spec is offered.
        return ConstantObservable.withValue(null);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    @NonNull
    public static Observable defaultStreamInfo(VideoOutput videoOutput) {
        // The same StreamInfo constant goes back to every caller instead of a new observable.
        return StreamInfo.ALWAYS_ACTIVE_OBSERVABLE;
    }
}
