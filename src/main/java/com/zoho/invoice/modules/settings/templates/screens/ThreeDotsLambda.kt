/*
 * Draws ThreeDots inside the captured BoxScope and forwards the click handler.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

class ThreeDotsLambda(
    val boxScope: BoxScope,
    val onThreeDotsClick: () -> Unit,
    updateFlags: Int,
): (Composer, Int) -> Unit {
    /**
     * The composer and flags are not read, and updateFlags is not stored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        boxScope.ThreeDots(
            onThreeDotsClick = onThreeDotsClick
        )
    }
}
