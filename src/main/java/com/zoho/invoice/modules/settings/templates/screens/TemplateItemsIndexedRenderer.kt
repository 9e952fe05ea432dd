package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState
import com.zoho.zsm.R

internal class TemplateItemsIndexedRenderer(
    private val items: List<String>,
    private val viewModel: TemplateGalleryUiState,
    private val colors: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items, or this throws.
        val template = items[index]

        // Add start padding to the first item
        if (index == 0) {
            // Only index 0 gets a 2dp leading spacer, so the first preview does not sit flush
            // against the edge.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dimen_2dp))
            )
        }
        // Determine if this is the selected template
        val isSelected = template == viewModel.templateType

       // templatesNameList uses the item index too, so it must line up with items: a null list
       // gives a null name, and a shorter list throws.
       TemplatePreview(
            index = index,
            templateImageUrl = viewModel.moduleName,
            templateName = viewModel.templatesNameList?.get(index),
            templateId = template,
            isSelected = isSelected,
            onTemplateClick = colors
        )
    }
}
