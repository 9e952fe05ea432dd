/*
 * Renders a multi-select custom field from a CustomFieldMultiSelectState. It maps the selected
 * options to chips and hands them to LabeledMultiSelectField, along with the state's label,
 * placeholder, error and click handler. Data flows one way, from the state into the field.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

/**
 * Multi-select custom field built from [customFieldMultiSelectState]; the selected options
 * are shown as chips.
 */
@Composable
fun CustomFieldMultiSelect(
    customFieldMultiSelectState: CustomFieldMultiSelectState
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // A null id or label becomes an empty string, so two options that both lack an id produce
    // chips sharing the id "".
    val chipItems = customFieldMultiSelectState.selectedOptions.map { option ->
        ChipItem(
            id = option.id ?: "",
            label = option.label ?: ""
        )
    }

    val cornerRadius = dimensionResource(R.dimen.zf_core_10dp)
    val padding = dimensionResource(R.dimen.zf_core_12dp)
    val shape = RoundedCornerShape(cornerRadius)

    // Rebuilt on each composition from the current keyboard controller, focus manager and state.
    val clearFocus = ClearFocusAction(
        keyboardController = keyboardController,
        focusManager = focusManager,
        customFieldMultiSelectState = customFieldMultiSelectState
    )

    // The click lambda reads onMultiSelectClick only when tapped. The error text is passed only
    // while hasError is true, so an errorMessage set without hasError stays hidden.
    LabeledMultiSelectField(
        label = customFieldMultiSelectState.label,
        isMandatory = customFieldMultiSelectState.isMandatory,
        placeholder = customFieldMultiSelectState.placeholder,
        chips = chipItems,
        shape = shape,
        onClearFocus = clearFocus,
        onClick = { customFieldMultiSelectState.onMultiSelectClick.invoke() },
        errorMessage = if (customFieldMultiSelectState.hasError) customFieldMultiSelectState.errorMessage else null,
        contentPadding = PaddingValues(
            start = padding,
            end = padding,
            top = padding,
            bottom = padding
        ),
        trailingIconContent = customFieldMultiSelectState.trailingLabelContent
    )
}
