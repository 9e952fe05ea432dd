package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to Long and passes it to the a method of the busyReceive job lambda class,
 * returning whatever that produces.
 */
public final /* synthetic */ class BusyReceiveMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return NonTouchScrollingLogicKt$busyReceive$2$job$1.a((Long) obj);
    }
}
