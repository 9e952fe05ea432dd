/*
 * Renders one custom field as a lazy-list item: a padded column with the field's content and, when
 * its row validation state is an incomplete-row error, a red message beneath. Edit, action, text,
 * row removal and reorder callbacks reach the view model with this field's id attached, while
 * selection events are passed through by method reference without it. Validation and value state
 * are read from State holders, so a change to either recomposes the item.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.fj_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.customfield.model.CustomFieldDetail
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.ui.components.CoreText
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.zsm.R
import app.detail.ActionHandler
import app.lookup.RowValidationState

/**
 * Holds the inputs for one field row; the row is drawn by invoking an instance inside a lazy item
 * scope.
 */
public class CustomFieldRowItem(
    val rowStates: State<Map<String, RowValidationState>>,
    val fieldId: String,
    val fieldList: CustomFieldDetail,
    val valueRows: List<Map<String, FieldValue>>,
    val fieldStyle: fj_2,
    val editableFieldIds: () -> Set<String>,
    val viewModel: CustomFieldCreationViewModel,
    val rowLabelProvider: ActionHandler,
    val fieldValuesState: State<CustomFieldValuesState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Null when this field has no validation entry, in which case no error text is shown.
        val rowState = rowStates.value[fieldId]
        val bringIntoViewRequester = LocalBringIntoViewRequesters.current
        // Keyed on fieldId, so the same requester survives recomposition and a new one is made
        // only when the id changes; the registration below runs on every recomposition and
        // overwrites the same key.
        val fieldBringIntoViewRequester = remember(fieldId) { BringIntoViewRequester() }

        // Registers this field's requester so events can scroll it into view
        bringIntoViewRequester[fieldId] = fieldBringIntoViewRequester

        // The requester modifier comes before padding, so scrolling brings the whole padded column
        // into view, not just its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(fieldBringIntoViewRequester)
                .padding(dimensionResource(R.dimen.zf_core_15dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Arguments are positional and must keep the order of CustomFieldContent's parameters;
            // the reorder lambda passes the from and to positions along with the field id.
            CustomFieldContent(
                fieldList,
                valueRows,
                fieldStyle,
                { viewModel.onFieldEditTextChanged(fieldId, it) },
                { viewModel.onFieldActionHandler(fieldId, it) },
                { viewModel.onFieldTextChanged(fieldId, it) },
                { viewModel.onRemoveTableRowAction(fieldId, it) },
                { from, to -> viewModel.onTableRowReordered(fieldId, from, to) },
                fieldValuesState.value,
                editableFieldIds,
                viewModel::onFieldSelectionEvent
            )

            // Inline error shown when the row is incomplete
            if (rowState is RowValidationState.RowIncompleteError) {
                // A null label becomes an empty string in the message, so the error still shows
                // without a row name.
                val label = rowLabelProvider.label
                CoreText(
                    text = stringResource(R.string.zb_cm_table_row_incomplete_error, label ?: ""),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_core_5dp)),
                    color = colorResource(R.color.zf_core_negative_actions_red),
                    fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_13sp),
                    textAlign = TextAlign.Start
                )
            }
        }
    }

}
