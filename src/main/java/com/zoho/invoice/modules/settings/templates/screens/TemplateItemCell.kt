/*
 * Renders one color swatch in a lazy list as a 30 dp square with a thin rounded border, a 4 dp
 * inset and a rounded fill in the option's color; tapping it reports its index through
 * ColorClickAction.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.stripe.hcaptcha.b_2
import com.zoho.zsm.R
import templatecomponents.ColorOption

class TemplateItemCell(
    private val selectedItem: ColorOption?,
    private val items: ArrayList<ColorOption>,
    private val onItemClick: b_2
){
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // When selectedItem is null, the left side is null, so the primary border appears only if
        // this item's hexCode is also null; an index outside items throws.
        val borderColor: Color = if (selectedItem?.hexCode == items.get(index).hexCode) colorResource(
            id = R.color.zb_primary_title
        ) else colorResource(id = R.color.zi_template_border_color)

        // Padding comes before background, so the color fill sits 4 dp inside the 0.5 dp border
        // and leaves a visible ring.
        val boxModifier: Modifier = Modifier
            .size(dimensionResource(R.dimen.zf_size_30dp))
            .border(
                1.0f.times(0.5f).dp,
                borderColor,
                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp))
            )
            .padding(1.0f.times(4.0f).dp)
            .background(
                Color(items.get(index).color),
                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_5dp))
            )
        Box(modifier = boxModifier.clickable(onClick = ColorClickAction(onItemClick,index)))
    }
}
