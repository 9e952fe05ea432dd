/*
 * Layout callback that copies the measured size, in pixels, into two int states, so composables
 * that read them see the latest width and height.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/** Layout callback that stores the measured width and height. */
class SetSizeStateLambda(
    val widthState: MutableIntState,
    val heightState: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(indicatorCoordinates: LayoutCoordinates) {
        widthState.intValue = indicatorCoordinates.size.width
        heightState.intValue = indicatorCoordinates.size.height
    }
}
