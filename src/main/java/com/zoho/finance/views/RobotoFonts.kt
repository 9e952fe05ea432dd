package com.zoho.finance.views

import android.graphics.Typeface
import android.widget.TextView

/**
 * The faces of the Roboto views. Android's own sans-serif families are Roboto, so the views take those
 * (the slab face takes the system serif family) and ship no font files.
 */
object RobotoFonts {
    const val REGULAR = "sans-serif"
    const val MEDIUM = "sans-serif-medium"
    const val LIGHT = "sans-serif-light"
    const val BOLD = "sans-serif-bold"
    const val SLAB = "serif"

    fun apply(view: TextView, family: String) {
        val style = view.typeface?.style ?: Typeface.NORMAL
        view.typeface = if (family == BOLD) {
            Typeface.create(REGULAR, style or Typeface.BOLD)
        } else {
            Typeface.create(family, style)
        }
    }
}
