package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.invoice.model.templates.model.Template

class TemplateImageLambda(
    private val updateFlags: Int,
    private val template: Template,
    private val imageUrl: String,
    private val onTemplateClick: (Template) -> Unit,
    private val isSelected: Boolean,
    private val isDefault: Boolean,
    private val isEnabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Same as TemplateCardLambda but renders TemplateSelectionCard with an image URL instead of a
     * label.
     */
    private val content: @Composable () -> Unit = {
        TemplateSelectionCard(
            template,
            imageUrl,
            onTemplateClick,
            isSelected,
            isDefault,
            isEnabled
        )
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)
}
