/*
 * Composable function object that shows TemplateActionsCard with the set-as-default, delete and
 * outside-click callbacks, so the card can be passed as composable content.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable

internal class TemplateOptionsRecomposer(
    private val onSetAsDefault: () -> Unit,
    private val onDelete: () -> Unit,
    private val onOutsideBoxClick: () -> Unit
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TemplateActionsCard(onSetAsDefault, onDelete, onOutsideBoxClick)
    }
}
