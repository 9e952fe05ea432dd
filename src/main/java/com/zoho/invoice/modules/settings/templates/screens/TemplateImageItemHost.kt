/*
 * Wraps AddTemplateTile, passing the index, selection flag, click callback and image URL
 * positionally.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable

@Composable
fun TemplateImageItemHost(index: Int, isSelected: Boolean, onTemplateClick: (Int) -> Unit, imageUrl: String) {
    AddTemplateTile(index, isSelected, onTemplateClick, imageUrl)
}
