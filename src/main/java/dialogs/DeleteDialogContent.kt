/*
 * Re-invokes DeleteAlertCard with the captured message, showAlert and action, passing on whichever
 * composer it is called with.
 */
package dialogs

import androidx.compose.material3.n4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import coil3.n_2

class DeleteDialogContent(
    val message: String,
    val showAlert: MutableState<Boolean>,
    val action: n_2,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        n4_2.b(p2, message, "\$message", "Delete", "\$actionText")
        // The captured flags get their lowest bit set before updateChangedFlags prepares them for
        // the call.
        ExpenseLineItemViewModel.DeleteAlertCard(
            message,
            showAlert,
            action,
            p1,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        )
    }
}
