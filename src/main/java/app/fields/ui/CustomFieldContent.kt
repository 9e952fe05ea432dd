/*
 * Holds the twelve values needed to draw one custom field so that field can be composed later by
 * calling the object. Invoking it forwards every stored value unchanged to CustomFieldInput.
 * Nothing is transformed or checked here.
 */
package app.fields.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.core.custommodules.model.FieldValue
import app.customfield.event.CustomFieldEvent
import app.customfield.model.CustomFieldDetail

class CustomFieldContent(
    private val customFieldDetail: CustomFieldDetail,
    private val fieldValue: FieldValue?,
    private val isReadOnly: Boolean,
    private val displayText: String?,
    private val onEvent: (CustomFieldEvent) -> Unit,
    private val marginModifier: Boolean,
    private val onLookupFieldClick: (String?) -> Unit,
    private val onDropDownFieldClick: (String?) -> Unit,
    private val onMultiSelectFieldClick: (Int?) -> Unit,
    private val onTimeFieldClick: (Int?) -> Unit,
    private val isVisible: Boolean,
    private val options: List<CustomFieldOption>
) {
    @Composable
    operator fun invoke() {
        // The callbacks pass through as they are, so clicks on lookup, dropdown, multi-select and
        // time fields reach whoever built this object.
        CustomFieldInput(
            customFieldDetail = customFieldDetail,
            fieldValue = fieldValue,
            isReadOnly = isReadOnly,
            displayText = displayText,
            onEvent = onEvent,
            marginModifier = marginModifier,
            onLookupFieldClick = onLookupFieldClick,
            onDropDownFieldClick = onDropDownFieldClick,
            onMultiSelectFieldClick = onMultiSelectFieldClick,
            onTimeFieldClick = onTimeFieldClick,
            isVisible = isVisible,
            options = options
        )
    }
}
