/*
 * Draws a switch-style toggle: a rounded track whose color and thumb position animate toward the
 * checked state. The caller owns checked and this code never flips it, so onClick must update that
 * state for the track and thumb to change. Taps go through HapticClickAction, which gives feedback
 * only when the toggle is currently checked and value is non-null, then calls onClick.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

object CheckboxComponent {
    @Composable
    fun checkbox(
        modifier: Modifier,
        checked: Boolean,
        value: Int?,
        onClick: () -> Unit
    ) {
        // The hosting View is captured here because haptic feedback is requested through a View.
        val localView = LocalView.current

        // Animate track color
        val borderColor = if (checked)
            colorResource(R.color.zf_core_filter_border)
        else
            colorResource(R.color.zf_core_checkbox_border)
        // Whenever checked changes, the color eases from the old target to the new one instead of
        // snapping.
        val animatedBorderColor by animateColorAsState(targetValue = borderColor)

        // Animate thumb movement
        val thumbAlign = if (checked) 1f else -1f
        // A bias of -1 puts the thumb at the start edge and 1 at the end edge, so halfway through
        // the animation a bias of 0 centres it.
        val animatedThumbAlign by animateFloatAsState(targetValue = thumbAlign)

        // Remembered so the same source survives recomposition; with indication set to null, taps
        // show no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Modifier order matters: clip precedes background so the fill is rounded, and padding
        // comes last so it only insets the thumb without shrinking the clickable area.
        Column(
            modifier = modifier
                .width(dimensionResource(R.dimen.zf_size_35dp))
                .height(dimensionResource(R.dimen.zf_size_25dp))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp)))
                .background(animatedBorderColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = HapticClickAction(
                        hapticEnabled = checked,
                        hapticConstant = value,
                        view = localView,
                        onClick = onClick
                    )
                )
                .padding(dimensionResource(R.dimen.zf_size_5dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = BiasAlignment.Horizontal(bias = animatedThumbAlign)
        ) {
            // The thumb is a white circle whose horizontal position comes from the column's
            // animated bias alignment, while Arrangement.Top keeps it at the top of the padded
            // track.
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.zf_size_14dp))
                    .height(dimensionResource(R.dimen.zf_size_14dp))
                    .background(
                        color = colorResource(R.color.zf_core_white),
                        shape = CircleShape
                    )
            )
        }
    }
}
