/*
 * Holds a field selection state and its event callback, and renders FieldSelectionField with them
 * when invoked, so the pair can be passed around and composed later as one value.
 */
package app.fieldselection

import androidx.compose.runtime.Composable
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState

internal class FieldSelectionWrapper(val selectionState: FieldSelectionState, val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit) {
    @Composable
    operator fun invoke() {
        FieldSelectionField(selectionState = selectionState, onFieldSelectionEvent = onFieldSelectionEvent)
    }
}
