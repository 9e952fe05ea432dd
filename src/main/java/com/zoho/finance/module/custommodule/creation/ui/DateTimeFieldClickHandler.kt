/*
 * Turns a click on a date-time field inside a table into a DateTimeSelection event and hands it to
 * onFieldSelectionEvent. It reads the current table values, picks up any stored date-time for the
 * clicked field as the starting value, and tags the event with the TABLE source. Only the two
 * captured functions are kept, so values are read afresh on every click.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import app.customfield.model.FieldClickParams
import app.customfield.model.FieldDetails
import app.customfield.model.FieldSelectionEvent
import customfield.FieldSubOptions
import kotlin.Unit

class DateTimeFieldClickHandler(
    private val tableFieldValuesProvider: () -> CustomFieldValuesState,
    private val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
) : (FieldClickParams) -> Unit
{

    //region Handle Date Time Field Selection Event
    override fun invoke(clickParams: FieldClickParams) {
        val currentValues = tableFieldValuesProvider()
        val fieldValue = currentValues.values[clickParams.fieldId]
        // Only a DateTimeValue supplies a starting date. A missing or differently typed value
        // leaves dateTime null.
        val displayDate = when (fieldValue) {
            is FieldValue.DateTimeValue -> fieldValue.dateTime
            else -> null
        }
        // Null row id, field id and field name become empty strings. The raw suboptionId is parsed
        // by FieldSubOptions.parse before it goes into the event.
        onFieldSelectionEvent(
            FieldSelectionEvent.DateTimeSelection(
                fieldDetails = FieldDetails(
                    rowId = clickParams.rowId.orEmpty(),
                    fieldId = clickParams.fieldId.orEmpty(),
                    fieldName = clickParams.fieldName.orEmpty(),
                    fieldContext = clickParams.fieldContext,
                    fieldSource = FieldContext.TABLE
                ),
                suboptionId = FieldSubOptions.parse(clickParams.suboptionId),
                dateTime = displayDate
            )
        )
    }
    //endregion

}
