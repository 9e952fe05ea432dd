/*
 * Function1 that carries two captured objects next to a selector. Each invoke passes both
 * captures, followed by the call's single argument, to the delegate the selector names. The
 * captures are stored as Object and cast on every call. As a result, the constructor accepts any
 * pair, and a pair that does not match the selector fails only when invoke runs.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BringIntoViewDispatch implements Function1 {
    public final /* synthetic */ int selector;
    /**
     * Goes first to each delegate: the priority queue for 0, the SaveableStateRegistry for 1, and
     * a String otherwise.
     */
    public final /* synthetic */ Object firstCapture;
    /**
     * Goes second to each delegate: the ContentInViewNode request, the SaveableStateHolder or a
     * MutableState, matching the selector.
     */
    public final /* synthetic */ Object secondCapture;

    public /* synthetic */ BringIntoViewDispatch(int i, Object obj, Object obj2) {
        this.selector = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Here the call argument is cast to Throwable and passed last, after the queue and
                // the request it belongs with.
                return BringIntoViewRequestPriorityQueue.a((BringIntoViewRequestPriorityQueue) this.firstCapture,
                        (ContentInViewNode.Request) this.secondCapture, (Throwable) obj);
            case 1:
                return ((LazySaveableStateHolder.Companion) null)
                        .a((SaveableStateRegistry) this.firstCapture, (SaveableStateHolder) this.secondCapture, (Map) obj);
            default:
                return WideNavigationRailKt.a((String) this.firstCapture, (MutableState) this.secondCapture,
                        (SemanticsPropertyReceiver) obj);
        }
    }
}
