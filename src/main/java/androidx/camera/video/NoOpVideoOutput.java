/*
 * Stands in as a video output that never takes frames: every surface request is declined, and the
 * other methods fall back to the shared defaults in VideoOutputDefaults. It keeps no state, so the
 * single INSTANCE can be shared.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Observable;

public final class NoOpVideoOutput implements VideoOutput {
    public static final NoOpVideoOutput INSTANCE = new NoOpVideoOutput();

    @Override // androidx.camera.video.VideoOutput
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // Declining here is this output's whole job; nothing is recorded or drawn.
        surfaceRequest.willNotProvideSurface();
    }

    @Override // androidx.camera.video.VideoOutput
    public void onSourceStateChanged(VideoOutput.SourceState sourceState) {
        VideoOutputDefaults.notifySourceStateChanged(this, sourceState);
    }

    @Override // androidx.camera.video.VideoOutput
    public Observable getMediaSpec() {
        return VideoOutputDefaults.defaultMediaSpec(this);
    }

    @Override // androidx.camera.video.VideoOutput
    public Observable getStreamInfo() {
        return VideoOutputDefaults.defaultStreamInfo(this);
    }
}
