/*
 * A one-argument callback. Each branch casts the captured object and the argument p1 to match:
 * layout coordinates for a node, a semantics receiver for a static call, or a keyboard action
 * scope.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction

import com.stripe.android.paymentsheet.ui.GooglePayButtonKt

// Several small callbacks share this class; [branch] selects the one that runs.
class TextFieldActionFunction1(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function1<Any?, Any?> {

    /**
     * In the else branch the Boolean state is set to true before the default Done keyboard action
     * runs. That action's result is what gets returned.
     */
    public final override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            TextFieldCoreModifierNode.a(captured as TextFieldCoreModifierNode, p1 as LayoutCoordinates)
        }

        1 -> {
            GooglePayButtonKt.b(captured as Function0<Unit>, p1 as SemanticsPropertyReceiver)
        }

        else -> {
            (captured as MutableState<Boolean>).value = true
            (p1 as KeyboardActionScope).defaultKeyboardAction(ImeAction.Done)
        }
    }
}
