package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import com.stripe.android.ui.core.elements.m0_2

/**
 * Forwards to TemplateModuleHeader positionally; isEnabled is passed through untouched.
 */
@Composable
fun BackPressHandlerHost(isEnabled: Boolean, title: String, onBackPress: m0_2) {
    TemplateModuleHeader(isEnabled, title, onBackPress)
}
