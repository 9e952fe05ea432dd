/*
 * Draws a drawable resource tinted with one color by building a tint ColorFilter and handing both
 * to IconComponents.icon.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class TintedIcon(
    val iconRes: Int,
    val tintColor: Color,
) {

    @Composable
    fun invoke() {

        // The filter is rebuilt from tintColor on each recomposition.
        val colorFilter: ColorFilter = ColorFilter.tint(tintColor)

            IconComponents.icon(
                iconRes = iconRes,
                colorFilter = colorFilter
            )

    }
}
