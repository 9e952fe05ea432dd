/*
 * Wraps a brush and stored changed flags as a function taking a Composer that draws
 * DemoModeDialog, setting the lowest flag bit before forwarding them.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Brush

class BrushLambda(
    private val brush: Brush,
    private val changedFlags: Int
) : (Composer, Int) -> Unit{
    override fun invoke(p1: Composer, p2: Int) {
        DemoModeDialog(
            brush = brush,
            composer = p1,
            changed = updateChangedFlags(changedFlags or 0b0001),
        )
    }
}
