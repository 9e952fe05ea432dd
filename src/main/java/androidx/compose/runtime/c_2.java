/*
 * Adapts two two-argument calls to Function2 by constructor id: id 0 calls
 * ComposableSingletons$CompositionKt.b with a Composer and an Integer, and any other id calls
 * DropdownFieldController.a.
 */
package androidx.compose.runtime;

import com.stripe.android.uicore.elements.DropdownFieldController;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {
    // Selects which of the merged bodies runs.
    public final int a;

    public c_2(int id) {
        a = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                return ComposableSingletons$CompositionKt.b((Composer) first, (Integer) second);
            default:
                // The arguments swap order here: the Boolean comes first in invoke but last in the
                // call, and unboxing a null first argument throws.
                boolean flag = (Boolean) first;
                return DropdownFieldController.a((String) second, flag);
        }
    }
}
