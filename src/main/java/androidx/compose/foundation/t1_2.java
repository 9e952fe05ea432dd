/*
 * Function0 whose int mode picks the result: overscroll configuration for 0, a LinkElementKt value
 * for 1, and Unit for any other mode.
 */
package androidx.compose.foundation;

import com.stripe.android.link.ui.inline.LinkElementKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class t1_2 implements Function0 {
    public final int a;

    public t1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return OverscrollConfiguration_androidKt.a();
            case 1:
                return LinkElementKt.b();
            // Negative modes and any mode above 1 return Unit without further work.
            default:
                return Unit.INSTANCE;
        }
    }
}
