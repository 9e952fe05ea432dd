/*
 * Loads and refreshes one currency's exchange rates, fetches that currency's details, and deletes
 * a rate. Each result is exposed as a StateFlow, alongside a shared flow of one-off messages and
 * errors. Both load paths go through fetchExchangeRates, which records the currency id so
 * networkCallToRefetchExchangeRate can repeat the last request. A first load drives the screen
 * state, while a pull drives only the refresh flag. A successful delete emits the server's message
 * and reloads the list with the full loading state.
 */
package com.zoho.invoice.modules.currency.kotlin.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import dagger.hilt.android.lifecycle.HiltViewModel
import events.CurrencyScreenEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repository.CurrencyRepository
import uistate.ExchangeRateScreenState

/**
 * ViewModel of a currency's exchange rate list: loads the rates and the currency's details,
 * refreshes them on pull and deletes a manual rate.
 */
@HiltViewModel
class CurrencyExchangeRateViewModel @Inject constructor(
    @JvmField val repository: CurrencyRepository,
) : ViewModel() {

    /**
     * Idle until the first load. After that it is Loading, ContentState or Error, and a failed
     * delete also sets Error.
     */
    val screenState = MutableStateFlow<ExchangeRateScreenState<Unit>>(ExchangeRateScreenState.Idle)
    val uiState: StateFlow<ExchangeRateScreenState<Unit>> = screenState.asStateFlow()

    private val mutableExchangeRateList = MutableStateFlow<List<ExchangeRateData>>(emptyList())
    val exchangeRateList: StateFlow<List<ExchangeRateData>> = mutableExchangeRateList.asStateFlow()

    private val mutableCurrencyDetails = MutableStateFlow<CurrencyData?>(null)
    val currencyDetails: StateFlow<CurrencyData?> = mutableCurrencyDetails.asStateFlow()

    /**
     * True only between a pull's loading result and its success or error.
     */
    private val mutableIsRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = mutableIsRefreshing.asStateFlow()

    /**
     * Has no replay, so events emitted while nobody collects are dropped.
     */
    private val mutableEvents = MutableSharedFlow<CurrencyScreenEvent>()
    val events: SharedFlow<CurrencyScreenEvent> = mutableEvents.asSharedFlow()

    /** The currency whose rates were last asked for. */
    private var currentCurrencyId: String? = null

    /** Loads the rates of the currency, with the loading state shown. */
    fun fetchExchangeRateListWithCurrencyId(currencyId: String) {
        fetchExchangeRates(currencyId, isPullRefresh = false)
    }

    /** Reloads the rates on a pull gesture, with the refresh indicator shown. */
    fun loadExchangeRates(currencyId: String) {
        fetchExchangeRates(currencyId, isPullRefresh = true)
    }

    fun fetchCurrencyDetailsByCurrencyId(currencyId: String) {
        viewModelScope.launch {
            // Loading is ignored, so the details keep their previous value until a success. An
            // error is reported only as an event and leaves the screen state unchanged.
            repository.getCurrencyDetails(currencyId).collectLatest {
                when (it) {
                    is ApiResult.ApiSuccess -> mutableCurrencyDetails.value = it.data
                    is ApiResult.ApiError -> mutableEvents.emit(CurrencyScreenEvent.ErrorEvent(it.message, it.code, false))
                    ApiResult.ApiLoading -> Unit
                }
            }
        }
    }

    /** Asks the server again for the rates of the currency on screen, once the screen is shown. */
    fun networkCallToRefetchExchangeRate(context: Context) {
        // Nothing happens until a fetch has recorded a currency id. The reload runs as a pull
        // refresh.
        currentCurrencyId?.let { loadExchangeRates(it) }
    }

    fun deleteExchangeRate(currencyId: String, exchangeRateId: String) {
        viewModelScope.launch {
            repository.deleteExchangeRate(currencyId, exchangeRateId).collectLatest {
                when (it) {
                    is ApiResult.ApiSuccess -> {
                        mutableEvents.emit(CurrencyScreenEvent.MessageEvent(it.data.message))
                        // Reloads with the full Loading state rather than the pull indicator.
                        fetchExchangeRateListWithCurrencyId(currencyId)
                    }
                    is ApiResult.ApiError -> {
                        // A failed delete moves the whole screen to Error in addition to emitting
                        // the error event.
                        screenState.value = ExchangeRateScreenState.Error(it.message, it.code)
                        mutableEvents.emit(CurrencyScreenEvent.ErrorEvent(it.message, it.code, false))
                    }
                    ApiResult.ApiLoading -> Unit
                }
            }
        }
    }

    private fun fetchExchangeRates(currencyId: String, isPullRefresh: Boolean) {
        // Recorded before the request, so a later refetch targets this currency even if this
        // request fails.
        currentCurrencyId = currencyId
        viewModelScope.launch {
            repository.getExchangeRates(currencyId).collectLatest {
                when (it) {
                    ApiResult.ApiLoading -> {
                        // loadExchangeRates only raises the refresh flag and leaves the list and
                        // screen state as they are. fetchExchangeRateListWithCurrencyId sets
                        // Loading(true) instead.
                        if (isPullRefresh) mutableIsRefreshing.value = true
                        else screenState.value = ExchangeRateScreenState.Loading(true)
                    }
                    is ApiResult.ApiSuccess -> {
                        mutableExchangeRateList.value = it.data
                        screenState.value = ExchangeRateScreenState.ContentState(Unit)
                        // The refresh flag is cleared on success and on error alike.
                        mutableIsRefreshing.value = false
                    }
                    is ApiResult.ApiError -> {
                        // On error the previous list stays in place, and the message is also
                        // emitted as an event.
                        screenState.value = ExchangeRateScreenState.Error(it.message, it.code)
                        mutableIsRefreshing.value = false
                        mutableEvents.emit(CurrencyScreenEvent.ErrorEvent(it.message, it.code, false))
                    }
                }
            }
        }
    }
}
