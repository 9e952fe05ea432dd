/*
 * The field a picks the path: 0 returns SafeActivityEmbeddingComponentProvider.V(), and any other
 * value turns an iterator into a list and passes it to b_2.a.
 */
package androidx.window.embedding;

import coil3.util.b_2;
import coil3.util.d_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

public final class j0_2 implements Function0 {
    public final int a;

    public j0_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.V();
            default: {
                Iterator iterator;
                try {
                    // The array has no elements, so toList yields an empty list; a failure while
                    // creating the iterator is rethrown as ServiceConfigurationError with the same
                    // message and cause.
                    iterator = Arrays.asList(new d_2[0]).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return b_2.a(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
        }
    }
}
