package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.material3.hv

/**
 * Passes the index straight to the callback with no bounds check; callers supply a valid index.
 */
fun TemplateClickAction(onTemplateClick: hv, index: Int) {
    onTemplateClick(index)
}
