package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composer
import com.zoho.invoice.model.templates.model.Template

class TemplateImageLambda(
    private val updateFlags: Int,
    private val template: Template,
    private val imageUrl: String,
    private val onTemplateClick: (String) -> Unit,
    private val isSelected: Boolean,
    private val isDefault: Boolean,
    private val isEnabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Same as TemplateCardLambda but renders TemplateSelectionCard with an image URL instead of a
     * label.
     */
    override fun invoke(p1: Composer, p2: Int) {
        TemplateSelectionCard(
            template,
            imageUrl,
            onTemplateClick,
            isSelected,
            isDefault,
            isEnabled
        )
    }
}
