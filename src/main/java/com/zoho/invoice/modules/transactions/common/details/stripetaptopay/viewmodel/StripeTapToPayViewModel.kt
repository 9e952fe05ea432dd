package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model.StripeTransactionData
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo.StripeTapToPayRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import taptopay.StripeTapToPayEvent
import taptopay.StripeTapToPayUiState

/** State of the tap-to-pay screen: the transaction being collected and where the payment stands. */
@HiltViewModel
class StripeTapToPayViewModel @Inject constructor(
    private val repository: StripeTapToPayRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(StripeTapToPayUiState())
    val uiState: StateFlow<StripeTapToPayUiState> = _uiState.asStateFlow()

    private val _paymentEvent = MutableStateFlow<StripeTapToPayEvent>(StripeTapToPayEvent.Idle)
    val paymentEvent: StateFlow<StripeTapToPayEvent> = _paymentEvent.asStateFlow()

    /** Takes the transaction the screen was opened for; without a terminal location the organization's is fetched. */
    fun setTransaction(state: StripeTapToPayUiState) {
        _uiState.value = state
        if (state.terminalLocation?.terminalId == null) {
            viewModelScope.launch {
                repository.fetchTerminalLocation()?.let { location -> _uiState.value = _uiState.value.copy(location = location) }
            }
        }
    }

    fun updateEvent(event: StripeTapToPayEvent) {
        _paymentEvent.value = event
    }

    /** The connection token the Terminal SDK asks for. */
    suspend fun fetchConnectionToken(): String? = repository.fetchConnectionToken()

    /** Starts the transaction on the server; [onStarted] gets its payment intent. */
    fun createPaymentIntent(onStarted: (StripeTransactionData) -> Unit) {
        updateEvent(StripeTapToPayEvent.Processing)
        val state = _uiState.value
        viewModelScope.launch {
            val data = try {
                repository.createTransaction(state.module, state.transactionId, state.amount, state.terminalLocation?.device_id)
            } catch (e: Exception) {
                null
            }
            if (data?.payment_intent_client_secret != null) onStarted(data)
            else updateEvent(StripeTapToPayEvent.Error(null, true))
        }
    }

    /** The end of a collection: no [errorMessage] means the payment went through. */
    fun handlePaymentResult(errorMessage: String? = null) {
        updateEvent(if (errorMessage == null) StripeTapToPayEvent.Success else StripeTapToPayEvent.Error(errorMessage, true))
    }

    /** The card could not be read; a cancelled collection goes back to the amount, any other failure is shown. */
    fun onCollectPaymentFailed(errorCode: TerminalErrorCode, errorMessage: String?) {
        updateEvent(if (errorCode == TerminalErrorCode.CANCELED) StripeTapToPayEvent.ReaderConnected else StripeTapToPayEvent.Error(errorMessage, true))
    }

    /** Back to editing the amount. */
    fun onEditClicked() {
        updateEvent(if (Terminal.isInitialized() && Terminal.getInstance().connectedReader != null) StripeTapToPayEvent.ReaderConnected else StripeTapToPayEvent.Idle)
    }

    /** Lets go of the connected reader, if any. */
    fun disconnectTerminal() {
        if (Terminal.isInitialized() && Terminal.getInstance().connectedReader != null) {
            Terminal.getInstance().disconnectReader(DisconnectCallback(this))
        }
    }

    private class DisconnectCallback(private val viewModel: StripeTapToPayViewModel) : com.stripe.stripeterminal.external.callable.Callback {
        override fun onSuccess() = viewModel.updateEvent(StripeTapToPayEvent.Idle)
        override fun onFailure(e: com.stripe.stripeterminal.external.models.TerminalException) =
            viewModel.updateEvent(StripeTapToPayEvent.Error(e.errorMessage, false))
    }
}
