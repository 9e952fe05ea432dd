package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Holds the text, enabled flag and modifier, and replays them into TextContent each time it is
 * invoked.
 */
class TextContentLambda(
    private val modifier: Modifier, private val text: String, private val enabled: Boolean
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        TextContent(text  = text, enabled  = enabled, modifier  = modifier)
    }
}
