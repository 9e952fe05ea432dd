package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composer
import com.zoho.invoice.model.templates.model.Template

class TemplateCardLambda(
    private val updateFlags: Int,
    private val template: Template,
    private val label: String,
    private val onTemplateClick: (String) -> Unit,
    private val isSelected: Boolean,
    private val isDefault: Boolean,
    private val isEnabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The Composer and flag arguments are not passed on; updateFlags is stored but never read
     * here.
     */
    override fun invoke(p1: Composer, p2: Int) {
        TemplateItemContent(
            template,
            label,
            onTemplateClick,
            isSelected,
            isDefault,
            isEnabled
        )
    }
}
