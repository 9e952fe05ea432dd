package androidx.compose.ui.graphics;

import android.os.Binder;

/**
 * Each call creates a new Binder with the WINDOW_AREA_REAR_DISPLAY descriptor.
 */
public final class b_2 {
    public static Binder b() {
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }
}
