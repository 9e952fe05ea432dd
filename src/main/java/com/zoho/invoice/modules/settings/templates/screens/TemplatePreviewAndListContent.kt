/*
 * Lays out the template viewer's body inside a BoxWithConstraints scope. A preview card fills the
 * top three quarters at full width, and the template list sits aligned at the bottom in a quarter
 * of the height. The class holds the state and callbacks, and its invoke composes both parts with
 * the scope's constraints.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.k_2
import com.stripe.android.view.RepeatSearchAction
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState
import app.templates.navigation.CustomizeClickHandler

class TemplatePreviewAndListContent(
    private val viewModel: TemplateViewerScreenUiState,
    private val paymentState: k_2,
    private val onRetry: () -> Unit,
    private val isLoading: Boolean,
    private val uiState: CustomizeClickHandler,
    private val eventHandler: RepeatSearchAction,
    private val onTextChange: (String) -> Unit,
    private val actions: AddTemplateClickAction
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val constraints = scope.constraints
        // This is also true when both templates, or both ids, are null. The value is passed as the
        // preview card's enable flag.
        val isDefault =
            viewModel.selectedTemplate?.templateId == viewModel.defaultTemplate?.templateId

        // The card receives the constraints measured by BoxWithConstraints, together with the
        // retry, loading and click handlers.
        TemplatePreviewCard(
            constraints,
            viewModel,
            scope.align(
                Modifier
                    .fillMaxHeight(0.75f)
                    .fillMaxWidth(), Alignment.TopCenter
            ),
            paymentState,
            onRetry,
            enable = isDefault,
            isLoading,
            uiState,
            eventHandler
        )

        // Only fillMaxHeight is set here, so the list's width is left to the list itself. The
        // module name is read from the state.
        TemplateListView(
            viewModel,
            scope.align(Modifier.fillMaxHeight(0.25f), Alignment.BottomCenter),
            moduleName = viewModel.moduleName,
            onTextChange,
            actions,
            isLoading
        )
    }
}
