/*
 * Shows a dropdown menu whose open flag, dismiss handler, offset and item list all come from a
 * single `CustomMoreOptionState`. Items not marked visible are dropped before rendering. Each
 * remaining item becomes a menu row with its content as text, an optional leading icon and its
 * enabled flag. Clicks go through a callback object that receives both the item and the whole
 * state.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

@Composable
fun CustomMoreOptionMenu(
    customMoreOptionState: CustomMoreOptionState,
) {
    // The two `widthIn` calls bound the menu width between the 120dp and 280dp resources. The
    // horizontal padding comes after them in the chain, so it sits inside that width.
    val menuModifier = Modifier
        .widthIn(min = dimensionResource(R.dimen.zf_core_120dp))
        .widthIn(max = dimensionResource(R.dimen.zf_core_280dp))
        .padding(horizontal = dimensionResource(R.dimen.zf_core_3dp))
    DropdownMenu(
        expanded = customMoreOptionState.expanded,
        onDismissRequest = customMoreOptionState.onDismissRequest,
        modifier = menuModifier,
        offset = customMoreOptionState.offset,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_15dp)),
        containerColor = colorResource(R.color.zf_core_white),
        shadowElevation = dimensionResource(R.dimen.zf_core_5dp),
    ) {
        // Filtering happens inside the menu content, so hidden items take no space and the
        // remaining items keep their original order.
        val visibleItems = customMoreOptionState.options.filter { it.visible }
        visibleItems.forEach { item ->
            DropdownMenuItem(
                text = item.content,
                onClick = DualCallbackInvoker(0, item, customMoreOptionState),
                leadingIcon = if (item.icon != null) {
                    { IconLambda(item).invoke(currentComposer, 0) }
                } else null,
                enabled = item.enabled,
            )
        }
    }
}
