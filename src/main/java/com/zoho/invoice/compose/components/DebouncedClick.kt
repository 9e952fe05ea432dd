package com.zoho.invoice.compose.components

import kotlin.jvm.internal.Ref

/**
 * Click handler that drops repeat taps; lastClickTime is shared by reference so every copy
 * throttles together.
 */
class DebouncedClick(
    val lastClickTime: Ref.LongRef,
    val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {

        val currentTime = System.currentTimeMillis()

        // Ignore clicks that come within one second of the last accepted click
        if (currentTime - lastClickTime.element >= 1000) {

            onClick()

            // The time is stored only after onClick returns, so a throwing onClick leaves the
            // window unchanged.
            lastClickTime.element = currentTime
        }
    }
}
