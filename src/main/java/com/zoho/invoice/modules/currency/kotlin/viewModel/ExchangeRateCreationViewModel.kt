/*
 * Holds the add / edit rate form in three state flows (screen, form, field errors) and sends
 * one-off messages and errors through a shared flow. initData(false) opens an empty form, while
 * fetchExchangeRateData fills an edited one and records its exchangeRateId. onDateSelected and
 * handleAction change the form as the user works, and updateRate checks it and saves it.
 * exchangeRateId is the shared switch between adding and editing: onDateSelected only looks up
 * saved rates while it is null, and updateRate passes it to the save. Call resetState before the
 * sheet is reused.
 */
package com.zoho.invoice.modules.currency.kotlin.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.zsm.R
import dagger.hilt.android.lifecycle.HiltViewModel
import events.CurrencyScreenEvent
import exchangerate.RateActions
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import repository.CurrencyRepository
import uistate.ExchangeRateScreenState

/**
 * View model of the add / edit exchange rate sheet of a currency: the picked date, the typed rate,
 * their checks, and the save to settings/currencies/{id}/exchangerates.
 */
@HiltViewModel
class ExchangeRateCreationViewModel @Inject constructor(
    val repository: CurrencyRepository,
) : ViewModel() {

    /**
     * Starts as Idle and becomes ContentState only after initData(false) or once a fetch answers,
     * so an edit sheet stays Idle until its rate arrives.
     */
    private val mutableScreenState = MutableStateFlow<ExchangeRateScreenState<Unit>>(ExchangeRateScreenState.Idle)
    val screenState: StateFlow<ExchangeRateScreenState<Unit>> = mutableScreenState.asStateFlow()

    private val mutableUiState = MutableStateFlow(AddExchangeRateUiState())
    val uiState: StateFlow<AddExchangeRateUiState> = mutableUiState.asStateFlow()

    private val mutableValidationState = MutableStateFlow(ExchangeRateValidationState())
    val validationState: StateFlow<ExchangeRateValidationState> = mutableValidationState.asStateFlow()

    /**
     * The flow has no replay, so an event emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<CurrencyScreenEvent>()
    val events: SharedFlow<CurrencyScreenEvent> = mutableEvents.asSharedFlow()

    /** The organisation's base currency, the rate is given against. */
    var orgCurrencyCode: String = ""
        /**
         * Stays "" until loadOrgCurrencyCode runs, which reads the repository once; later changes
         * are not picked up.
         */
        private set

    /** The rate being edited; null for a new rate. */
    private var exchangeRateId: String? = null

    /** The running lookup of the picked date's saved rate, if any. */
    private var dateRateJob: Job? = null

    fun loadOrgCurrencyCode() {
        orgCurrencyCode = repository.getOrgCurrencyCode()
    }

    /** A new rate starts with an empty form; an edited one waits for [fetchExchangeRateData]. */
    fun initData(isEditMode: Boolean) {
        // Edit mode changes nothing here, so exchangeRateId and the screen state wait for
        // fetchExchangeRateData.
        if (!isEditMode) {
            exchangeRateId = null
            mutableScreenState.value = ExchangeRateScreenState.ContentState(Unit)
        }
    }

    /** Loads the currency's rate of [date] into the form. */
    fun fetchExchangeRateData(currencyId: String, date: String) {
        viewModelScope.launch {
            // With collectLatest, a new emission cancels the handling of the previous one if it is
            // still running.
            repository.getExchangeRates(currencyId).collectLatest { result ->
                when (result) {
                    ApiResult.ApiLoading -> mutableUiState.update { it.copy(isFetchingRate = true) }
                    is ApiResult.ApiSuccess -> {
                        // Matches on exact string equality of the date. When no rate matches,
                        // exchangeRateId becomes null, so the save adds a new rate and
                        // onDateSelected starts looking up rates again.
                        val rate = result.data.firstOrNull { it.effectiveDate == date }
                        exchangeRateId = rate?.exchangeRateId
                        mutableUiState.update {
                            it.copy(
                                selectedDate = rate?.effectiveDate ?: date,
                                exchangeRate = rate?.let { found -> ExchangeRateEntry(found.rate.toPlainString(), found.effectiveDate) },
                                isFetchingRate = false,
                                isSaveEnabled = rate != null,
                            )
                        }
                        // The form is shown on both success and error, so the user can still type
                        // a rate by hand.
                        mutableScreenState.value = ExchangeRateScreenState.ContentState(Unit)
                    }
                    is ApiResult.ApiError -> {
                        mutableUiState.update { it.copy(isFetchingRate = false) }
                        mutableScreenState.value = ExchangeRateScreenState.ContentState(Unit)
                        mutableEvents.emit(CurrencyScreenEvent.ErrorEvent(result.message, result.code, false))
                    }
                }
            }
        }
    }

    /** The picked date; the currency's rate already saved for that date, if any, fills the rate. */
    fun onDateSelected(date: String, currencyId: String?) {
        mutableUiState.update { it.copy(selectedDate = date) }
        mutableValidationState.update { it.copy(hasDateError = false) }
        // Only a new rate with a known currency looks up its date; when editing, a new date keeps
        // the rate being edited.
        if (!currencyId.isNullOrEmpty() && exchangeRateId == null) {
            // Cancels the earlier lookup so that a slower answer for a previously picked date
            // cannot overwrite this one.
            dateRateJob?.cancel()
            dateRateJob = viewModelScope.launch {
                repository.getExchangeRates(currencyId).collectLatest { result ->
                    when (result) {
                        ApiResult.ApiLoading -> mutableUiState.update { it.copy(isFetchingRate = true) }
                        is ApiResult.ApiSuccess -> {
                            val rate = result.data.firstOrNull { it.effectiveDate == date }
                            mutableUiState.update { state ->
                                state.copy(
                                    isFetchingRate = false,
                                    exchangeRate = rate?.let { ExchangeRateEntry(it.rate.toPlainString(), date) } ?: state.exchangeRate,
                                    isSaveEnabled = !(rate?.rate?.toPlainString() ?: state.exchangeRate?.rate).isNullOrEmpty(),
                                )
                            }
                        }
                        is ApiResult.ApiError -> mutableUiState.update { it.copy(isFetchingRate = false) }
                    }
                }
            }
        }
    }

    /**
     * RateUpdateAction is the only action this handles.
     */
    fun handleAction(action: RateActions) {
        when (action) {
            is RateActions.RateUpdateAction -> {
                mutableUiState.update {
                    it.copy(
                        exchangeRate = (it.exchangeRate ?: ExchangeRateEntry()).copy(rate = action.rate),
                        isSaveEnabled = action.rate.isNotEmpty(),
                    )
                }
                // The rate error clears as soon as the user types again.
                mutableValidationState.update { it.copy(rateErrorResId = 0) }
            }
        }
    }

    /**
     * The sheet's Save: a date and a rate above zero are needed; then the rate is added to (or, when
     * editing, changed on) the currency [currencyId], and the sheet closes once the server took it.
     */
    fun updateRate(currencyId: String) {
        val state = mutableUiState.value
        // toBigDecimalOrNull gives null for "", "abc" or "1,5", which then fail below, as do "0"
        // and "-2"; "0.5" passes.
        val rate = state.exchangeRate?.rate?.toBigDecimalOrNull()
        val validation = ExchangeRateValidationState(
            hasDateError = state.selectedDate.isEmpty(),
            rateErrorResId = if (rate == null || rate.signum() <= 0) R.string.zb_exchange_rate_error_message else 0,
        )
        // The whole state is replaced, so errors the user has since fixed disappear.
        mutableValidationState.value = validation
        if (validation.hasDateError || validation.rateErrorResId != 0) return
        val json = JSONObject().apply {
            put("effective_date", state.selectedDate)
            // The rate is non-null here, because a null rate sets rateErrorResId and returns
            // above. toPlainString avoids exponent form, so 1E+3 is sent as "1000".
            put("rate", rate!!.toPlainString())
        }
        viewModelScope.launch {
            repository.saveExchangeRate(currencyId, exchangeRateId, json.toString()).collectLatest { result ->
                when (result) {
                    // Save is turned off while the request runs, so a second tap cannot send the
                    // rate twice.
                    ApiResult.ApiLoading -> mutableUiState.update { it.copy(isSaveEnabled = false) }
                    is ApiResult.ApiSuccess -> {
                        mutableEvents.emit(CurrencyScreenEvent.MessageEvent(result.data.message))
                        // isSaved stays true until resetState replaces the form.
                        mutableUiState.update { it.copy(isSaved = true) }
                    }
                    is ApiResult.ApiError -> {
                        // Save is turned back on so the user can retry after the error.
                        mutableUiState.update { it.copy(isSaveEnabled = true) }
                        mutableEvents.emit(CurrencyScreenEvent.ErrorEvent(result.message, result.code, false))
                    }
                }
            }
        }
    }

    /** Clears the form, so a sheet opened again starts empty. */
    fun resetState() {
        // Without this, the next new-rate sheet would save over the last edited rate and skip the
        // date lookups.
        exchangeRateId = null
        mutableUiState.value = AddExchangeRateUiState()
        mutableValidationState.value = ExchangeRateValidationState()
    }
}
