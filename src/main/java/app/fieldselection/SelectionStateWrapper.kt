/*
 * Wraps a field selection state and its event callback, and composes FieldSelectionField with
 * them, passed by position, when invoked.
 */
package app.fieldselection

import androidx.compose.runtime.Composable
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState

internal class SelectionStateWrapper(
    val selectionState: FieldSelectionState,
    val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        FieldSelectionField(
            selectionState,
            onFieldSelectionEvent
        )
    }
}
