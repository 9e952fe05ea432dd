/*
 * Renders a list of chips as elevated assist chips inside a flow row. The constructor stores the
 * chip list, a nullable selection state and a text style, and `invoke` reads them later. Every
 * chip gets the same shape, colors, border and trailing remove icon, all taken from resources.
 * Only the label and the click handler are built from the individual chip.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.grid.g0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ElevatedAssistChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.zoho.zsm.R
import java.util.ArrayList

/**
 * Displays chips in a FlowRow.
 */
class ChipRowContent : @Composable FlowRowScope.() -> Unit {
    constructor(
        chips: ArrayList<ChipItem>,
        selectionState: g0_2?,
        textStyle: TextStyle
    ) {
        this.chips = chips
        this.selectionState = selectionState
        this.textStyle = textStyle
    }

    @Composable
    override fun invoke(p1: FlowRowScope) {
        // One chip is emitted per list entry, in list order, and an empty list emits nothing. Each
        // click callback is remembered with `selectionState` and the chip as keys, so it is
        // rebuilt only when one of them changes.
        chips.forEach { chip ->
            ElevatedAssistChip(
                onClick = remember(selectionState, chip) { ItemActionCallback(0, chip, selectionState) },
                label = StyledTextLambda(chip, textStyle),
                trailingIcon = RemoveIconComposables.removeIconLambda,
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)),
                colors = AssistChipDefaults.assistChipColors(
                    containerColor = colorResource(R.color.zf_core_multiselect_chip_bg),
                    labelColor = colorResource(R.color.zf_core_black),
                ),
                border = BorderStroke(
                    width = dimensionResource(R.dimen.zf_core_1dp),
                    color = colorResource(id = R.color.zf_core_more_tertiary_border_color),
                ),
            )
        }
    }

    /**
     * This is a mutable `ArrayList`, and its contents at the moment `invoke` runs decide which
     * chips appear.
     */
    val chips: ArrayList<ChipItem>
    /**
     * This value may be null. It is passed unchanged into every chip's click callback and also
     * serves as a `remember` key.
     */
    val selectionState: g0_2?
    val textStyle: TextStyle
}
