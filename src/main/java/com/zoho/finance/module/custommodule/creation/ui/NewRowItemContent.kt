/*
 * Draws one lazy-list item: a bordered, clickable "new row" button, and below it a red validation
 * message when the shared row-error state has an entry for this item's key. The class is itself a
 * composable function of LazyItemScope, so an instance can be passed wherever item content is
 * expected. Each call reads rowErrors, so a change to that State recomposes the item. A click
 * passes rowKey and materialState to viewModel.addNewRow. The item also stores a scroll requester
 * under rowKey in a composition-local registry, so code holding that registry can scroll this item
 * into view by key.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.fj_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.lookup.RowValidationState
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.finance.core.ui.components.SpResources.dimenToSp
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.zsm.R
import table.ColumnInfo

// Content of the lazy list item that adds a new row, with the row's validation error below it
class NewRowItemContent(
    val rowErrors: State<Map<String, RowValidationState>>,
    val rowKey: String,
    val columnInfo: ColumnInfo,
    val viewModel: CustomFieldCreationViewModel,
    val materialState: fj_2
): @Composable (
        LazyItemScope,
    ) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // Reading value during composition subscribes this item to rowErrors; when the map has no
        // entry for rowKey the lookup gives null and no error text is drawn.
        val rowError = rowErrors.value[rowKey]
        
        // Create and register a BringIntoViewRequester for this row item.
        val bringIntoViewRequester = remember(rowKey) { BringIntoViewRequester() }
        // The registry comes from a composition local, so whichever ancestor provides it owns
        // every requester stored here.
        val bringIntoViewRequesters = LocalBringIntoViewRequesters.current
        // This assignment runs on every recomposition and overwrites any requester already stored
        // under the same key; nothing here ever removes the entry.
        bringIntoViewRequesters[rowKey] = bringIntoViewRequester

        // The requester is attached to the outer Column, so scrolling into view covers both the
        // button and the error text below it.
        Column(modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester)
            .padding(
                horizontal = dimensionResource(R.dimen.zf_core_12dp),
                vertical = dimensionResource(R.dimen.zf_core_10dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Clip comes after the border and before clickable, so the click ripple stays inside
            // the same 12dp rounded shape. Padding comes last, so it lies inside the clickable
            // area and the whole padded box responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = dimensionResource(R.dimen.zf_core_1dp),
                        color = colorResource(R.color.zf_cm_add_line_btn_border_color),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_12dp))
                    )
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_12dp)))
                    .clickable {
                        // The click only forwards to the view model; this class never changes
                        // rowErrors itself.
                        viewModel.addNewRow(rowKey, materialState)
                    }
                    .padding(dimensionResource(R.dimen.zf_core_15dp)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                //Plus Icon
                IconImage(
                    drawableRes = R.drawable.ic_zf_add_line_item_plus_icon,
                    modifier = Modifier.padding(
                        top = 0.dp,
                        bottom = 0.dp,
                        start = 0.dp,
                        end = dimensionResource(R.dimen.zf_core_6dp)
                    ),
                    contentDescription = stringResource(R.string.zf_core_add_line_item)
                )

                // The label reuses the border colour so the text matches the outline.
                TextComposables(
                    text = stringResource(R.string.zf_core_new_row),
                    color = colorResource(R.color.zf_cm_add_line_btn_border_color),
                    textSize = dimenToSp(R.dimen.zf_core_text_16sp)
                )
            }

            if (rowError != null) {
                // Used as an expression, this when must be exhaustive, so these three branches
                // cover every RowValidationState the compiler knows of; a new case there would
                // need a branch here.
                TextComposables(
                    text = when (rowError) {
                        is RowValidationState.MandatoryError -> stringResource(R.string.zb_cm_table_mandatory_error)
                        is RowValidationState.ColumnMandatoryError -> {
                            // A null column name becomes an empty string, so the format argument
                            // is never null; the message then shows an empty slot where the name
                            // would go.
                            val columnName = columnInfo.columnName ?: ""
                            stringResource(R.string.zb_cm_table_column_mandatory_error, columnName)
                            }
                        is RowValidationState.RowIncompleteError -> {
                            // Both column-based messages take the name from the constructor's
                            // columnInfo, not from the error value, so they always name that one
                            // column.
                            val columnName = columnInfo.columnName ?: ""
                            stringResource(R.string.zb_cm_table_row_incomplete_error, columnName)
                        }
                    },
                    color = colorResource(R.color.zf_core_negative_actions_red),
                    textSize = dimenToSp(R.dimen.zf_core_text_13sp),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_core_5dp)),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
