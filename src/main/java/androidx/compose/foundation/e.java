/*
 * Function chosen by a mode int: mode 0 passes a SurfaceView to
 * AndroidExternalSurface_androidKt.f, and any other mode returns a fixed offset.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    public final int a;

    public e(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                SurfaceView view = (SurfaceView) obj;
                return AndroidExternalSurface_androidKt.f(view);
            // Every mode other than 0 lands here, and the cast means a non-IntSize argument throws
            // ClassCastException.
            default:
                IntSize size = (IntSize) obj;
                // x = 100 in the high 32 bits, y = 0 in the low 32 bits
                return IntOffset.box_impl(IntOffset.constructor_impl((long) 100 << 32 | 0 & 0xffffffffL));
        }
    }
}
