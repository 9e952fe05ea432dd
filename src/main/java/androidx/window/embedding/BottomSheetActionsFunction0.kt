/*
 * Wraps several zero-argument actions in one Function0 class. The selector is fixed at
 * construction and picks both the cast applied to captured and the work invoke does. A selector
 * paired with the wrong captured type fails with ClassCastException only when invoke runs.
 * Selectors 1 and 2 run a callable and yield Unit, and the default returns a nested view or null.
 */
package androidx.window.embedding

import androidx.compose.foundation.text.input.internal.r2_2
import app.recurring.RecurringInvoiceFragment

// Runs the action chosen by [selector] on the captured value.
public class BottomSheetActionsFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.s(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            1 -> {
                with(captured as r2_2) {
                    invoke()
                    return@with Unit
                }
            }
            2 -> {
                with(captured as () -> Unit) {
                    invoke()
                    return@with Unit
                }
            }
            else -> {
                (captured as RecurringInvoiceFragment).binding?.detailsSection?.detailsView
            }
        }
}
