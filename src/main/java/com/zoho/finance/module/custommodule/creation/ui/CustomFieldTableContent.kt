/*
 * Exposes table field rendering as a composable that forwards the table's details, its row values
 * (one string-keyed map per row), the row action callbacks, the aggregate value state and the
 * event sink to CustomFieldContent.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.material.z4_2
import androidx.compose.material3.fj_2
import androidx.compose.runtime.Composable
import app.customfield.model.CustomFieldDetail
import app.fields.ui.FieldActionHandler
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState

@Composable
fun CustomFieldTableContent(
    tableFieldDetails: CustomFieldDetail,
    cmTableFieldValues: List<Map<String, Any?>>,
    onAddLineItemClick: fj_2,
    onPrepareNewTableRow: z4_2,
    onEditTableRow: FieldActionHandler,
    onCloneTableRow: (Int) -> Unit,
    onRemoveTableRow: (Int) -> Unit,
    onReorderTableRow: (Int, Int) -> Unit,
    aggregateFieldValuesState: CustomFieldValuesState,
    aggregateFormulaLoadingFieldsProvider: () -> Set<String>,
    onEvent: (Any?) -> Unit
) {
    // Arguments are passed by position, so their order here must keep matching
    // CustomFieldContent's parameter order.
    CustomFieldContent(
        tableFieldDetails,
        cmTableFieldValues,
        onAddLineItemClick,
        onPrepareNewTableRow,
        onEditTableRow,
        onCloneTableRow,
        onRemoveTableRow,
        onReorderTableRow,
        aggregateFieldValuesState,
        aggregateFormulaLoadingFieldsProvider,
        onEvent
    )
}
