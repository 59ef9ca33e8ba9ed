/*
 * Stand-in for org.libpag.PAGComposition (libpag). The real AAR is served, but libpag renders
 * through native code (libpag.so) that cannot load under Robolectric.
 *
 * What it does: holds only a duration, in microseconds, which PAGView uses to time the end of
 * a play. PAGFile is the only kind the app creates.
 */
package org.libpag;

public class PAGComposition {

    private final long durationMicros;

    PAGComposition(long durationMicros) {
        this.durationMicros = durationMicros;
    }

    /** Duration in microseconds. */
    public long duration() {
        return durationMicros;
    }
}
