/*
 * Wraps SaveTemplateButton, forwarding the enabled flag and save callback unchanged.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable

@Composable
fun SaveButtonHost(isDtoEnabled: Boolean, onSaveClick: () -> Unit) {
    SaveTemplateButton(isDtoEnabled, onSaveClick)
}
