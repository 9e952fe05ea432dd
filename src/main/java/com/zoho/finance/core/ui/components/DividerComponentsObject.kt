package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The full-width rule (Divider) for callers that reach it as DividerComponents.Divider. */
object DividerComponents {
    @Composable
    fun Divider(color: Color) = com.zoho.finance.core.ui.components.Divider(color = color)
}
