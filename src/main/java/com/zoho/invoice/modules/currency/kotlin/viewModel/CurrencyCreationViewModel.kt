/*
 * Holds the add / edit currency form in StateFlows that the form collects, and turns user intents
 * and CurrencyCreationEvents into copies of that state. Currency edits and field errors pass
 * through updateCurrency and updateValidation, which also write them into the SavedStateHandle so
 * a recreated view model resumes them. At start it loads the supported currencies and, for an edit
 * route without restored data, the server's copy of the currency. saveCurrency validates the
 * fields, sends JSON through the repository, and maps loading, success and error onto flags,
 * screen state and one-off events.
 */
package com.zoho.invoice.modules.currency.kotlin.viewModel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyEventCollector
import com.zoho.invoice.modules.currency.kotlin.ui.AddEditCurrencyIntent
import dagger.hilt.android.lifecycle.HiltViewModel
import events.CurrencyCreationEvent
import events.CurrencyScreenEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lf.CurrencyRateInfo
import org.json.JSONObject
import repository.CurrencyRepository
import uistate.ExchangeRateScreenState

/**
 * ViewModel of the add / edit currency form: the currency as edited, its validation, the picker
 * sheet shown over the form and the supported currencies to pick a code from.
 */
@HiltViewModel
class CurrencyCreationViewModel @Inject constructor(
    val repository: CurrencyRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Progress of a save: Idle at first, Loading while the request runs, ContentState after
     * success, and Idle again after an error.
     */
    private val mutableUiState = MutableStateFlow<ExchangeRateScreenState<Unit>>(ExchangeRateScreenState.Idle)
    val uiState: StateFlow<ExchangeRateScreenState<Unit>> = mutableUiState.asStateFlow()

    /**
     * Starts from the currency saved in the handle when the view model is recreated, otherwise
     * from an empty CurrencyData.
     */
    private val mutableAddEditCurrencyState = MutableStateFlow(
        AddEditCurrency(currencyData = savedStateHandle.get<CurrencyData>(CURRENCY_DATA) ?: CurrencyData())
    )
    val addEditCurrencyState: StateFlow<AddEditCurrency> = mutableAddEditCurrencyState.asStateFlow()

    /**
     * Restored from the handle, so field errors shown before recreation come back with it.
     */
    val mutableValidationState = MutableStateFlow(
        savedStateHandle.get<CurrencyValidationState>(VALIDATION_STATE) ?: CurrencyValidationState()
    )
    val validationState: StateFlow<CurrencyValidationState> = mutableValidationState.asStateFlow()

    /**
     * Not kept in the handle, so a picker that was open starts closed after recreation.
     */
    private val mutableBottomSheetState = MutableStateFlow(CurrencyBottomSheetState())
    val bottomSheetState: StateFlow<CurrencyBottomSheetState> = mutableBottomSheetState.asStateFlow()

    /**
     * Not kept in the handle either. A recreated view model starts with an empty search.
     */
    private val mutableSearchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = mutableSearchQuery.asStateFlow()

    /**
     * Keyed by currency code and filled only from successful results. Loading or an error leaves
     * the previous map in place, which is empty at start.
     */
    private val allSupportedCurrencies = MutableStateFlow<Map<String, CurrencyRateInfo>>(emptyMap())

    /** The supported currencies whose code or name holds the search text, in the server's order. */
    val supportedCurrencies: StateFlow<Map<String, CurrencyRateInfo>> =
        combine(allSupportedCurrencies, mutableSearchQuery) { currencies, query ->
            if (query.isBlank()) {
                // A blank query such as "  " passes the whole map unfiltered.
                currencies
            } else {
                // Matches a case-insensitive substring of the code or the name. For example, "usd"
                // keeps the entry "USD", and a currency with a null name can match only by code.
                // Eagerly keeps the result current before any sheet collects it.
                currencies.filter { (code, info) ->
                    code.contains(query, ignoreCase = true) || info.currencyName?.contains(query, ignoreCase = true) == true
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Has no replay or buffer, so an event emitted while observeEvents is not collecting is
     * dropped.
     */
    private val events = MutableSharedFlow<CurrencyScreenEvent>()

    /** Whether rates of the currency convert by multiplication (false: by division). */
    private var isMultiplication = true

    /** The chosen index among the format examples of the currency's precision. */
    private var formatIndex = 0

    init {
        viewModelScope.launch {
            repository.getSupportedCurrencies().collectLatest {
                // Only a success replaces the map. collectLatest handles just the newest result.
                if (it is ApiResult.ApiSuccess) allSupportedCurrencies.value = it.data
            }
        }
        // An edit (the route's currencyId) starts from the server's currency, unless a restored state holds the user's edits.
        val editedId = savedStateHandle.get<String>("currencyId").orEmpty()
        if (editedId.isNotEmpty() && savedStateHandle.get<CurrencyData>(CURRENCY_DATA) == null) viewModelScope.launch {
            // The fetched currency replaces the form data through updateCurrency, which also
            // stores it in the handle. A later recreation therefore keeps it and skips this fetch.
            repository.getCurrencyDetails(editedId).collectLatest { if (it is ApiResult.ApiSuccess) it.data?.let { data -> updateCurrency { data } } }
        }
    }

    /** Shows the screen's events until the screen leaves; an error dialog's button runs [onDismiss]. */
    suspend fun observeEvents(context: Context, onDismiss: () -> Unit) {
        // Collecting a shared flow never completes, so this suspends until the caller's coroutine
        // is cancelled.
        events.collect(AddCurrencyEventCollector(context, onDismiss))
    }

    /**
     * Symbol and name edits recheck only their own field. A code error left by a failed Save stays
     * until a supported currency is picked or Save runs again.
     */
    fun userIntent(intent: AddEditCurrencyIntent) {
        when (intent) {
            is AddEditCurrencyIntent.SetSheetType -> showBottomSheet(intent.type)
            // Clearing the code raises no error itself; a missing code is caught at Save.
            AddEditCurrencyIntent.ClearCurrencyCode -> updateCurrency { it.copy(currencyCode = null) }
            is AddEditCurrencyIntent.UpdateCurrencySymbol -> {
                updateCurrency { it.copy(currencySymbol = intent.symbol) }
                // A blank value, for example " ", sets the error, and typing any visible character
                // clears it.
                updateValidation(mutableValidationState.value.copy(hasCurrencySymbolError = intent.symbol.isBlank()))
            }
            is AddEditCurrencyIntent.UpdateCurrencyName -> {
                updateCurrency { it.copy(currencyName = intent.name) }
                updateValidation(mutableValidationState.value.copy(hasCurrencyNameError = intent.name.isBlank()))
            }
            is AddEditCurrencyIntent.UpdateCurrencyConversion -> isMultiplication = intent.index == 0
        }
    }

    /**
     * Handles selections from the picker sheets and the end of a save. Each change to the currency
     * goes through updateCurrency, so it is also saved in the handle.
     */
    fun onEvent(event: CurrencyCreationEvent) {
        when (event) {
            // Setting isCompleted to true is what closes the form. isSaving drops at the same
            // moment.
            CurrencyCreationEvent.PostCreationEvent ->
                mutableAddEditCurrencyState.value = mutableAddEditCurrencyState.value.copy(isSaving = false, isCompleted = true)
            is CurrencyCreationEvent.FormatIndexChanged -> {
                formatIndex = event.index
                // The picked format index is stored as the price precision as well; for example,
                // index 2 sets pricePrecision to 2.
                updateCurrency { it.copy(pricePrecision = event.index) }
            }
            is CurrencyCreationEvent.FormatChanged -> updateCurrency { it.copy(currencyFormat = event.format) }
            is CurrencyCreationEvent.SupportedCurrencySelected -> {
                val info = event.supportedCurrency
                // Fields the supported currency lacks keep their current value. For example, a
                // null symbol leaves a symbol the user typed.
                updateCurrency {
                    it.copy(
                        currencyCode = event.currencyCode,
                        currencySymbol = info.currencySymbol ?: it.currencySymbol,
                        currencyName = info.currencyName ?: it.currencyName,
                        pricePrecision = info.pricePrecision ?: it.pricePrecision,
                        currencyFormat = info.currencyFormat ?: it.currencyFormat,
                    )
                }
                // Clears all three field errors after a pick.
                updateValidation(CurrencyValidationState())
            }
            is CurrencyCreationEvent.ConversionTypeEvent -> isMultiplication = event.isMultiplication
        }
    }

    /**
     * Alias of onEvent.
     */
    fun handleEvent(event: CurrencyCreationEvent) = onEvent(event)

    /** Closes the picker sheet once a choice is made. */
    fun refreshState() {
        showBottomSheet(BottomSheetType.NONE)
    }

    /** Clears the search and closes the supported-currency sheet after a code is picked. */
    fun resetSelection() {
        mutableSearchQuery.value = ""
        showBottomSheet(BottomSheetType.NONE)
    }

    fun updateSearchQuery(query: String) {
        mutableSearchQuery.value = query
    }

    fun showBottomSheet(type: BottomSheetType) {
        // Visibility follows the type: NONE hides the sheet, and every other type shows it.
        mutableBottomSheetState.value = CurrencyBottomSheetState(type, type != BottomSheetType.NONE)
    }

    /**
     * Alias of showBottomSheet.
     */
    fun openBottomSheet(type: BottomSheetType) = showBottomSheet(type)

    /** Closes the form without saving. */
    fun onDismiss() {
        showBottomSheet(BottomSheetType.NONE)
        // Reuses isCompleted, so the form closes the same way it does after a save. The edits
        // remain in the state and the handle.
        mutableAddEditCurrencyState.value = mutableAddEditCurrencyState.value.copy(isCompleted = true)
    }

    /**
     * The form's Save: checks that code, symbol and name are filled in, then creates the currency
     * ([currencyId] empty) or updates it, and closes the form once the server has answered.
     */
    fun saveCurrency(currencyId: String) {
        // With no currency data, an empty one is checked instead, which fails on all three fields.
        val currency = mutableAddEditCurrencyState.value.currencyData ?: CurrencyData()
        val validation = CurrencyValidationState(
            hasCurrencyCodeError = currency.currencyCode.isNullOrBlank(),
            hasCurrencySymbolError = currency.currencySymbol.isNullOrBlank(),
            hasCurrencyNameError = currency.currencyName.isNullOrBlank(),
        )
        // Errors are published before the early return, so the form flags every empty field at
        // once.
        updateValidation(validation)
        if (validation.hasCurrencyCodeError || validation.hasCurrencySymbolError || validation.hasCurrencyNameError) return
        // Code, symbol and name are already known to be non-blank here. The precision and format
        // keys are written only when they are non-null.
        val json = JSONObject().apply {
            put("currency_code", currency.currencyCode)
            put("currency_symbol", currency.currencySymbol)
            put("currency_name", currency.currencyName)
            currency.pricePrecision?.let { put("price_precision", it) }
            currency.currencyFormat?.let { put("currency_format", it) }
        }
        viewModelScope.launch {
            // An empty currencyId asks the repository to create the currency, and any other id to
            // update it.
            repository.saveCurrency(currencyId, json.toString()).collectLatest {
                when (it) {
                    ApiResult.ApiLoading -> {
                        mutableUiState.value = ExchangeRateScreenState.Loading(false)
                        // isSaving stays true until a success or an error result arrives.
                        mutableAddEditCurrencyState.value = mutableAddEditCurrencyState.value.copy(isSaving = true)
                    }
                    is ApiResult.ApiSuccess -> {
                        mutableUiState.value = ExchangeRateScreenState.ContentState(Unit)
                        // Goes through onEvent, so the saving and completion flags change in a
                        // single copy.
                        onEvent(CurrencyCreationEvent.PostCreationEvent)
                    }
                    is ApiResult.ApiError -> {
                        mutableUiState.value = ExchangeRateScreenState.Idle
                        // The form stays open with the user's data, and resetting isSaving lets
                        // Save run again. The error message then goes out as a one-off event.
                        mutableAddEditCurrencyState.value = mutableAddEditCurrencyState.value.copy(isSaving = false)
                        events.emit(CurrencyScreenEvent.ErrorEvent(it.message, it.code, false))
                    }
                }
            }
        }
    }

    /**
     * Every change to the currency passes here, so the flow and the handle always hold the same
     * CurrencyData. A null current value is replaced by an empty one first.
     */
    private fun updateCurrency(change: (CurrencyData) -> CurrencyData) {
        val currency = change(mutableAddEditCurrencyState.value.currencyData ?: CurrencyData())
        mutableAddEditCurrencyState.value = mutableAddEditCurrencyState.value.copy(currencyData = currency)
        savedStateHandle[CURRENCY_DATA] = currency
    }

    private fun updateValidation(state: CurrencyValidationState) {
        mutableValidationState.value = state
        savedStateHandle[VALIDATION_STATE] = state
    }

    companion object {
        /**
         * Handle keys for the edited currency and its validation state. Both are read back in the
         * property initializers and in init.
         */
        private const val CURRENCY_DATA = "currency_data"
        private const val VALIDATION_STATE = "validation_state"
    }
}
