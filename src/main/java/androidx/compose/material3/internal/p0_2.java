/*
 * Applies ChildSemanticsNode.b to each TraversableNode it is given, so the helper can be used
 * where a Function1 is required.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class p0_2 implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object node) {
        return ChildSemanticsNode.b((TraversableNode) node);
    }
}
