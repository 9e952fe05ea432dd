/*
 * A Hilt view model that holds the reason dialog state in a MutableStateFlow, starting from the
 * default state. uiState is a read-only view of mutableUiState, so every update made through
 * mutableUiState reaches collectors of uiState.
 */
package app.einvoice2

import androidx.lifecycle.ViewModel
import app.einvoice.usecase.EInvoiceReasonUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class EInvoiceReasonViewModel @Inject constructor(val useCase: EInvoiceReasonUseCase) : ViewModel() {

    val mutableUiState = MutableStateFlow(EInvoiceReasonDialogUiState())
    val uiState: StateFlow<EInvoiceReasonDialogUiState> = mutableUiState.asStateFlow()
}
