/*
 * Builds the template viewer's screen body as a callable class. Construction captures the
 * modifier, the shared expanded state, the UI state and helpers, and each invoke call composes the
 * content inside the padding it is given. The root Column's tap handler and the template and color
 * picker view are both built from the same expanded state, so they work on one flag. While the UI
 * state reports loading, only a placeholder is shown. Otherwise a spacer-separated stack of
 * preview, card and bank/signature section is laid out, followed by a one-shot error dialog driven
 * by the state's errorState.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import com.stripe.hcaptcha.b_2
import com.zoho.finance.module.task.list.ui.search.SearchSelectionHandler
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState
import com.zoho.zsm.R
import templatecomponents.ContentPlaceholder

/**
 * Content of the template viewer: a placeholder while loading, otherwise the
 * template preview, its card and the section below it.
 */
class TemplateViewerScreen(
    private val modifier: Modifier,
    private val expandedState: MutableState<Boolean>,
    private val viewModel: TemplateUiState,
    private val captchaVerifier: b_2,
    private val searchQuery: SearchSelectionHandler,
    private val canEdit: Boolean,
    private val activity: ZITemplateViewerActivity,
) {

    /**
     * Receives the padding from the hosting scaffold and applies it both to the Column and to the
     * loading placeholder.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        
        // Pointer input handler bound to the expanded state
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(contentPadding)
                .pointerInput(Unit, remember { TapPointerHandler(expandedState) }),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Loading and content are exclusive, and the error check sits in the else branch, so a
            // pending error is not shown until loading ends.
            if (viewModel.isLoading) {
                ContentPlaceholder(contentPadding)
            } else {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_20dp)))
                
                DisplayTemplateAndColorPickerView(
                    activityRef = viewModel.template,
                    webViewRef = viewModel.templateStyle,
                    colorDisplayRef = viewModel.showColorPicker,
                    viewModel = captchaVerifier,
                    modifier = Modifier.fillMaxHeight(0.1f),
                    expandedState = expandedState,
                    searchQuery = searchQuery,
                )
                
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zb_dimen_10dp)))
                
                // Heights here are fractions of the height the Column offers each child, while the
                // section below takes what remains through weight.
                TemplateAddCard(
                    defaultTemplateIndex = viewModel.selectedTemplateName,
                    templateList = viewModel.isDefaultTemplate,
                    modifier = Modifier.fillMaxHeight(0.8f),
                )
                
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zb_dimen_5dp)))
                
                // As the only weighted child, this section is measured after the others and fills
                // the leftover height.
                BankDetailsAndSignatureSection(
                    viewModel = viewModel,
                    modifier = Modifier.weight(0.1f),
                    canEdit = canEdit,
                )
                
                // Shows the pending error once, then clears it
                viewModel.errorState?.let { error ->
                    ErrorDialogHandler.showErrorWithDefaults(
                        activity = activity,
                        errorCode = error.errorCode ?: 0,
                        errorMessage = error.message,
                    )
                    // Clearing the error keeps a later recomposition from showing the same dialog
                    // again.
                    viewModel.errorState = null
                }
            }
        }
    }
}
