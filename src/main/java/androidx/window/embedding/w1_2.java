/*
 * Bridges a Consumer to a coroutine ProducerScope: each accepted value is cast to List and passed
 * with the held scope to SplitController$splitInfoList$1.b.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class w1_2 implements Consumer {
    public final ProducerScope a;

    public w1_2(ProducerScope producerScope) {
        this.a = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        SplitController$splitInfoList$1.b(this.a, (List) obj);
    }
}
