/*
 * Builds the template viewer body inside the given padding. It shows a placeholder while loading,
 * otherwise the preview and list content inside a constraints-aware box, and then shows any
 * pending error in a dialog. The error is consumed by clearing errorMessage right after it is
 * shown, so later recompositions don't show it again.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.k_2
import com.stripe.android.view.RepeatSearchAction
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState
import app.templates.navigation.CustomizeClickHandler
import templatecomponents.ContentPlaceholder

class TemplateScreenContent2(
    private val modifier: Modifier,
    private val viewModel: TemplateViewerScreenUiState,
    private val paymentState: k_2,
    private val onBack: () -> Unit,
    private val enabled: Boolean,
    private val uiState: CustomizeClickHandler,
    private val eventHandler: RepeatSearchAction,
    private val onTextChange: (String) -> Unit,
    private val actions: AddTemplateClickAction,
    private val context: Context
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        Column(
            modifier = modifier
                .padding(values)
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (viewModel.loading) {
                ContentPlaceholder(values)
            } else {
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // onBack is forwarded as the retry callback and enabled as isLoading; the
                    // built content is then invoked with the BoxWithConstraints scope.
                    TemplatePreviewAndListContent(
                        viewModel = viewModel,
                        paymentState = paymentState,
                        onRetry = onBack,
                        isLoading = enabled,
                        uiState = uiState,
                        eventHandler = eventHandler,
                        onTextChange = onTextChange,
                        actions = actions
                    )(this)
                }
                // Errors are checked only in the non-loading branch, so an error set during
                // loading waits until loading ends.
                val errorState = viewModel.errorMessage
                if (errorState != null) {
                    // This runs during composition rather than in an effect, and a missing error
                    // code is passed as 0.
                    ErrorDialogHandler.showErrorWithDefaults(
                        context,
                        errorState.errorCode ?: 0,
                        errorState.message,
                    )
                    // Without this reset the dialog would be raised again on every recomposition
                    // while the message stays set.
                    viewModel.errorMessage = null
                }
            }
        }
    }
}
