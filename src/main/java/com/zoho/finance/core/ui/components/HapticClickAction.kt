/*
 * Wraps a click handler so that, when enabled and given a constant, the view performs haptic
 * feedback before the handler runs.
 */
package com.zoho.finance.core.ui.components

import android.view.View

class HapticClickAction(
    val hapticEnabled: Boolean,
    val hapticConstant: Int?,
    val view: View,
    val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (hapticEnabled) {
            hapticConstant?.let { view.performHapticFeedback(it) }
        }
        onClick()
    }
}
