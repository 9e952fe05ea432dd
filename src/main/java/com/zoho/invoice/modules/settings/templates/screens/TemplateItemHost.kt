/*
 * Wraps TemplatePreview, forwarding id, title, description, image URL, default flag and
 * onTemplateClick by name, so the two parameter orders need not match.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.material3.hv
import androidx.compose.runtime.Composable

@Composable
fun TemplateItemHost(
    id: Int,
    title: String,
    description: String,
    imageUrl: String,
    isDefault: Boolean,
    onTemplateClick: hv,
) {
    TemplatePreview(
        id = id,
        title = title,
        description = description,
        imageUrl = imageUrl,
        isDefault = isDefault,
        onTemplateClick = onTemplateClick,
    )
}
