/*
 * One-argument function holding two captured objects whose types depend on kind. Kind 0 treats
 * them as a CoreTextFieldSemanticsModifierNode and a SemanticsPropertyReceiver and, with the
 * AnnotatedString argument, calls that node class's static b. Every other kind treats them as two
 * Compose State objects and, with a DrawScope argument, calls RadioButtonKt.a.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class SemanticsTextMapper implements Function1 {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Unlike the single-target classes nearby, kind comes first in this constructor, followed by
     * first and second.
     */
    public SemanticsTextMapper(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                final CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = (CoreTextFieldSemanticsModifierNode) this.first;
                final SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) this.second;
                return CoreTextFieldSemanticsModifierNode.b(coreTextFieldSemanticsModifierNode, semanticsPropertyReceiver, (AnnotatedString) object);
            default:
                // first and second keep their order when passed on, so swapping them at
                // construction swaps the two State arguments.
                final State state = (State) this.first;
                final State state2 = (State) this.second;
                return RadioButtonKt.a(state, state2, (DrawScope) object);
        }
    }
}
