/*
 * Binds a color index to the click callback, so invoking it passes that index.
 */
package com.zoho.invoice.modules.settings.templates.screens

import com.stripe.hcaptcha.b_2

class ColorClickAction(
    private val onColorClick: b_2,
    private val colorIndex: Int,
) : () -> Unit {
    override fun invoke() {
        onColorClick(colorIndex)
    }
}
