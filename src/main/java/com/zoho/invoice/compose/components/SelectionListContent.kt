/*
 * Draws the body of a selection card: the current choice with a drop-down arrow, and a menu of
 * items that opens on a tap. Three MutableState objects owned by the caller carry the shared
 * state: the menu's open flag, the row's measured size and the selected text. Because the caller
 * owns them, the menu width and the shown choice survive each recomposition of this content. A
 * pick writes the new text, then closes the menu, then calls onItemSelected, in that order. invoke
 * lets the class serve as a card's ColumnScope content by handing the scope, composer and change
 * flags to the stored composable lambda.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.toSize
import com.zoho.zsm.R

/**
 * The card content of FormComponentsKt.SelectionList: the selected item with a drop-down arrow; a tap opens
 * the list ([isAlertVisible]) as wide as the card ([size], measured here), and picking an item stores it in
 * [selectedItem], closes the list and hands it to [onItemSelected].
 */
class SelectionListContent(
    private val isAlertVisible: MutableState<Boolean>,
    private val size: MutableState<Size>,
    private val selectedIndex: Int,
    private val selectedItem: MutableState<String>,
    private val items: List<String>,
    private val onItemSelected: (String) -> Unit,
) : Function3<ColumnScope, Composer?, Int, Unit> {

    /**
     * The composable body is kept as a field so that invoke can call it through its (ColumnScope,
     * Composer, Int) form.
     */
    private val content: @Composable (ColumnScope) -> Unit = {
        Box {
            // After each layout, onGloballyPositioned writes the row's pixel size into size, and
            // the menu below reads it to match the card's width. Until the first layout, the menu
            // sees whatever size the caller started with.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { size.value = it.size.toSize() }
                    .clickable { isAlertVisible.value = true }
                    .padding(dimensionResource(R.dimen.zf_size_12dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = selectedItem.value, modifier = Modifier.weight(1f))
                Icon(painter = painterResource(R.drawable.ic_zf_arrow_drop_down), contentDescription = null)
            }
            // Converts the measured pixel width to dp for the menu. For example, 720 px at density
            // 2.0 gives 360.dp, and a size still at zero gives 0.dp.
            val width = with(LocalDensity.current) { size.value.width.toDp() }
            DropdownMenu(
                expanded = isAlertVisible.value,
                onDismissRequest = { isAlertVisible.value = false },
                modifier = Modifier.width(width),
            ) {
                // Items appear in list order. Duplicate strings show as separate entries, and
                // picking either one stores the same text.
                items.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(text = item) },
                        onClick = {
                            selectedItem.value = item
                            isAlertVisible.value = false
                            onItemSelected(item)
                        },
                    )
                }
            }
        }
    }

    /**
     * The cast works because a composable lambda with one ColumnScope parameter is invoked as
     * (ColumnScope, Composer, Int).
     */
    override fun invoke(scope: ColumnScope, composer: Composer?, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (ColumnScope, Composer?, Int) -> Unit).invoke(scope, composer, changed)
    }
}
