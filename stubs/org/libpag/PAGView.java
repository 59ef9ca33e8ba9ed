/*
 * Stand-in for org.libpag.PAGView (libpag). The real AAR is served, but the view draws through
 * libpag's native renderer (libpag.so), which cannot load under Robolectric.
 *
 * What it does: a plain View that draws nothing and keeps the play state. play() marks it
 * playing and calls onAnimationStart at once. With a repeat count n >= 1 it then posts, on the
 * main looper, onAnimationRepeat after each of the first n - 1 runs of the composition's
 * duration and onAnimationEnd after n runs (a null composition counts as zero length). With a
 * repeat count of 0 or less it loops until stop(). stop() while playing drops what was posted
 * and calls onAnimationCancel.
 */
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    /** Number of runs per play; 0 or less loops until stop(). */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        for (PAGViewListener l : snapshot()) {
            l.onAnimationStart(this);
        }
        if (repeatCount <= 0) {
            return;
        }
        long runMillis = composition == null ? 0 : composition.duration() / 1000;
        long start = SystemClock.uptimeMillis();
        for (int run = 1; run < repeatCount; run++) {
            handler.postAtTime(() -> {
                for (PAGViewListener l : snapshot()) {
                    l.onAnimationRepeat(this);
                }
            }, token, start + run * runMillis);
        }
        handler.postAtTime(() -> {
            playing = false;
            for (PAGViewListener l : snapshot()) {
                l.onAnimationEnd(this);
            }
        }, token, start + repeatCount * runMillis);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(token);
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener l : snapshot()) {
            l.onAnimationCancel(this);
        }
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    private List<PAGViewListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
