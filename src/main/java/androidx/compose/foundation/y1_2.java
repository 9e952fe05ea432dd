/*
 * Function1 whose mode 0 sets progress semantics on a receiver and whose other modes restore a
 * value through the Compose auto saver.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class y1_2 implements Function1 {
    public final int a;

    public y1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver) obj);
            default:
                // The auto saver's restore gets the raw argument directly, with no cast.
                return SaverKt.autoSaver().restore(obj);
        }
    }
}
