/*
 * Holds everything TableFieldsContent needs and renders it when invoked with a composer, acting as
 * deferred content for a table's fields. The schema, the two event callbacks, the value providers
 * and the regular field list are fixed at construction. The providers are passed on as functions
 * rather than values, so TableFieldsContent decides when to read them.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldOptions
import app.customfield.model.FieldSelectionEvent
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Table values and regular values come through separate providers. regularFieldValuesProvider and
 * regularFields go along with the table's own providers, so table content can see the rest of the
 * form.
 */
class CustomImage(
    private val tableFieldSchema: FieldOptions,
    private val onEvent: (Any?, Any?) -> Unit,
    private val onFieldSelectionEvent: (FieldSelectionEvent) -> Unit,
    private val tableFieldValuesProvider: () -> CustomFieldValuesState,
    private val tableValidationStateProvider: () -> Any?,
    private val formulaLoadingFieldsProvider: () -> Set<String>,
    private val regularFieldValuesProvider: () -> CustomFieldValuesState,
    private val regularFields: List<CustomFieldDetail>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit>
{
    override fun invoke(
        composer: Composer,
        p1: Int
    ) {
        // p1 is unused. The stored changedFlags with bit 0 set are filtered through
        // updateChangedFlags and passed instead.
        TableFieldsContent(
            tableFieldSchema = tableFieldSchema,
            onEvent = onEvent,
            onFieldSelectionEvent = onFieldSelectionEvent,
            tableFieldValuesProvider = tableFieldValuesProvider,
            tableValidationStateProvider = tableValidationStateProvider,
            formulaLoadingFieldsProvider = formulaLoadingFieldsProvider,
            regularFieldValuesProvider = regularFieldValuesProvider,
            regularFields = regularFields,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1)
        )
    }
}
