/*
 * Acts as a parameterless composable that lays out the given RowScope content inside CtaRow.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class ScreenContentWrapper(
    val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CtaRow(content)
}
