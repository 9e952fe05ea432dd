/*
 * Renders ConversionFormContent, with ConvertToProgressInvFragment as receiver, under text
 * selection colours built from the primary theme colour. The selection handle uses that colour at
 * full strength and the selection background uses it at 20% alpha. The form gets the state and
 * keyboard controller held by this object.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R

class ThemedContentLambda(
    private val fragment: ConvertToProgressInvFragment,
    private val dataState: State<ProgressiveInvoiceState>,
    private val keyboardController: SoftwareKeyboardController
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) = with(fragment) {
        val primaryThemeColor = colorResource(R.color.primary_theme_color)
        val customTextSelectionColors = TextSelectionColors(
            handleColor = primaryThemeColor,
            backgroundColor = colorResource(R.color.primary_theme_color).copy(alpha = 0.2f)
        )
        // Only composables inside this block see the custom selection colours; text outside it
        // keeps the colours it inherits.
        CompositionLocalProvider(
            LocalTextSelectionColors.provides(customTextSelectionColors)
        ) {
            ConversionFormContent(
                dataState = dataState,
                controller = keyboardController,
            )
        }
    }
}
