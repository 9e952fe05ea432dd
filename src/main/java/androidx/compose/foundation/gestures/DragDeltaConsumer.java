package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

/**
 * Binds a ScrollingLogic and a NestedScrollScope. For each DragEvent.DragDelta passed in, it
 * forwards the scope, the logic and the delta, in that order, to the drag lambda's a method.
 */
public final /* synthetic */ class DragDeltaConsumer implements Function1 {
    public final /* synthetic */ NestedScrollScope nestedScrollScope;
    public final /* synthetic */ ScrollingLogic scrollingLogic;

    /**
     * Takes the logic first, but invoke passes the scope first, so the parameter order here
     * differs from the call order below.
     */
    public /* synthetic */ DragDeltaConsumer(ScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope) {
        this.nestedScrollScope = nestedScrollScope;
        this.scrollingLogic = scrollingLogic;
    }

    @Override
    public final Object invoke(Object obj) {
        return ScrollableNode$drag$2$1.a(this.nestedScrollScope, this.scrollingLogic, (DragEvent.DragDelta) obj);
    }
}
