package com.zoho.finance.module.custommodule.creation.ui

import android.view.View
import app.customfield.model.FieldClickParams
import app.customfield.model.FieldDetails
import app.customfield.model.FieldSelectionEvent
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A tap on a lookup field: kind 0 opens the lookup's picker (the record form's; the table row form
 * opens its picker through ButtonContent), kind 1 removes the picked record.
 */
class FieldClickHandler(
    private val kind: Int,
    private val fieldValuesProvider: () -> CustomFieldValuesState,
    private val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) : (FieldClickParams) -> Unit {
    override fun invoke(clickParams: FieldClickParams) {
        if (kind == 0) {
            LookupFieldClickHandler(fieldValuesProvider, onFieldSelectionEvent).invoke(clickParams)
        } else {
            onFieldSelectionEvent(
                FieldSelectionEvent.LookupValueRemoved(
                    FieldDetails(
                        rowId = clickParams.rowId.orEmpty(),
                        fieldId = clickParams.fieldId.orEmpty(),
                        fieldName = clickParams.fieldName.orEmpty(),
                        fieldMetadata = clickParams.fieldMetadata,
                        fieldContext = clickParams.fieldContext,
                    )
                )
            )
        }
    }
}

/**
 * Fills the table row form: the row it opened with (loaded by the row's tap, empty for a new row)
 * becomes the form's saved values and its starting values.
 */
fun prefillTableRowForm(
    model: CustomFieldCreationViewModel,
    @Suppress("UNUSED_PARAMETER") view: View,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    initialValues: MutableMap<Any, Any?>,
) {
    initialValues.clear()
    initialValues.putAll(model.prefillTableRow())
}

/** An event of the external lookup's picker: a picked record is added to the chosen ones. */
fun externalLookupSelected(model: CustomFieldCreationViewModel, it: FieldSelectionEvent) {
    if (it is FieldSelectionEvent.OnLookupItemSelected) model.onExternalLookupSelected(it.item) else model.onFieldValueSelected(it)
}

/** An event of the popup (multi-record) lookup's picker: a picked record is added or removed. */
fun popupLookupSelected(model: CustomFieldCreationViewModel, it: FieldSelectionEvent) {
    if (it is FieldSelectionEvent.OnLookupItemSelected) model.onPopupLookupSelected(it.item) else model.onFieldValueSelected(it)
}

/** An event of a lookup's picker: a picked record becomes the field's value. */
fun lookupSelected(model: CustomFieldCreationViewModel, it: FieldSelectionEvent) = model.onFieldValueSelected(it)

/** An event of an option picker of the table row form. */
fun fieldSelected(model: CustomFieldCreationViewModel, it: FieldSelectionEvent) = model.onFieldValueSelected(it)
