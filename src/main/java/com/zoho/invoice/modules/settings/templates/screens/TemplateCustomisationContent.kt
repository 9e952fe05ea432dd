package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.ThemeColor
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState

/**
 * Forwards every argument unchanged to TemplateCustomizeScreen (showPreview as canEdit).
 * changedFlags is stored but never read.
 */
class TemplateCustomisationContent(
    val templateUiState: TemplateUiState,
    val showPreview: Boolean,
    val modifier: Modifier,
    val onBackPress: () -> Unit,
    val onSaveClick: () -> Unit,
    val onColorClick: (ThemeColor) -> Unit,
    val onNameChange: (String) -> Unit,
    val changedFlags:Int,
) : Function2<Composer?, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TemplateCustomizeScreen(
            templateUiState = templateUiState,
            canEdit = showPreview,
            modifier = modifier,
            onBackPress = onBackPress,
            onSaveClick = onSaveClick,
            onColorClick = onColorClick,
            onNameChange = onNameChange
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer?, Int) -> Unit).invoke(p1, 0)
    }
}
