package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Compose content lambda that renders a SheetHeader with the captured text and click callback.
 */
internal class HeaderTextLambda(
    private val headerText: String, private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Suppress("unused")
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        SheetHeader(headerText, onClick)
    }
}
