/*
 * Splits taps by screen half. An x below half of constraints.maxWidth calls onMoveNext(false), and
 * any other tap, including one exactly at the midpoint, calls onMoveNext(true).
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Constraints

internal class TapPositionHandler(private val constraints: Constraints, private val onMoveNext: (Boolean) -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (offset.x < constraints.maxWidth / 2) {
            onMoveNext.invoke(false)
        } else {
            onMoveNext.invoke(true)
        }
    }
}
