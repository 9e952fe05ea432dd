/*
 * Draws one tab label in a column and chooses its style by comparing the tab's own index with the
 * selected index.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.u6
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R
import od.DimensionResolver

@Composable
fun ColumnScope.TabLabel(expectedIndex: Int, currentIndex: Int, label: String) {
    // The selected tab gets the larger 20sp title text in the primary theme colour, then returns
    // early so the body text is not drawn as well.
    if (expectedIndex == currentIndex) {
        ComponentText.TitleText(
            modifier = Modifier.Companion
                .padding(
                    vertical = dimensionResource(R.dimen.zf_size_13dp),
                )
                .graphicsLayer(u6(3)),
            text = label,
            color = colorResource(R.color.primary_theme_color),
            fontSize = DimensionResolver.textUnitResource(R.dimen.zf_size_20sp)
        )
        return
    }
    // Tabs that are not selected use 16sp body text with a 21sp line height and the same vertical
    // padding, so the label's height changes little when the selection changes.
    ComponentText.BodyText(
        text = label,
        modifier = Modifier.Companion.padding(
            vertical = dimensionResource(R.dimen.zf_size_13dp)
        ),
        fontSize = DimensionResolver.textUnitResource(R.dimen.zf_size_16sp),
        lineHeight = DimensionResolver.textUnitResource(R.dimen.zf_dimen_21sp)
    )
}
