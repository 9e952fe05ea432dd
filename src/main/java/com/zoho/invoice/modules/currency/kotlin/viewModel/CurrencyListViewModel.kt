/*
 * Keeps the currency list screen's state in flows and updates it from the repository's ApiResult
 * flows. Each public operation launches in viewModelScope, collects a repository flow with
 * collectLatest and passes every emission to apiResponseAction. That function turns an error into
 * an Error state plus an ErrorEvent, a loading emission into a caller-supplied callback, and a
 * success into a caller-supplied suspend block. Delete and exchange-rate updates reload the list
 * through getCurrencies on success. The first load starts in init, so the repository must be
 * usable at construction.
 */
package com.zoho.invoice.modules.currency.kotlin.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repository.CurrencyRepository
import events.CurrencyScreenEvent
import uistate.ExchangeRateScreenState

/**
 * ViewModel for the currency list screen.
 * Supports loading, deletion and exchange rate feed updates.
 */
@HiltViewModel
class CurrencyListViewModel @Inject constructor(
    internal val currencyRepository: CurrencyRepository,
    internal val prefs: AppPreferences,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<ExchangeRateScreenState<Unit>>(ExchangeRateScreenState.Idle)
    val uiState: StateFlow<ExchangeRateScreenState<Unit>> = mutableUiState.asStateFlow()

    private val mutableCurrencies = MutableStateFlow<List<CurrencyData>>(emptyList())
    val currencies: StateFlow<List<CurrencyData>> = mutableCurrencies.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<CurrencyScreenEvent>()
    val events: SharedFlow<CurrencyScreenEvent> = mutableEvents.asSharedFlow()

    /**
     * Small spinner flag for pull-refresh, delete and exchange-rate updates, separate from the
     * full-screen Loading state.
     */
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    /**
     * Seeded from prefs.isFirstLaunch(); no method in this class changes it afterwards.
     */
    internal val mutableIsExrateEnabled = MutableStateFlow(prefs.isFirstLaunch())
    val isExrateEnabled: StateFlow<Boolean> = mutableIsExrateEnabled.asStateFlow()

    init {
        getCurrencies()
    }

    /**
     * The scope passed in is the launching coroutine's scope, so the error event and onSuccess run
     * as its children: a newer emission does not cancel them, but clearing viewModelScope does.
     */
    fun <T> apiResponseAction(
        scope: CoroutineScope,
        dataState: ApiResult<T>,
        onLoading: () -> Unit,
        onSuccess: suspend (ApiResult.ApiSuccess<T>) -> Unit,
    ) {
        when (dataState) {
            is ApiResult.ApiError -> {
                // State is set synchronously; only the event emit needs a coroutine, because this
                // function does not suspend.
                mutableUiState.value = ExchangeRateScreenState.Error(dataState.message, dataState.code)
                scope.launch {
                    mutableEvents.emit(CurrencyScreenEvent.ErrorEvent(dataState.message, dataState.code, false))
                }
                /** Error always dismisses the loading spinner regardless of which operation triggered it */
                mutableIsLoading.value = false
            }
            // ApiLoading is an object, so it is matched by equality rather than a type check.
            ApiResult.ApiLoading -> onLoading()
            is ApiResult.ApiSuccess -> scope.launch { onSuccess(dataState) }
        }
    }

    /**
     * Fetches currencies from the repository.
     * @param isPullRefresh shows the indicator for pull-refresh or shimmer for initial load/retry.
     * @param isForceRefresh passed through to the repository layer.
     */
    fun getCurrencies(isPullRefresh: Boolean = false, isForceRefresh: Boolean = false) {
        // Each call starts its own collector, and earlier collectors are not cancelled, so a
        // reload can run alongside one still in progress.
        viewModelScope.launch {
            currencyRepository.getCurrencies(isForceRefresh).collectLatest {
                // For getCurrencies(isPullRefresh = true), loading leaves the state as it is, so
                // no shimmer shows. Success sets the list, ContentState and isLoading = false. A
                // plain load shows Loading(true) instead and never touches isLoading.
                apiResponseAction(
                    this, it,
                    onLoading = if (isPullRefresh) {
                        {}
                    } else {
                        { mutableUiState.value = ExchangeRateScreenState.Loading(true) }
                    },
                    onSuccess = { success ->
                        mutableCurrencies.value = success.data
                        mutableUiState.value = ExchangeRateScreenState.ContentState(Unit)
                        if (isPullRefresh) mutableIsLoading.value = false
                    },
                )
            }
        }
    }

    fun deleteCurrency(currencyId: String?) {
        // A null or empty id returns at once, with no state change, event or request.
        if (currencyId.isNullOrEmpty()) return
        viewModelScope.launch {
            // On success the state goes to Idle and getCurrencies() reloads without pull-refresh,
            // so its loading emission shows the shimmer.
            currencyRepository.deleteCurrency(currencyId).collectLatest {
                apiResponseAction(
                    this, it, onLoading = { mutableIsLoading.value = true },
                    onSuccess = { success ->
                        mutableIsLoading.value = false
                        mutableEvents.emit(CurrencyScreenEvent.MessageEvent(success.data.message))
                        mutableUiState.value = ExchangeRateScreenState.Idle
                        getCurrencies()
                    },
                )
            }
        }
    }

    /**
     * Turns the exchange rate feeds on or off and reloads the currencies on success.
     */
    fun updateExchangeRateFeeds(isExrateEnabled: Boolean) {
        viewModelScope.launch {
            // Unlike delete, success keeps ContentState before reloading, so the list stays
            // visible while the new data arrives.
            currencyRepository.updateExchangeRates(isExrateEnabled).collectLatest {
                apiResponseAction(
                    this, it, onLoading = { mutableIsLoading.value = true },
                    onSuccess = { success ->
                        mutableIsLoading.value = false
                        mutableEvents.emit(CurrencyScreenEvent.MessageEvent(success.data.message))
                        mutableUiState.value = ExchangeRateScreenState.ContentState(Unit)
                        getCurrencies()
                    },
                )
            }
        }
    }
}
