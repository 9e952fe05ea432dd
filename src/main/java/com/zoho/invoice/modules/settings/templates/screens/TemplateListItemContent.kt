/*
 * Content for an indexed lazy-list entry: picks the template at the given index and renders
 * TemplateItemContent for it.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState

class TemplateListItemContent(
    val templates: List<Template>,
    val selectedTemplateId: String?,
    val viewModel: TemplateViewerScreenUiState,
    val onTemplateClick: (Template) -> Unit,
    val isSelectable: Boolean
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        // p2 is the item index and must be within the bounds of templates, so the lazy list's item
        // count has to come from this same list.
        val template = templates[p2]
        // The badge and the current marker are matched by templateId against view-model state,
        // while selectedTemplateId is forwarded as a separate value.
        val showLabel = viewModel.defaultTemplate?.templateId == template.templateId
        val isCurrentTemplate = viewModel.selectedTemplate?.templateId == template.templateId
        TemplateItemContent(
            template = template,
            selectedTemplateId = selectedTemplateId,
            onTemplateSelected = onTemplateClick,
            showLabel = showLabel,
            isCurrentTemplate = isCurrentTemplate,
            isSelectable = isSelectable
        )
    }
}
