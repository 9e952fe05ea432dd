/*
 * Dispatches on the selector to run a captured action, evaluate a captured state or reset a
 * captured flag. The generic casts are unchecked at runtime, so a wrong element type only fails
 * later, when the value is read.
 */
package androidx.window.embedding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.finance.module.task.creation.ui.ActionInvoker
import state.OrientationType

// Runs the action chosen by [selector] on the captured value.
public class SaveAlertStateFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.A(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            1 -> {
                with(captured as ActionInvoker) {
                    invoke()
                    return@with Unit
                }
            }
            2 -> {
                with(captured as State<OrientationType>) {
                    // Yields true only when the state is loaded and its item list is empty. For
                    // example, loaded with zero items gives true, while not yet loaded gives false
                    // whatever the list holds. The value is read fresh on each call.
                    value.isLoaded && value.data.items.isEmpty()
                }
            }
            else -> {
                with(captured as MutableState<Boolean>) {
                    value = false
                    return@with Unit
                }
            }
        }
}
