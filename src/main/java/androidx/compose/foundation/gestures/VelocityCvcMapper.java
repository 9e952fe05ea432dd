package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Velocity;

import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.TextFieldState;

import kotlin.jvm.functions.Function1;

/**
 * Three-branch Function1: 0 passes a Velocity to Draggable2DKt.c and 1 passes a TextFieldState to
 * CvcController.g. Any other selector ignores its argument and returns 150.
 */
public final /* synthetic */ class VelocityCvcMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ VelocityCvcMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return Draggable2DKt.c((Velocity) obj);
            case 1:
                return CvcController.g((TextFieldState) obj);
            default:
                // Boxed to Integer, and the input is never read on this branch.
                return 150;
        }
    }
}
