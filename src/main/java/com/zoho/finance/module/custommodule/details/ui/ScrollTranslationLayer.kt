/*
 * Shifts a graphics layer vertically by the current scroll position value.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScrollTranslationLayer(
    val gradientScrollPosition: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        // The state is read inside the layer block, which happens at each layer update.
        layerScope.translationY = gradientScrollPosition.value
    }
}
