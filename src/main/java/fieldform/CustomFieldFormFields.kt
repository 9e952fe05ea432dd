/*
 * Draws one labelled input for each column field of the form's table field. Values and validation
 * errors are read from the providers on each composition. A field's shown text is picked from its
 * FieldValue by kind. Lookup and date fields are tappable texts that call onLookupClick or
 * onDateTimeClick with FieldClickParams in the TABLE context. Every other type is a text field
 * whose edits go through FieldChangeListener to onEvent. An error message from the validation
 * state, looked up by api name, can appear under any field.
 */
package fieldform

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.compose.singletons.FieldChangeListener
import app.customfield.event.CustomFieldEvent
import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldClickParams
import app.customfield.model.FormUiState
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.zsm.R

/**
 * The fields of the table row form: one input for each column of the form's table. Lookup fields
 * open their picker on a tap, date fields their date picker; other fields are typed in.
 */
@Composable
fun CustomFieldFormFields(
    formState: FormUiState,
    valuesProvider: () -> CustomFieldValuesState,
    validationStateProvider: () -> CustomModuleFieldValidationState,
    onEvent: (CustomFieldEvent, FieldContext?) -> Unit,
    onLookupRemove: (FieldClickParams) -> Unit,
    onLookupClick: (FieldClickParams) -> Unit,
    onDateTimeClick: (FieldClickParams) -> Unit,
    @Suppress("UNUSED_PARAMETER") changedFlagsProvider: () -> Set<String>,
    @Suppress("UNUSED_PARAMETER") regularValuesProvider: () -> CustomFieldValuesState,
    @Suppress("UNUSED_PARAMETER") fields: List<CustomFieldDetail>,
) {
    // Each provider is called once here, so the whole form draws from one snapshot of values and
    // errors.
    val values = valuesProvider()
    val errors = validationStateProvider()
    // If there is no table field, or it has no columns, nothing is drawn. Columns without an api
    // name are skipped, because every value, error and callback is keyed by it.
    formState.tableField()?.columnFields().orEmpty().forEach { field ->
        val apiName = field.apiName ?: return@forEach
        // One params object serves both picking and removing. The TABLE context marks the field as
        // part of a table row for the handlers.
        val params = FieldClickParams(
            fieldId = apiName,
            fieldName = field.label,
            fieldMetadata = field,
            fieldContext = FieldContext.TABLE,
            displayName = field.label,
        )
        // Text values prefer their formatted form. For example, value "1000" with formattedValue
        // "1,000.00" shows "1,000.00", and with a null formattedValue it shows "1000".
        val shown = when (val value = values[apiName]) {
            is FieldValue.LookupValue -> value.value
            is FieldValue.ExternalLookupValue -> value.value
            is FieldValue.DateTimeValue -> value.dateTime.orEmpty()
            is FieldValue.TextValue -> value.formattedValue ?: value.value.orEmpty()
            is FieldValue.AttachmentValue -> value.value
            // A field with no value yet shows as empty, so the placeholder branches below take
            // over.
            null -> ""
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_core_16dp),
                    vertical = dimensionResource(R.dimen.zf_core_8dp)
                )
        ) {
            // A field without a label gets an empty label line rather than none.
            Text(text = field.label.orEmpty(), style = MaterialTheme.typography.labelMedium)
            // fromValue can return null for an unknown type; such a field falls to the else branch
            // and is edited as a STRING text field.
            when (CustomFieldDataType.fromValue(field.dataType)) {
                // All three lookup kinds share one row: a tappable value, plus a remove button.
                CustomFieldDataType.LOOKUP, CustomFieldDataType.MULTISELECT_LOOKUP, CustomFieldDataType.EXTERNAL_LOOKUP ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The placeholder shows while the value is empty, and a tap anywhere on
                        // the text opens the picker.
                        Text(
                            text = shown.ifEmpty { field.placeholder.orEmpty() },
                            modifier = Modifier
                                .weight(1f)
                                .clickable { onLookupClick(params) }
                                .padding(vertical = dimensionResource(R.dimen.zf_core_10dp))
                        )
                        // Remove is offered only once a value is shown, so an empty lookup cannot
                        // be cleared again.
                        if (shown.isNotEmpty()) {
                            TextButton(onClick = { onLookupRemove(params) }) {
                                Text(text = stringResource(R.string.zf_core_remove))
                            }
                        }
                    }
                // Date and date-time fields share one tappable text; neither can be typed into.
                CustomFieldDataType.DATE, CustomFieldDataType.DATETIME ->
                    Text(
                        text = shown.ifEmpty { field.placeholder.orEmpty() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Both DATE and DATETIME pass suboptionId "date", so the handler
                                // gets the field's type from fieldMetadata rather than from this
                                // id.
                                onDateTimeClick(params.copy(suboptionId = "date"))
                            }
                            .padding(vertical = dimensionResource(R.dimen.zf_core_10dp))
                    )
                else ->
                    OutlinedTextField(
                        value = shown,
                        onValueChange = FieldChangeListener(onEvent, apiName, CustomFieldDataType.fromValue(field.dataType) ?: CustomFieldDataType.STRING),
                        placeholder = { Text(text = field.placeholder.orEmpty()) },
                        isError = errors.hasError(apiName),
                        modifier = Modifier.fillMaxWidth()
                    )
            }
            // The message is drawn under every kind of field, but only the typed text field also
            // gets its error outline through isError.
            errors[apiName]?.let { message ->
                Text(
                    text = message,
                    color = colorResource(R.color.zf_core_negative_actions_red),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
