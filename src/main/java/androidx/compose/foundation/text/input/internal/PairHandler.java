/*
 * Two-argument function whose kind picks the callback and so fixes the types required of the
 * target and both arguments. Kind 0 passes a ClipEntry and ClipMetadata with the captured
 * TextFieldDecoratorModifierNode to that class's static b.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper;

import kotlin.jvm.functions.Function2;

public final class PairHandler implements Function2 {
    public final int kind;

    public final Object target;

    public PairHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every nonzero kind takes the default path, passing the captured PaymentMethodMetadata
        // with a Boolean and a String to DefaultEmbeddedWalletsHelper.b; a mismatched target or
        // argument throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                final TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) this.target;
                return TextFieldDecoratorModifierNode.b(textFieldDecoratorModifierNode, (ClipEntry) object, (ClipMetadata) object2);
            default:
                final PaymentMethodMetadata paymentMethodMetadata = (PaymentMethodMetadata) this.target;
                return DefaultEmbeddedWalletsHelper.b(paymentMethodMetadata, (Boolean) object, (String) object2);
        }
    }
}
