package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState
import androidx.compose.material3.hv

class TemplateListScopeLambda(
    private val templatesGalleryUiState: TemplateGalleryUiState,
    private val onTemplateClick: hv,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null template list nothing is added; an empty list adds zero items.
        templatesGalleryUiState.templateList?.let { templateList ->
            scope.items(
                count = templateList.size,
                contentType = TemplateListKeyLambda(templateList),
                itemContent = TemplateItemsIndexedRenderer(
                    templateList = templateList,
                    templatesGalleryUiState = templatesGalleryUiState,
                    onTemplateClick = onTemplateClick,
                ),
            )
        }
    }
}
