/*
 * Graphics-layer block that scales the layer uniformly by offsetX while maxSwipe is true.
 * Otherwise it keeps the scale at 1.
 */
package modules.dashboard.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsScaleLayerBlock(
    private val maxSwipe: MutableState<Boolean>,
    private val offsetX: State<Float>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope ) {
        val scale = if (maxSwipe.value) offsetX.value else 1.0f
        graphicsLayerScope.scaleX = scale
        graphicsLayerScope.scaleY = scale
    }
}
