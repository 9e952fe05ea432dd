/*
 * Wraps TemplatesGalleryScaffold as a (Composer, Int) callback, with every screen argument fixed
 * at construction.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState

class TemplateGalleryLambda(
    title: String,
    templatesGalleryUiState: TemplateGalleryUiState,
    modifier: Modifier,
    onBackPress: () -> Unit,
    onTemplateClick: (Int) -> Unit,
    useThisClick: () -> Unit,
    onMoveNext: (Long) -> Unit,
   updateFlags: Int,
) : (Composer, Int) -> Unit {

        /**
         * Each constructor parameter except updateFlags is copied into a private field, and
         * updateFlags is dropped.
         */
        private val title = title
        private val templatesGalleryUiState = templatesGalleryUiState
        private val modifier = modifier
        private val onBackPress = onBackPress
        private val onTemplateClick = onTemplateClick
        private val useThisClick = useThisClick
        private val onMoveNext = onMoveNext

        /**
         * The lambda is created once and reads these fields, so every invocation draws the
         * scaffold with the same title, state and handlers.
         */
        private val content: @Composable () -> Unit = {
            TemplatesGalleryScaffold(
                title = title,
                templatesGalleryUiState = templatesGalleryUiState,
                modifier = modifier,
                onBackPress = onBackPress,
                onTemplateClick = onTemplateClick,
                useThisClick = useThisClick,
                onMoveNext = onMoveNext
            )
        }

        /**
         * The caller's flag is dropped and 0 is passed in its place, so the received value has no
         * effect on the content.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p0: Composer, p1: Int) {
            // A composable lambda is compiled to a (Composer, Int) function
            (content as (Composer, Int) -> Unit).invoke(p0, 0)
        }

}
