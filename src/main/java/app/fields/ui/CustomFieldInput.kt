/*
 * Draws one custom-module field as a labelled column and picks its input from the field's data
 * type. The current value becomes one display string, and that string drives every branch: the
 * text shown, the fallback to the placeholder, the check box state and the text field's content.
 * Typed or chosen values leave as FieldValue.TextValue through onEvent, while the picker types
 * only report the current value to a callback and leave the choosing to the caller. The text field
 * shows only what fieldValue holds, so an edit appears once the caller passes the updated value
 * back. The only local state is the dropdown's open flag.
 */
package app.fields.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.customfield.model.CustomFieldDetail
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.util.getFieldKeyToValueMap
import com.zoho.zsm.R

/**
 * The input of one field of a custom module form, by its data type: text, a check box, a choice of
 * [options], or a tap that opens the field's picker (lookup, date and time, a choice without
 * options). What is typed or chosen goes to [onEvent]; the picker taps hand the field's value to
 * the four click callbacks, and removing a lookup's value hands null to [onTimeFieldClick]. Nothing is drawn while the field is hidden ([isVisible]).
 */
@Composable
fun CustomFieldInput(
    customFieldDetail: CustomFieldDetail,
    fieldValue: FieldValue?,
    hasError: Boolean,
    errorMessage: String?,
    onEvent: (FieldValue) -> Unit,
    isSelected: Boolean,
    onLookupFieldClick: (FieldValue?) -> Unit,
    onDropDownFieldClick: (FieldValue?) -> Unit,
    onMultiSelectFieldClick: (FieldValue?) -> Unit,
    onTimeFieldClick: (FieldValue?) -> Unit,
    isVisible: Boolean,
    options: List<String>,
) {
    // The return comes before any layout and before the remember below, so a hidden field takes no
    // space and keeps no dropdown state; when it shows again, the menu starts closed.
    if (!isVisible) return
    // orEmpty turns a null result into "", so a null value and an empty value both fall back to
    // the placeholder in the branches below.
    val shown = getFieldKeyToValueMap(fieldValue).orEmpty()
    val placeholder = customFieldDetail.placeholder.orEmpty()
    val pickerModifier = Modifier
        .fillMaxWidth()
        .padding(vertical = dimensionResource(R.dimen.zf_core_10dp))
    // The border is added only while the field is selected; then(Modifier) leaves the chain
    // unchanged otherwise. Because the border comes before the padding, it wraps the padded
    // content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isSelected) Modifier.border(
                    width = dimensionResource(R.dimen.zf_core_1dp),
                    color = colorResource(R.color.zf_core_detail_section_border_color),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
                ) else Modifier
            )
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_16dp),
                vertical = dimensionResource(R.dimen.zf_core_8dp)
            )
    ) {
        Text(text = customFieldDetail.label.orEmpty(), style = MaterialTheme.typography.labelMedium)
        // Every data type not named below, including whatever fromValue yields for an unrecognised
        // string, falls to the else branch's plain text field.
        when (CustomFieldDataType.fromValue(customFieldDetail.dataType)) {
            CustomFieldDataType.LOOKUP, CustomFieldDataType.EXTERNAL_LOOKUP ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the value take the row's free width, which keeps the Remove
                    // button at the end of the row.
                    Text(
                        text = shown.ifEmpty { placeholder },
                        modifier = Modifier
                            .weight(1f)
                            .clickable { onLookupFieldClick(fieldValue) }
                            .padding(vertical = dimensionResource(R.dimen.zf_core_10dp))
                    )
                    // The Remove button appears only while some value is shown, since an empty
                    // lookup has nothing to remove.
                    if (shown.isNotEmpty()) {
                        TextButton(onClick = { onTimeFieldClick(null) }) {
                            Text(text = stringResource(R.string.zf_core_remove))
                        }
                    }
                }
            CustomFieldDataType.MULTISELECT_LOOKUP ->
                Text(
                    text = shown.ifEmpty { placeholder },
                    modifier = pickerModifier.clickable { onMultiSelectFieldClick(fieldValue) }
                )
            CustomFieldDataType.DATE, CustomFieldDataType.DATETIME ->
                Text(
                    text = shown.ifEmpty { placeholder },
                    modifier = pickerModifier.clickable { onTimeFieldClick(fieldValue) }
                )
            // The box is checked only when the shown string is exactly "true", so "True" or "1"
            // shows unchecked. A toggle sends "true" or "false" through Boolean.toString.
            CustomFieldDataType.CHECKBOX ->
                Checkbox(
                    checked = shown == "true",
                    onCheckedChange = { onEvent(FieldValue.TextValue(it.toString())) }
                )
            CustomFieldDataType.DROPDOWN, CustomFieldDataType.MULTISELECT -> {
                // remember ties the open flag to this position in the composition, so each
                // dropdown field keeps its own flag across recompositions.
                var expanded by remember { mutableStateOf(false) }
                Box {
                    Text(
                        text = shown.ifEmpty { placeholder },
                        modifier = pickerModifier.clickable {
                            // With no options, for example an empty list, the tap goes to
                            // onDropDownFieldClick with the current value. Otherwise the local
                            // menu opens, and onDropDownFieldClick is not called.
                            if (options.isEmpty()) onDropDownFieldClick(fieldValue) else expanded = true
                        }
                    )
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        // A pick first closes the menu and then sends that one option's text,
                        // which replaces the value rather than adding to it.
                        options.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(text = option) },
                                onClick = {
                                    expanded = false
                                    onEvent(FieldValue.TextValue(option))
                                }
                            )
                        }
                    }
                }
            }
            else ->
                OutlinedTextField(
                    value = shown,
                    onValueChange = { onEvent(FieldValue.TextValue(it)) },
                    placeholder = { Text(text = placeholder) },
                    isError = hasError,
                    modifier = Modifier.fillMaxWidth()
                )
        }
        // hasError on its own only marks the text field through isError; the red message line also
        // needs a non-empty errorMessage.
        if (hasError && !errorMessage.isNullOrEmpty()) {
            Text(
                text = errorMessage,
                color = colorResource(R.color.zf_core_negative_actions_red),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
