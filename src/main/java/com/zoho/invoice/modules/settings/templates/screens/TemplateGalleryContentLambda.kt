/*
 * Adapts TemplateGalleryListView to a (Composer, Int) callback and fixes its arguments when the
 * object is constructed.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState

class TemplateGalleryContentLambda(
    private val templatesGalleryUiState: TemplateGalleryUiState,
    private val modifier: Modifier,
    private val onTemplateClick: (Int) -> Unit,
    private val updateFlags: Int
): (Composer, Int) -> Unit {

    /**
     * Built once in the constructor, so later calls reuse the same captured state, modifier and
     * click handler.
     */
    private val content: @Composable () -> Unit = {
        TemplateGalleryListView(
            templatesGalleryUiState = templatesGalleryUiState,
            modifier = modifier,
            onTemplateClick = onTemplateClick
        )
    }

    /**
     * The flag received here is not forwarded and 0 is passed in its place; updateFlags is not
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flag: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
