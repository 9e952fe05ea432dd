/*
 * Wraps a color palette and a pick callback as a two-argument function that renders ColorPickerRow
 * with them whenever it is invoked.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composer
import com.stripe.hcaptcha.b_2
import templateviews.ColorOption

class ColorPickerContent(
    val colorPalette: ColorOption,
    val onColorClick: b_2,
    val changedFlags:Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        ColorPickerRow(colorPal= colorPalette, onColorPick= onColorClick)
    }
}
