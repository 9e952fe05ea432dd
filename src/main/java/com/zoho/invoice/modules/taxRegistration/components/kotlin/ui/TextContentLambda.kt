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
    private val content: @Composable () -> Unit = {
        TextContent(text  = text, enabled  = enabled, modifier  = modifier)
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)
}
