/*
 * Returns BoringLayout metrics for single-line text, or null if the text is not boring, with
 * fallback line spacing on.
 */
package androidx.compose.foundation;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class BoringLayoutMetrics {
    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(text, textPaint, textDir, true, null);
    }
}
