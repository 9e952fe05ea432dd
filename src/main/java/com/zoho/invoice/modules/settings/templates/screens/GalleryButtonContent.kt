/*
 * Composes a BackButton labelled with the template gallery string and a fixed tint, passing taps
 * to onClick.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.BackButton
import com.zoho.zsm.R

class GalleryButtonContent(val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both sides are fixed literals, so the second color is always chosen.
        val color = if ("com.zoho.zsm" == "com.zoho.invoice")
            Color(0xFFF3F3FA) else Color(0xFFECEDFF)
        BackButton(
            stringResource(id = R.string.zi_template_gallery),
            color,
            onClick
        )
    }
}
