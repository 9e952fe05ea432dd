/*
 * Fills a flow row with one chip per label, followed by a box for the caller's trailing content.
 * Each chip's click is an ItemRemoveAction built on the shared bottom-sheet state and the chip's
 * label. A placeholder text appears in the box only while both the label list and the search text
 * are empty.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ElevatedAssistChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.finance.commentsandhistory.ui.ItemRemoveAction
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.SpResources.dimenToSp
import com.zoho.zsm.R

class FlowChipsContent {
    private val chipLabels: List<String>
    private val state: BottomSheetState2
    private val trailingContent: @Composable () -> Unit
    private val searchText: MutableState<String>

    constructor(
        chipLabels: List<String>,
        state: BottomSheetState2,
        trailingContent: @Composable () -> Unit,
        searchText: MutableState<String>
    ) {
        this.chipLabels = chipLabels
        this.state = state
        this.trailingContent = trailingContent
        this.searchText = searchText
    }

    /**
     * Declared on FlowRowScope so the box below can use the row's vertical align modifier.
     */
    @Composable
    fun FlowRowScope.invoke() {
        for (c in chipLabels) {
            // Every chip shares the same removeIconLambda trailing icon, shape, colours and
            // border; only the label and the click action differ.
            ElevatedAssistChip(
                onClick = ItemRemoveAction(state, 1, chipLabels, c),
                label = AddressSheetScreen(c),
                trailingIcon = removeIconLambda,
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)),
                colors = AssistChipDefaults.assistChipColors(
                    colorResource(R.color.zf_core_multiselect_chip_bg),
                    colorResource(R.color.zf_core_black)
                ),
                border = BorderStroke(
                    dimensionResource(R.dimen.zf_core_1dp),
                    colorResource(R.color.zf_core_more_tertiary_border_color)
                )
            )
        }
        // The box is centred vertically within its line and keeps at least the zf_core_60dp width,
        // even when trailingContent is narrow.
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .defaultMinSize(minWidth = dimensionResource(R.dimen.zf_core_60dp))
        ) {
            if (searchText.value.isEmpty() && chipLabels.isEmpty()) {
                CustomText(
                    "",
                    color = colorResource(R.color.zf_core_placeholder_text_color),
                    fontSize = dimenToSp(R.dimen.zf_core_text_16sp),
                    textAlign = TextAlign.Start
                )
            }
            // trailingContent is drawn on every pass, after the placeholder when that is shown, so
            // the two overlap at the box's start.
            trailingContent()
        }
    }
}
