/*
 * Runs one of four popup or navigation responses chosen by kind, reading payload as the type that
 * kind expects.
 */
package app.fields.ui

import app.navigation.events.CreateAccountEvent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

// The meaning of payload depends on kind.
class TableRowPopupAction(
    private val payload: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // The payload must match the kind. For example, kind 2 needs a CreateAccountEvent
        // callback, and every other number above 2 pops a NavHostController.
        when (kind) {
            0 -> (payload as MutableState<Boolean>).value = false
            1 -> (payload as () -> Unit).invoke()
            2 -> (payload as (CreateAccountEvent) -> Unit).invoke(CreateAccountEvent.BackEvent)
            else -> (payload as NavHostController).popBackStack()
        }
    }
}
