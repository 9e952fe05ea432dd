/*
 * Supplies a graphics-layer block that sets a fixed alpha on the receiving layer from the fraction
 * given at construction.
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp

class LoaderDotAlpha(modifier: Modifier.Companion, private val fraction: Float) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {

    private val modifier: Modifier = modifier

    override fun invoke(receiver: GraphicsLayerScope) {
        // Linear interpolation keeps alpha between 0.75 and 1; for example, fraction 0 gives 0.75,
        // 0.5 gives 0.875 and 1 gives 1.
        receiver.alpha = lerp(start = 0.75f, stop = 1f, fraction = fraction)
    }
}
