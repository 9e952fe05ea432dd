/*
 * Composable function object that draws BankDetailsAndSignatureSection from the template UI state,
 * enabled flag and modifier it holds, so the section can be passed as composable content.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState

internal class TemplateContentRecomposer(
    private val templateUiState: TemplateUiState,
    private val enabled: Boolean,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BankDetailsAndSignatureSection(templateUiState, enabled, modifier)
    }
}
