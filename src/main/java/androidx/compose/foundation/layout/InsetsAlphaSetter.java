/*
 * Sets the controller's insets at full alpha and fraction zero, the first frame of the animation.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

public final class InsetsAlphaSetter {
    public static void setInsetsAndAlpha(WindowInsetsAnimationController controller, Insets initialInsets) {
        controller.setInsetsAndAlpha(initialInsets, 1.0f, 0.0f);
    }
}
