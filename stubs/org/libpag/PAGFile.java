/*
 * Stand-in for org.libpag.PAGFile (libpag). The real AAR is served, but libpag decodes and
 * renders .pag files in native code (libpag.so) that cannot load under Robolectric.
 *
 * What it does: Load checks that the asset exists and returns a PAGFile with a fixed stand-in
 * duration of one second (the file's own content is not decoded); it returns null when the
 * asset cannot be opened.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {

    /** Stand-in length of every loaded file: one second, in microseconds. */
    static final long STANDIN_DURATION_MICROS = 1_000_000L;

    private PAGFile() {
        super(STANDIN_DURATION_MICROS);
    }

    public static PAGFile Load(AssetManager manager, String path) {
        if (manager == null || path == null) {
            return null;
        }
        try (InputStream in = manager.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
