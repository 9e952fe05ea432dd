/*
 * Draws a pill-shaped on/off switch, and a row that pairs a text label with that switch.
 * ToggleSwitch keeps no state of its own: it takes checked from the caller and animates the track
 * colour and thumb position toward it. The caller must therefore flip its own state inside onClick
 * for the switch to move. SwitchWithLabel only lays out a label and a ToggleSwitch, filling in
 * defaults for its nullable layout arguments.
 */
package com.zoho.invoice.compose.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.work.impl.a
import com.zoho.zsm.R
import dimens.DimensionResolver

@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.primary_theme_color),
    checked: Boolean,
    onClick: () -> Unit,
) {
    // The track colour fades between the given colour (checked) and a grey (unchecked) instead of
    // jumping between them.
    val switchColor by animateColorAsState(
        targetValue = if (checked) {
            color
        } else {
            colorResource(id = R.color.zb_grey_50)
        },
        label = "Switch Colors"
    )
    // Thumb bias: 1 = end (checked), -1 = start (unchecked)
    val alignment by animateFloatAsState(
        targetValue = if (checked) {
            // This value feeds BiasAlignment.Horizontal below, so frames in between slide the
            // thumb smoothly. For example, a bias of 0f halfway through the animation puts the
            // thumb at the centre.
            1f
        } else {
            -1f
        },
        label = "Switch Animation"
    )

    // The Column is the track: fixed size, then a rounded background, then the click handler, then
    // inner padding. Because padding comes after clickable, the whole track responds to taps while
    // the thumb stays inset from the edge.
    Column(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.dp40))
            .height(dimensionResource(id = R.dimen.zb_dimen_21dp))
            .background(
                color = switchColor,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_50dp))
            )
            .a(R.dimen.zb_dimen_50dp)
            .clickable {
                onClick()
            }
            .padding(dimensionResource(id = R.dimen.dimen_2dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = BiasAlignment.Horizontal(alignment),
    ) {
        // The thumb is a white circle; its horizontal position comes only from the animated bias
        // on the enclosing Column.
        Box(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.zf_size_17dp))
                .height(dimensionResource(id = R.dimen.zf_size_17dp))
                .background(
                    shape = CircleShape,
                    color = colorResource(id = R.color.zb_white)
                )
        )

    }

}

/**
 * When textModifier is null the label gets a plain Modifier, and when horizontalArrangement is
 * null the row uses Arrangement.Start.
 */
@Composable
fun SwitchWithLabel(
    modifier: Modifier,
    textModifier: Modifier?,
    switchModifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = DimensionResolver.sp(R.dimen.zf_size_17sp),
    checked: Boolean,
    horizontalArrangement: Arrangement.Horizontal?,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
        verticalAlignment = verticalAlignment
    ) {
        TextComponents.LabelText(
            modifier = textModifier ?: Modifier,
            fontSize = fontSize,
            text = text
        )

        // switchModifier applies only to the switch, while modifier sizes and places the whole
        // row.
        ToggleSwitch(modifier = switchModifier, checked = checked, onClick = onClick)
    }
}
