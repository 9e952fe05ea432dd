/*
 * Makes a new Binder token per call, labelled for the rear display window area.
 */
package androidx.compose.ui.graphics;

import android.os.Binder;

public final class RearDisplayBinder {
    public static Binder create() {
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }
}
