/*
 * Passes a SemanticsPropertyReceiver to a static helper in
 * BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1 and returns its result, so
 * the helper can serve as a Function1.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class e0_2 implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        return BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.a((SemanticsPropertyReceiver) receiver);
    }
}
