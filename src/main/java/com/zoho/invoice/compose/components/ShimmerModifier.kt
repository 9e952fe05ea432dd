/*
 * Returns a modifier that paints a moving diagonal shimmer of a given color behind what it wraps,
 * sized from the element's own measured bounds kept in remembered state.
 */
package com.zoho.invoice.compose.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

class ShimmerModifier(
    val color: Color
) {

    @Composable
    fun invoke(modifier: Modifier): Modifier {

        // Starts at zero, so on the first composition the gradient has no extent; the layout
        // callback below fills in the size and triggers recomposition.
        val size = remember { mutableStateOf(IntSize.Zero) }

        val transition = rememberInfiniteTransition(label = "")

        val width = size.value.width
        val height = size.value.height

        // Sweeps a translucent band of the color horizontally across the measured width
        val startOffsetX = transition.animateFloat(
            initialValue = -width.toFloat(),
            targetValue = width.toFloat(),
            label = "",
            animationSpec = infiniteRepeatable(animation = tween(durationMillis = 2000))
        )

        // For a 300px-wide, 40px-high element the band's start slides from x=-300 to x=300 every
        // 2000ms, and the gradient runs from there to 300px further right and 40px down.
        return modifier.background(
            Brush.linearGradient(
                colors = listOf(
                    Color.Transparent, Color.Transparent, color.copy(alpha = 0.5f),
                    color.copy(alpha = 0.5f), Color.Transparent, Color.Transparent
                ), start = Offset(startOffsetX.value, 0f),
                end = Offset(startOffsetX.value + width, height.toFloat())
            )
        )
            .onGloballyPositioned {
                size.value = it.size
            }
    }
}
