/*
 * Semantics callback holding a string and a mode: mode 0 applies the string through CanvasKt.b,
 * any other mode through LinkButtonKt.e.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.stripe.android.link.ui.LinkButtonKt;

import kotlin.jvm.functions.Function1;

public final class n0_2 implements Function1 {
    public final int a;
    public final String b;

    /**
     * The string comes first in the parameters, but the mode is stored in field a.
     */
    public n0_2(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return CanvasKt.b(this.b, (SemanticsPropertyReceiver) obj);
            default:
                return LinkButtonKt.e(this.b, (SemanticsPropertyReceiver) obj);
        }
    }
}
