package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState

class TemplateListScopeLambda(
    private val templatesGalleryUiState: TemplateGalleryUiState,
    private val onTemplateClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null template list nothing is added; an empty list adds zero items.
        templatesGalleryUiState.templateList?.let { templateList ->
            scope.items(
                count = templateList.size,
                contentType = TemplateListKeyLambda(templateList),
                // Called from a composable lambda: a class implementing a composable function type
                // is not compiled to the form items calls.
                itemContent = { index -> TemplateItemsIndexedRenderer(
                    items = templateList,
                    viewModel = templatesGalleryUiState,
                    colors = onTemplateClick,
                )(this, index) },
            )
        }
    }
}
