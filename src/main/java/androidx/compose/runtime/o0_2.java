/*
 * Binds a target to one of two three-argument helpers by id: id 0 calls MovableContentKt.f with a
 * Function5 target, a Triple carrying the first argument, a Composer and an Integer; any other id
 * calls AnnotatedStringKt.c with a LocaleList target, a String and two Integers.
 */
package androidx.compose.runtime;

import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class o0_2 implements Function3 {
    // Selects which of the merged bodies runs.
    public final int a;
    public final Object b;

    public o0_2(Object target, int id) {
        a = id;
        b = target;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.a) {
            case 0:
                return MovableContentKt.f((Function5) this.b, (Triple) first, (Composer) second, (Integer) third);
            default:
                return AnnotatedStringKt.c((LocaleList) this.b, (String) first, (Integer) second, (Integer) third);
        }
    }
}
