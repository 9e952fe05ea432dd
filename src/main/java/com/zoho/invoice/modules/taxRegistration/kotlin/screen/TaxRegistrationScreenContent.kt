/*
 * Provides the tax registration form screen in two forms. A class forwards an optional view model
 * and navigation, submit, cancel and delete callbacks to TaxRegistrationScreen. A composable body
 * picks between a spinner, an error with retry and the editable form, reading the UI state on
 * every recomposition and choosing by its initial-load, loading and error fields.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import app.navigation2.BackPressAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountCallbackLambda
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.ErrorWithRetry
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState
import com.zoho.zsm.R

/**
 * Stored callbacks may be null; they are passed through as they are, so TaxRegistrationScreen
 * decides how a missing one behaves.
 */
class TaxRegistrationScreenContent(
    private val viewModel: TaxRegistrationViewModel?,
    private val onNavigateBack: BackPressAction,
    private val onSubmit: (() -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onDelete: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        TaxRegistrationScreen(
            viewModel,
            onNavigateBack,
            onSubmit,
            onCancel,
            onDelete
        )
    }
}

/**
 * Draws the padded screen body; selectedTarget and orientation are handed to remembered callbacks,
 * keeping those callbacks tied to the caller's state holders.
 */
@Composable
fun TaxRegistrationScreenContent(
    padding: PaddingValues,
    viewModel: TaxRegistrationViewModel,
    isReadOnly: Boolean,
    canEdit: Boolean,
    hasFooter: Boolean,
    uiState: State<TaxRegistrationUiState>,
    selectedTarget: MutableState<SelectionTarget?>,
    orientation: MutableState<Orientation?>
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentAlignment = Alignment.TopStart
    ) {
        // Order matters: loading is checked before error, so an initial load that is both loading
        // and has an error shows the spinner. Once isInitialLoad is false, the form shows even
        // while loading or after an error.
        when {
            uiState.value.isInitialLoad && uiState.value.baseUiState.isLoading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = colorResource(R.color.zb_black_icon))
                }
            }
            uiState.value.isInitialLoad && uiState.value.baseUiState.errorState != null -> {
                // A null error message falls back to the localized load-failed text.
                val errorMsg = uiState.value.baseUiState.errorState?.message
                    ?: stringResource(R.string.tax_registration_load_failed)
                ErrorWithRetry(
                    message = errorMsg,
                    onRetry = RetryLoadAction(viewModel)
                )
            }
            else -> {
                val formState = uiState.value.formState
                // isNewForm is true only for TaxRegistrationMode.Empty; every other mode renders
                // the form as an existing one.
                TaxRegistrationContent(
                    form = formState,
                    supportedTaxRegs = uiState.value.supportedTaxRegistrations,
                    fieldErrors = uiState.value.fieldErrors,
                    hasFormatChanged = uiState.value.formatState,
                    handlers = FormContentHandler(viewModel),
                    onCreateAccount = remember {
                        // Wrapped in remember so the same callback object, holding selectedTarget,
                        // persists across recompositions.
                        CreateAccountCallbackLambda(
                            kind = 1,
                            captured = selectedTarget
                        )
                    },
                    onManageSchedules = remember {
                        // Remembered in the same way, holding the orientation state.
                        com.stripe.android.paymentelement.embedded.manage.j(orientation, 1)
                    },
                    onSaveAction = SubmitAction(viewModel),
                    isReadOnly = isReadOnly,
                    isNewForm = uiState.value.mode == TaxRegistrationMode.Empty,
                    canEdit = canEdit,
                    showFooter = hasFooter
                )
            }
        }
    }
}
