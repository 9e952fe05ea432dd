/*
 * Holds a list of alert type options, the current selection (which may be null) and a selection
 * callback, and renders them by passing all three to showAlertTypes when invoked as a composable.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import taskmodel.ReminderSpinnerData

class AlertTypesContentLambda(
    private val alertTypes: List<ReminderSpinnerData>,
    private val selectedAlertType: String?,
    private val onAlertTypeSelected: (String, String) -> Unit
) {

    @Composable
    operator fun invoke() {

        showAlertTypes( alertTypes = alertTypes, initiallySelectedAlertType = selectedAlertType, onAlertTypeSelected = onAlertTypeSelected)
    }
}
