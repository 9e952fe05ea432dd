/*
 * Graphics-layer block that turns an expand icon upside down: rotationZ is 180 degrees when
 * expanded and 0 otherwise.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class ExpandIconRotation(val isExpanded: Boolean) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(p1: GraphicsLayerScope) {
        p1.rotationZ = (if (isExpanded) 180 else 0).toFloat()
    }
}
