/*
 * Zero-argument callback that returns Unit for every value of type. Both the 0 case and the
 * default case do nothing, so type never changes the outcome.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda implements Function0 {
    public final int type;

    public NoOpLambda(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
