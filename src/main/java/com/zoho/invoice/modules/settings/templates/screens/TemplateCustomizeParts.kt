/*
 * Two small composables for template customisation: a tappable round colour swatch, and a top bar
 * that is a back button titled with the template string.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.invoice.compose.components.BackButton
import com.zoho.zsm.R
import theme.ThemeColor

/** One round swatch of the theme colour picker; the selected colour gets a ring. */
@Composable
fun ColorOption(color: ThemeColor, selectedColor: ThemeColor, onColorClick: (ThemeColor) -> Unit) {
    // Colours are compared with ThemeColor's equals. Unselected swatches add an empty Modifier, so
    // they get no ring.
    val ring = if (color == selectedColor) Modifier.border(2.dp, Color.Black, CircleShape) else Modifier
    // The ring comes before clip in the chain, so clipping does not cut it off. A click reports
    // this swatch's own colour, not the selected one.
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.zf_size_30dp))
            .then(ring)
            .clip(CircleShape)
            .background(color.color)
            .clickable { onColorClick(color) }
    )
}

/** The customisation screen's top bar: back, and the screen's title. */
@Composable
fun CustomizeTopBarView(color: Color, onBackPress: () -> Unit) {
    // The given colour tints the back button, and a click goes straight to onBackPress.
    BackButton(title = stringResource(R.string.zohoinvoice_android_template), color = color, onClick = onBackPress)
}
