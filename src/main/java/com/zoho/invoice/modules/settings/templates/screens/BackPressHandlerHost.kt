/*
 * Wraps TemplateModuleHeader, passing the enabled flag, title and back-press callback through
 * unchanged.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.content.Intent
import androidx.compose.runtime.Composable

@Composable
fun BackPressHandlerHost(isEnabled: Boolean, title: String, onBackPress: (Intent?) -> Unit) {
    TemplateModuleHeader(isEnabled, title, onBackPress)
}
