/*
 * Layout callback that copies the measured pixel size of a node into shared state whenever it is
 * positioned.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeTracker(
    val target: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        target.value = coordinates.size
    }
}
