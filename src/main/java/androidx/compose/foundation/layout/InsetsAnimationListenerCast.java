/*
 * Casts an untyped listener to the insets control listener; any other non-null object throws
 * ClassCastException.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationControlListener;

public final class InsetsAnimationListenerCast {
    public static WindowInsetsAnimationControlListener cast(Object listener) {
        return (WindowInsetsAnimationControlListener) listener;
    }
}
