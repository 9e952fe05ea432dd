/*
 * A no-argument factory whose kind, fixed at construction, chooses what each invoke returns: kind
 * 0 builds a new empty LinkedHashMap, and every other kind, negatives included, builds a new
 * BottomSheetState2 with null.
 */
package app.compose.singletons;

import java.util.LinkedHashMap;

import components.BottomSheetState2;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LinkedHashMap();
            default:
                return new BottomSheetState2(null);
        }
    }
}
