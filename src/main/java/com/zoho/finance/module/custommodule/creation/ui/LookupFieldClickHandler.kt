/*
 * Turns a click on a lookup field into a FieldSelectionEvent2 for onFieldSelectionEvent. It reads
 * the values from fieldValuesProvider at click time and uses the id of a lookup or external lookup
 * value as initialValue. The remaining lookup settings come from the click parameters through
 * LookupParamsMapper. It mirrors the table branch of ButtonContent except for the field source.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import app.customfield.model.FieldClickParams
import app.customfield.model.FieldDetails
import app.customfield.model.FieldSelectionEvent
import lookup.LookupParamsMapper
import kotlin.Unit

class LookupFieldClickHandler(
    private val fieldValuesProvider: () -> CustomFieldValuesState,
    private val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit
) : (FieldClickParams) -> Unit
{

    //region Handle Field Selection Event
    override fun invoke(clickParams: FieldClickParams) {

        val currentValues = fieldValuesProvider()
        val fieldValue = currentValues.values[clickParams.fieldId]
        // No value for the field id, or a value of any other kind, gives a null initialValue.
        val displayValue = when (fieldValue) {
            is FieldValue.LookupValue -> fieldValue.id
            is FieldValue.ExternalLookupValue -> fieldValue.id
            else -> null
        }
        val lookupParams = LookupParamsMapper.toLookupParams(clickParams)

        // FieldDetails gets no fieldSource argument here, so the FieldDetails default applies,
        // unlike the TABLE source set for table clicks. Null row id, field id and field name
        // become empty strings, and displayName passes through unchanged.
        onFieldSelectionEvent(
            FieldSelectionEvent.FieldSelectionEvent2(
                fieldDetails = FieldDetails(
                    rowId = clickParams.rowId.orEmpty(),
                    fieldId = clickParams.fieldId.orEmpty(),
                    fieldName = clickParams.fieldName.orEmpty(),
                    fieldMetadata = clickParams.fieldMetadata,
                    fieldContext = clickParams.fieldContext
                ),
                moduleName = lookupParams.moduleName,
                isExternal = lookupParams.isExternal,
                displayName = clickParams.displayName,
                initialValue = displayValue,
                labelField = lookupParams.labelField,
                valueField = lookupParams.valueField,
                searchField = lookupParams.searchField,
                sortField = lookupParams.sortField,
                filterField = lookupParams.filterField,
                allowAdd = lookupParams.allowAdd
            )
        )
    }
    //endregion

}
