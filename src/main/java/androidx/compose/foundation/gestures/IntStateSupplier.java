package androidx.compose.foundation.gestures;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import coil3.network.okhttp.internal.c_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

/**
 * Zero-argument supplier with four outcomes chosen by selector. Two forward to static calls. One
 * builds a list of providers from an iterator and hands it on. The default creates a fresh integer
 * state.
 */
public final /* synthetic */ class IntStateSupplier implements Function0 {
    public final /* synthetic */ int selector;

    public /* synthetic */ IntStateSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.f();
            case 1:
                return SafeActivityEmbeddingComponentProvider.f0();
            case 2: {
                Iterator iterator;
                // Provider creation failures are reported like ServiceLoader does
                try {
                    // The array holds one instance, so the iterator yields exactly one element.
                    iterator = Arrays.asList(new coil3.util.f_2[]{new c_2()}).iterator();
                } catch (Throwable th) {
                    // The original failure becomes the cause, and its message is reused.
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // Drains the iterator through a sequence into a list before handing it on; with
                // the single-element array, that list has one entry.
                return coil3.util.b_2.a(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            default:
                // Each call creates a new state that starts at 0, so separate invokes never share
                // a state object.
                return SnapshotIntStateKt.mutableIntStateOf(0);
        }
    }
}
