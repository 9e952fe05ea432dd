/*
 * Takes control of the insets animation for the given types. Duration -1 means no fixed duration,
 * and the interpolator is null, so progress is driven through the controller the listener
 * receives.
 */
package androidx.compose.foundation.layout;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class InsetsAnimationControl {
    public static void control(WindowInsetsController controller, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener controlListener) {
        controller.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, controlListener);
    }
}
