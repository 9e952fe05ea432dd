package com.finance.attachments.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns a value chosen by kind: 0 gives the default attachment state, 1 gives the payment
 * element result (library internal, left out here: Unit), and any other value gives Unit.
 */
public final class ShowStateAction implements Function0 {
    public final int kind;

    public ShowStateAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProvidableCompositionLocal<AttachmentConfig> providableCompositionLocal = AttachmentLocals.LocalAttachmentsState;
                return AttachmentStateDefault.instance;
            case 1:
                // Kind 1 (the payment library's PaymentElementKt.b) is library internal and nothing
                // in the tree builds this lambda with it: left out (falls through to Unit).
            default:
                return Unit.INSTANCE;
        }
    }
}
