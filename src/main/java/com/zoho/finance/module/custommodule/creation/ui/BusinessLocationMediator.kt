/*
 * Draws the record form's fields from the view model's flows inside a LazyColumn, with one padded
 * box per field. Each box registers a scroll requester under the field's api name in the shared
 * map. Table fields get their rows and their aggregate values, and attachment or image fields get
 * their file section. Every other field gets an editor: its typed text goes to onCustomFieldEvent
 * and its taps go to onFieldClicked. That routes lookups and dates to their click handlers, which
 * report back through onFieldValueSelected. cloneTableRow edits the same tableRowValues flow that
 * the table reads.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.customfield.event.CustomFieldEvent
import app.customfield.model.CustomFieldDetail
import app.customfield.model.FieldClickParams
import app.fields.ui.FieldActionHandler
import app.lookup.UploadStatus
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.finance.core.ui.components.LoadingView
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.zsm.R
import kotlinx.coroutines.flow.update

/**
 * The body of the record form: a loader while the record loads, else one input for each field of
 * the module (the view model's layout), tables as their rows with the add-row button, attachment
 * and image fields as their file. Each field
 * registers its requester in [requesters] under its api name, so an error can scroll it into view;
 * [selectedFieldId] marks the field that is being picked.
 */
@Composable
internal fun BusinessLocationMediator(
    viewModel: CustomFieldCreationViewModel,
    requesters: MutableMap<String, BringIntoViewRequester>,
    uploadStatus: UploadStatus,
    selectedFieldId: MutableState<Any?>,
    listState: LazyListState,
    onAddLineItemClick: (String) -> Unit,
    innerPadding: PaddingValues,
) {
    // The view model sets Loading while the record and its fields load; saving uses Uploading, so
    // the form stays drawn while it is sent.
    if (uploadStatus is UploadStatus.Loading) {
        LoadingView(modifier = Modifier.padding(innerPadding), backgroundColor = colorResource(R.color.zf_core_white))
        return
    }
    val layout by viewModel.layoutState.collectAsStateWithLifecycle()
    val values by viewModel.fieldValues.collectAsStateWithLifecycle()
    val errors by viewModel.validationState.collectAsStateWithLifecycle()
    val tableRows by viewModel.tableRowValues.collectAsStateWithLifecycle()
    // Until the record has loaded there is no layout, so the list has no items.
    val fields = layout.details()?.fields().orEmpty()
    // Reads the flow's current value each time it is called, so a click sees the latest values
    // rather than those of the last composition; remembering it per view model keeps the same
    // lambda across recompositions.
    val valuesProvider = remember(viewModel) { { viewModel.fieldValues.value } }
    val onSelectionEvent = remember(viewModel) { viewModel::onFieldValueSelected }

    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        items(fields) { field ->
            val apiName = field.apiName.orEmpty()
            val requester = remember(apiName) { BringIntoViewRequester() }
            // Written during composition, so the map holds requesters only for fields the lazy
            // list has composed so far.
            requesters[apiName] = requester
            Box(
                Modifier.bringIntoViewRequester(requester)
                    .padding(dimensionResource(R.dimen.zf_core_8dp))
            ) {
                if (CustomFieldDataType.fromValue(field.dataType) == CustomFieldDataType.TABLE) {
                    // Null cells are dropped, so a cleared column is absent from the row handed
                    // on: {qty=2, note=null} becomes {qty=2}.
                    val rows = tableRows[apiName].orEmpty().map { row -> row.mapNotNull { (key, value) -> value?.let { key to it } }.toMap() }
                    // Only the form values of the table's aggregate fields are passed, matched by
                    // api name.
                    val aggregateNames = field.aggregates.orEmpty().mapNotNull { it.apiName }
                    // The arguments pass this table's rows, the add-row callback, a callback that
                    // makes this table the one the row form edits, and clone, remove and reorder
                    // actions bound to this table's api name.
                    CustomFieldContent(
                        field,
                        rows,
                        onAddLineItemClick,
                        { viewModel.setSelectedTable(apiName) },
                        FieldActionHandler(2, viewModel, apiName),
                        { index -> cloneTableRow(viewModel, apiName, index) },
                        RemoveTableRowAction(viewModel, apiName),
                        ReorderTableRowAction(viewModel, apiName),
                        CustomFieldValuesState(values.values.filterKeys { it in aggregateNames }),
                        {},
                        {},
                    )
                } else if (CustomFieldDataType.fromValue(field.dataType).let { it == CustomFieldDataType.ATTACHMENT || it == CustomFieldDataType.IMAGE }) {
                    // The !! holds because this branch is only reached when fromValue returned
                    // ATTACHMENT or IMAGE.
                    CustomFieldAttachmentImageSection(field, viewModel, CustomFieldDataType.fromValue(field.dataType)!!, emptyList())
                } else {
                    CustomFieldEditor(
                        fieldDetail = field,
                        fieldApiName = apiName,
                        selected = selectedFieldId.value == apiName,
                        onEvent = { value ->
                            if (value is FieldValue.TextValue) {
                                // Only text values go to the view model from here; picked values
                                // arrive through onFieldSelectionEvent instead.
                                viewModel.onCustomFieldEvent(CustomFieldEvent.ValueChanged(apiName, value.value, value.formattedValue), FieldContext.FORM)
                            }
                        },
                        onFieldSelectionEvent = { value ->
                            selectedFieldId.value = apiName
                            onFieldClicked(field, value, valuesProvider, onSelectionEvent)
                        },
                        fieldValues = { values.values },
                        fieldErrors = { errors.value },
                        options = emptyList(),
                    )
                }
            }
        }
    }
}

/**
 * A tap on a picker field: a lookup opens its records (or, from its remove button, drops the
 * picked record), a date or time field opens its picker.
 */
private fun onFieldClicked(
    field: CustomFieldDetail,
    value: FieldValue?,
    valuesProvider: () -> CustomFieldValuesState,
    onSelectionEvent: (app.customfield.model.FieldSelectionEvent) -> Unit,
) {
    val params = FieldClickParams(
        fieldId = field.apiName,
        fieldName = field.label,
        fieldMetadata = field,
        fieldContext = FieldContext.FORM,
        displayName = field.label,
    )
    when (CustomFieldDataType.fromValue(field.dataType)) {
        CustomFieldDataType.LOOKUP, CustomFieldDataType.EXTERNAL_LOOKUP, CustomFieldDataType.MULTISELECT_LOOKUP -> {
            // The remove button hands no value while the field holds one.
            val removing = value == null && valuesProvider()[field.apiName] != null
            // A lookup that holds a record and is tapped with no value sends LookupValueRemoved,
            // which the view model turns into a null value for the field.
            FieldClickHandler(if (removing) 1 else 0, valuesProvider, onSelectionEvent).invoke(params)
        }
        // Dates go out with the "date" sub-option; onFieldValueSelected opens a picker itself only
        // for the time sub-option.
        CustomFieldDataType.DATE, CustomFieldDataType.DATETIME ->
            DateTimeFieldClickHandler(valuesProvider, onSelectionEvent).invoke(params.copy(suboptionId = "date"))
        else -> Unit
    }
}

/** Adds a copy of the row at [index] of the table [tableApiName] after its last row. */
private fun cloneTableRow(viewModel: CustomFieldCreationViewModel, tableApiName: String, index: Int) {
    viewModel.tableRowValues.update { tables ->
        val rows = tables[tableApiName].orEmpty()
        // An index outside the table leaves the map unchanged; otherwise the copy goes at the end,
        // not next to its source: cloning row 0 of [A, B] gives [A, B, A].
        if (index !in rows.indices) tables else tables + (tableApiName to rows + listOf(rows[index]))
    }
}
