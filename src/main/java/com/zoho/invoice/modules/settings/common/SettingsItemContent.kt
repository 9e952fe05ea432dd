/*
 * Captures the arguments for a SettingsItem so it can be stored and rendered later. Invoking it,
 * only from a composable context, emits SettingsItem with those arguments.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SettingsItemContent(private val iconRes: Int, private val text: String, private val description: String, private val enabled: Boolean, private val onClick: () -> Unit, private val modifier: Modifier) {
   @Composable operator fun invoke() {
      SettingsItem(iconRes, text, description, enabled, onClick, modifier)
   }
}
