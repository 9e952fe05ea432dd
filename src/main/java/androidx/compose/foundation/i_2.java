/*
 * Function1 whose int mode picks one of four unrelated targets: a TextureView handler, a text
 * saver step, section semantics or JSON builder setup.
 */
package androidx.compose.foundation;

import android.view.TextureView;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;

import com.stripe.android.uicore.elements.SectionUIKt;
import com.stripe.hcaptcha.encode.EncodeKt;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class i_2 implements Function1 {
    public final int a;

    public i_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 1:
                // Case 1 hands the argument on uncast.
                return SaversKt.c0(obj);
            case 2:
                return SectionUIKt.c((SemanticsPropertyReceiver) obj);
            // Every mode other than 0, 1 and 2 reaches this case, so the argument must be a
            // JsonBuilder.
            default:
                return EncodeKt.a((JsonBuilder) obj);
        }
    }
}
