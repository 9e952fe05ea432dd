/*
 * Attaches a LocusId to a shortcut being built, changing the given builder in place.
 */
package androidx.compose.ui.graphics;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class ShortcutLocusId {
    public static void set(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }
}
