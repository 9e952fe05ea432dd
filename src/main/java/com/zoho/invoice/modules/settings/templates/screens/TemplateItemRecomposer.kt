/*
 * Bundles the viewer screen state, its action callbacks and the default flag into one composable
 * function object that draws TemplateViewerScaffold.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.templates.navigation.CustomizeClickHandler
import com.stripe.android.ui.core.elements.m0_2
import com.stripe.android.view.RepeatSearchAction
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState

/**
 * onAddNewTemplate is an AddTemplateClickAction, so add clicks pass through its null moduleName
 * check before they reach the navigation handler.
 */
internal class TemplateItemRecomposer(
    private val templateViewerUiState: TemplateViewerScreenUiState,
    private val onTemplateSelected: (String?) -> Unit,
    private val onAddNewTemplate: AddTemplateClickAction,
    private val onSetDefaultTemplate: com.stripe.android.paymentsheet.paymentdatacollection.bacs.k_2,
    private val onCustomize: CustomizeClickHandler,
    private val onDeleteTemplate: () -> Unit,
    private val onBackPress: m0_2,
    private val onUseThis: com.stripe.android.link.ui.wallet.OpenAdvancedSearchAction,
    private val modifier: Modifier,
    private val isDefault: Boolean,
    private val onMoveNext: RepeatSearchAction
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match TemplateViewerScaffold's parameter
        // list, with isDefault between onUseThis and onMoveNext.
        TemplateViewerScaffold(
            templateViewerUiState,
            onTemplateSelected,
            onAddNewTemplate,
            onSetDefaultTemplate,
            onCustomize,
            onDeleteTemplate,
            onBackPress,
            onUseThis,
            isDefault,
            onMoveNext
        )
    }
}
