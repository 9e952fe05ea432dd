package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Compose content lambda that renders a SheetHeader with the captured text and click callback.
 */
internal class HeaderTextLambda(
    private val headerText: String, private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { SheetHeader(headerText, onClick) }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)
}
