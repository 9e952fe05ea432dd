/*
 * Holds the dropdown field's inputs: label, selection, error and mandatory flags, the styling
 * inputs, and the callbacks that report taps back to the caller.
 */
package app.ui.datepicker

import androidx.compose.runtime.Composable
import app.customfield.model.DropDownOption

data class CustomFieldDropDownState(
    val label: String,
    val options: List<DropDownOption>,
    val selectedOption: DropDownOption?,
    val onOptionSelected: (DropDownOption) -> Unit,
    val onDropdownClick: () -> Unit,
    val hasError: Boolean,
    val errorMessage: String?,
    val isMandatory: Boolean,
    val placeholder: String,
    val isEnabled: Boolean = true,
    val trailingLabelContent: (@Composable () -> Unit)? = null,
    val optionStyle: String?,
    val isColorCodeSupported: Boolean?
)
