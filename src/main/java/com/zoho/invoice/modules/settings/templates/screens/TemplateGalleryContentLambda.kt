package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.material3.hv
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState

class TemplateGalleryContentLambda(
    private val templatesGalleryUiState: TemplateGalleryUiState,
    private val modifier: Modifier,
    private val onTemplateClick: hv,
    private val updateFlags: Int
): (Composer, Int) -> Unit {

    /**
     * updateFlags is stored but not used when drawing the list.
     */
    override fun invoke(composer: Composer, flag: Int) {
        TemplatesGalleryListView(
            templatesGalleryUiState = templatesGalleryUiState,
            modifier = modifier,
            onTemplateClick = onTemplateClick
        )
    }
}
