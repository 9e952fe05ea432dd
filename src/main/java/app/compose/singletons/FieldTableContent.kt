/*
 * Bundles the thirteen inputs of FieldTable into one object. Its composable invoke renders the
 * table with those inputs, passed in the same order.
 */
package app.compose.singletons

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.customfield.event.CustomFieldEvent
import app.customfield.model.FieldValue2
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import com.zoho.finance.core.custommodules.viewmodel.FieldContext

class FieldTableContent(
    private val tableField: FieldValue2,
    private val fieldApiName: String,
    private val enabled: Boolean,
    private val focusManager: FocusManager,
    private val onEvent: (CustomFieldEvent, FieldContext) -> Unit,
    private val onDropDownFieldClick: (FieldValue2) -> Unit,
    private val onLookupFieldClick: (FieldValue2) -> Unit,
    private val onTimeFieldClick: (FieldValue2) -> Unit,
    private val formulaLoadingFieldsProvider: () -> Set<String>,
    private val tableFieldValuesProvider: () -> CustomFieldValuesState,
    private val tableValidationStateProvider: () -> CustomModuleFieldValidationState,
    private val tableFieldLoadingProvider: (() -> Boolean)?,
    private val fields: List<FieldValue2>?
) {
    /**
     * Arguments are positional, and the three click handlers share one type. Reordering them here
     * or in FieldTable would still compile but would swap dropdown, lookup and time behaviour.
     */
    @Composable
    operator fun invoke() = FieldTable(
        tableField,
        fieldApiName,
        enabled,
        focusManager,
        onEvent,
        onDropDownFieldClick,
        onLookupFieldClick,
        onTimeFieldClick,
        formulaLoadingFieldsProvider,
        tableFieldValuesProvider,
        tableValidationStateProvider,
        tableFieldLoadingProvider,
        fields
    )
}
