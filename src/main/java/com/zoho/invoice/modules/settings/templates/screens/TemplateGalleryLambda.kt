package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.material3.fj_2
import androidx.compose.material3.hv
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState

/**
 * Only the seven screen values are kept as fields; updateFlags is accepted but not stored.
 */
class TemplateGalleryLambda(
    title: String,
    templatesGalleryUiState: TemplateGalleryUiState,
    modifier: Modifier,
    onBackPress: () -> Unit,
    onTemplateClick: hv,
    useThisClick: () -> Unit,
    onMoveNext: fj_2,
   updateFlags: Int,
) : (Composer, Int) -> Unit {

        private val title = title
        private val templatesGalleryUiState = templatesGalleryUiState
        private val modifier = modifier
        private val onBackPress = onBackPress
        private val onTemplateClick = onTemplateClick
        private val useThisClick = useThisClick
        private val onMoveNext = onMoveNext

        override fun invoke(p0: Composer, p1: Int) {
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

}
