package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.window.a_2
import com.stripe.hcaptcha.b_2
import com.zoho.finance.module.task.list.ui.search.SearchSelectionHandler
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState

/**
 * Forwards every argument unchanged to TemplateCustomizeScreen. onSaveClick is passed as
 * onSaveClicked. changedFlags is stored but never read.
 */
class TemplateCustomisationContent(
    val templateUiState: TemplateUiState,
    val showPreview: Boolean,
    val modifier: Modifier,
    val onBackPress: () -> Unit,
    val onSaveClick: a_2,
    val onColorClick: b_2,
    val onNameChange: SearchSelectionHandler,
    val changedFlags:Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        TemplateCustomizeScreen(
            templateUiState = templateUiState,
            showPreview = showPreview,
            modifier = modifier,
            onBackPress = onBackPress,
            onSaveClicked = onSaveClick,
            onColorClick = onColorClick,
            onNameChange = onNameChange
        )
    }
}
