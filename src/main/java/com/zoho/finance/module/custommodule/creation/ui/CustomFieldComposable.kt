/*
 * Forwards all eight parameters to CustomFieldEditor by name and adds no state, layout or logic of
 * its own.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.OptionItem

@Composable
fun CustomFieldComposable(
    customFieldDetail: CustomFieldDetail,
    fieldApiName: String,
    selected: Boolean,
    onEvent: (FieldSelectionEvent) -> Unit,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
    fieldValuesProvider: () -> Map<String, Any?>,
    validationStateProvider: () -> Map<String, CustomFieldErrorResult>,
    options: List<OptionItem>?
) {
    // Field values and validation results arrive as provider lambdas rather than maps, so they are
    // read only when CustomFieldEditor calls the providers, not when this composable runs.
    CustomFieldEditor(
        customFieldDetail = customFieldDetail,
        fieldApiName = fieldApiName,
        selected = selected,
        onEvent = onEvent,
        onFieldSelectionEvent = onFieldSelectionEvent,
        fieldValuesProvider = fieldValuesProvider,
        validationStateProvider = validationStateProvider,
        options = options
    )
}
