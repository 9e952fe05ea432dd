/*
 * One Function1 class serving four unrelated callbacks, picked by the int given at construction: a
 * BorderKt draw call, a window-insets lookup, a text saver step and link-button semantics.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;

import com.stripe.android.link.ui.LinkButtonKt;

import kotlin.jvm.functions.Function1;

public final class f0_2 implements Function1 {
    public final int a;

    public f0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return BorderKt.b((ContentDrawScope) obj);
            case 1:
                return WindowInsetsPadding_androidKt.l((WindowInsetsHolder) obj);
            case 2:
                // Case 2 passes the argument on uncast, so SaversKt.T receives whatever object was
                // given.
                return SaversKt.T(obj);
            // Every mode other than 0, 1 and 2 reaches this case.
            default:
                return LinkButtonKt.f((SemanticsPropertyReceiver) obj);
        }
    }
}
