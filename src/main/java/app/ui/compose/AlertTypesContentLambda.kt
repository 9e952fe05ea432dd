package app.ui.compose

import androidx.compose.runtime.Composable

/**
 * Wraps alert type options, the current selection and the selection callback; a null
 * selectedAlertType is passed through unchanged.
 */
class AlertTypesContentLambda(
    private val alertTypes: List<String>,
    private val selectedAlertType: String?,
    private val onAlertTypeSelected: (String, Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {

        showAlertTypes( alertTypes = alertTypes, selectedAlertType = selectedAlertType, onAlertTypeSelected = onAlertTypeSelected)
    }
}
