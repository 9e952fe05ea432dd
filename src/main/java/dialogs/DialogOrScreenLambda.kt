/*
 * A single lambda class restarts one of two screens, chosen by kind. Kind 0 re-invokes
 * DeleteAlertDialog, and any other value re-invokes TemplatesScreen. value, extra and callback are
 * untyped and cast in each branch, so a kind that does not match the stored arguments throws
 * ClassCastException when invoked.
 */
package dialogs

import androidx.compose.material3.n4_2
import androidx.compose.material3.NewTaskAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import coil3.n_2
import coil3.request.g
import modules.templates.screens.TemplateScreens
import templateui.TemplateUiState

class DialogOrScreenLambda(
    val value: Any?,
    val extra: Any?,
    val callback: (() -> Unit)?,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Only 0 selects the delete dialog; 1, -1 or any other kind goes to the templates screen.
        when (kind) {
            0 -> {
                val message = value as String
                val showAlert = extra as MutableState<Boolean>
                val action = callback as n_2
                // The message and the literal "Delete" go to n4_2.b before the dialog is called.
                n4_2.b(p2, message, "\$message", "Delete", "\$actionText")
                ExpenseLineItemViewModel.DeleteAlertDialog(
                    message,
                    showAlert,
                    action,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(flags or 1)
                )
            }

            else -> {
                val templateUiState = value as TemplateUiState
                val onTemplateClick = extra as g
                val onBackPress = callback as NewTaskAction
                // As in the delete branch, the captured flags get their lowest bit set before they
                // are passed on.
                TemplateScreens.TemplatesScreen(
                    templateUiState,
                    onTemplateClick,
                    onBackPress,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(flags or 1)
                )
            }
        }
    }
}
