/*
 * Holds the state of a general-preferences settings screen. It loads the organisation's settings
 * from the repository into a StateFlow and a list of module toggles, lets the UI change them
 * through events, and sends an edited copy back to the server. init first trims or extends the
 * option lists by app version and sync flag. initializeData must fill preferenceItems before a
 * load succeeds, because the success branch only rewrites toggles that already exist.
 * savePreferences leaves out feature-gated fields by setting them to null, which Gson skips by
 * default; loading, errors and results reach the UI through uiStateLiveData, apiStateFlow and
 * messageLiveData.
 */
package com.zoho.modules.settings.preference.general.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.finance.util.Version
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.repo.GeneralPreferenceRepo
import com.zoho.zsm.R
import app.feature.FeatureAvailability
import app.product.address.AddressFormatData
import app.product.address.GeneralPreferenceSettings
import app.product.address.PlaceHoldersAddressFormat
import preferences.PreferenceModel
import dialog.AppFlags
import dialog.BundleKeys
import api2.ApiResult
import app.state.ApiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Hilt supplies the feature flags, the stored app preferences and the repository; the first two
 * decide which options exist and which fields are saved.
 */
@HiltViewModel
class GeneralPreferenceViewModel @Inject constructor(
    val featuresRepo: FeatureAvailability,
    val sharedPrefRepo: AppPreferences,
    val generalPrefRepo: GeneralPreferenceRepo
) : ViewModel() {

    /**
     * Module toggles in MODULE_IDS order, filled once by initializeData and replaced as a whole
     * after a successful load; while empty, a load maps nothing and the list stays empty.
     */
    val preferenceItems = ArrayList<PreferenceModel>()

    /**
     * Index-aligned with discountTypeValues: the label at position i describes the key at position i.
     */
    val discountTypeOptions = mutableListOf(
        R.string.discount_type_no_discount,
        R.string.discount_type_line_item_level
    )
    /**
     * A var because init swaps in VAT labels for Version.germany and Version.uk; both label sets
     * keep the inclusive, exclusive, either order.
     */
    var taxMode = mutableListOf(
        R.string.tax_inclusive,
        R.string.tax_exclusive,
        R.string.tax_inclusive_or_exlucsive
    )

    val discountTypeKeys = mutableListOf(
        BundleKeys.TAX_INCLUSIVE,
        BundleKeys.TAX_EXCLUSIVE,
        "entity_level"
    )
    /**
     * Keys sent to the server. Their order must match discountTypeOptions.
     */
    val discountTypeValues = mutableListOf(
        "no_discount",
        "item_level"
    )

    /**
     * Index-aligned with rounding: label i describes key i, and init appends the incremental pair
     * to both lists together so the alignment holds.
     */
    val roundingModes = mutableListOf(
        R.string.zb_android_no_rounding,
        R.string.zb_android_nearest_whole_number_rounding
    )

    val rounding = mutableListOf(
        "no_rounding",
        "nearest_whole_number_rounding"
    )

    /**
     * Only organizationAddressFormat changes, copied from a load response; the instance itself is
     * never replaced.
     */
    val placeHoldersAddressFormat = PlaceHoldersAddressFormat(null)

    /**
     * Changes only when a load returns a non-empty rate list; an empty or missing list keeps the
     * previous rates.
     */
    val _taxRates = MutableStateFlow<List<Double>>(emptyList())
    val taxRates = _taxRates.asStateFlow()

    /**
     * Defaults to 0.05 and falls back to 0.05 when a load has no increment or one that does not
     * parse, e.g. "0.1" gives 0.1 but null gives 0.05.
     */
    val _roundingIncrement = MutableStateFlow(0.05)
    val roundingIncrement = _roundingIncrement.asStateFlow()

    val pillData = listOf("5867.34", "5336.5", "5336.782")

    val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Preview text from getOrgAddressPreview; null until a preview succeeds, or when a successful
     * response carries no data.
     */
    val orgAddress = mutableStateOf<String?>(null)

    /**
     * The editable copy of the settings: replaced by the loaded preference, then changed one field
     * at a time through updatePreferences(event).
     */
    val _preferencesFlow = MutableStateFlow(GeneralPreferenceSettings())
    val preferencesFlow = _preferencesFlow.asStateFlow()

    /**
     * First value means a request is in progress, second means a save succeeded; only a successful
     * save posts (false, true). postValue lets the flow collectors set it from any thread.
     */
    val uiStateLiveData: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData(Pair(false, false))
    /**
     * Set together with addressErrorMessage by getOrgAddressPreview: true with the server message
     * on error, false with an empty message on success.
     */
    val isAddressErrorCallback = mutableStateOf(false)
    val addressErrorMessage = mutableStateOf("")
    val messageLiveData = MutableLiveData<String?>(null)
    /**
     * Holds the code and message of the latest failed load or save.
     */
    val apiStateFlow = MutableStateFlow<ApiState>(ApiState.None)
    val apiState = apiStateFlow.asStateFlow()


    init {
        // The transaction-level option is added only outside a locked GCC region and outside
        // Kenya, label and key together so index i still matches; in Kenya only no-discount and
        // item-level remain.
        if (!isGccRegion() && sharedPrefRepo.getAppVersion() != Version.kenya) {
            discountTypeOptions.add(R.string.discount_type_transaction_level)
            discountTypeValues.add("entity_level")
        }
        if (sharedPrefRepo.getAppVersion() == Version.germany || sharedPrefRepo.getAppVersion() == Version.uk) {
            taxMode = mutableListOf(
                R.string.itemization_expense_vat_inclusive_label,
                R.string.itemization_expense_vat_exclusive_label,
                R.string.vat_inclusive_or_exclusive
            )
        }
        // The contains check keeps the incremental key from being added twice, which would break
        // the label and key alignment.
        if (sharedPrefRepo.isSyncEnabled() && !rounding.contains("nearest_incremental_rounding")) {
            roundingModes.add(R.string.zb_android_nearest_incremental_value_rounding)
            rounding.add("nearest_incremental_rounding")
        }
    }

    /**
     * True only when the version is neither mx nor uk and the stored locked flag is set;
     * savePreferences sends entityTaxEnabled only then.
     */
    fun isVatEnabled(): Boolean = sharedPrefRepo.getAppVersion() !=
            Version.mx && sharedPrefRepo.getAppVersion() !=
            Version.uk && sharedPrefRepo.isLocked()

    /**
     * Gates roundingKey and roundingIncrementValue in savePreferences.
     */
    fun isTaxEnabled(): Boolean =
        sharedPrefRepo.getAppVersion() != Version.mx && !sharedPrefRepo.isCameraAllowed()

    /**
     * launchIn starts collection in its own coroutine in viewModelScope, so the outer launch ends
     * at once and the flow is collected until the ViewModel is cleared. Loading posts (true,
     * false); success and error both clear the loading flag.
     */
    fun getGeneralPreference() {
        viewModelScope.launch {
            generalPrefRepo.fetchGeneralPreference().onEach {
                when (it) {
                    is ApiResult.ApiLoading -> uiStateLiveData.postValue(Pair(true, false))
                    is ApiResult.ApiSuccess -> {
                        val items = ArrayList<PreferenceModel>()
                        // Everything below runs only when the response has a preference object,
                        // and is set on it before it is published. The cursor goes to the end of
                        // the address: a 20-character address gets selection 20.
                        it.data?.preference?.let { data ->
                            data.textFieldValue = TextFieldValue(
                                text = data.orgAddress(),
                                selection = TextRange(data.orgAddress().length)
                            )
                            // Items without a name are skipped; when two items share a name, the
                            // later one's checked state wins.
                            data.supportedEdiFormats()?.forEach { settingsItem ->
                                val key = settingsItem.name ?: return@forEach
                                data.ediFormatStates[key] = settingsItem.isChecked
                            }
                            data.taxRates()?.takeIf { it.isNotEmpty() }?.let { rates ->
                                _taxRates.value = rates
                            }
                            // Going through toString accepts any value whose text form parses, so
                            // a number 0.1 or the string "0.1" both give 0.1.
                            _roundingIncrement.value =
                                data.roundingIncrement()?.toString()?.toDoubleOrNull() ?: 0.05
                            // Each toggle is rebuilt with fresh Compose state. The == true makes a
                            // null flag, or an id not listed here, come out disabled.
                            val mappedItems = preferenceItems.map { item ->
                                val isEnabled = when (item.preferenceID) {
                                    "delivery_challan" -> data.isDeliveryChallan()
                                    "sales_receipt" -> data.isSalesReceipt()
                                    "projects" -> data.isProjects()
                                    "credit_notes" -> data.isCreditNotes()
                                    "estimates" -> data.isEstimates()
                                    "recurring_invoices" -> data.isRecurringInvoices()
                                    "retainer_invoices" -> data.isRetainerInvoices()
                                    "subscription" -> data.isSubscription()
                                    "bill_of_supply" -> data.isBillOfSupply()
                                    "salesorder" -> data.isSalesOrder()
                                    "payment_links" -> data.isPaymentLinks()
                                    "purchase_order" -> data.isPurchaseOrder()
                                    else -> false
                                } == true
                                PreferenceModel(
                                    preferenceID = item.preferenceID,
                                    preferenceName = item.preferenceName,
                                    isEnabled = mutableStateOf(isEnabled)
                                )
                            }
                            // Published only after textFieldValue and ediFormatStates are filled,
                            // so collectors see them in the first emission.
                            _preferencesFlow.value = data
                            items.addAll(mappedItems)
                        }
                        // Copied even when the response has no preference object.
                        it.data?.placeHoldersAddressFormat?.let { format ->
                            placeHoldersAddressFormat.organizationAddressFormat =
                                format.organizationAddressFormat
                        }
                        // A response without preferences leaves the existing toggles untouched
                        // instead of clearing them.
                        if (items.isNotEmpty()) {
                            preferenceItems.clear()
                            preferenceItems.addAll(items)
                        }
                        // The second value stays false because a load is not a save.
                        uiStateLiveData.postValue(Pair(false, false))
                    }
                    is ApiResult.ApiError -> {
                        apiStateFlow.value = ApiState.Error(
                            it.code,
                            it.message
                        )
                        uiStateLiveData.postValue(Pair(false, false))
                    }
                }

            }.launchIn(viewModelScope)
        }
    }

    fun getOrgAddressPreview(orgAddressValue: String) {
        viewModelScope.launch {
            val addressFormatData = AddressFormatData(orgAddressValue)
            val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting()
                .create()
            val jsonString = gson.toJson(addressFormatData)
            generalPrefRepo.fetchOrgAddressPreview(jsonString).onEach {
                when (it) {
                    is ApiResult.ApiError -> {
                        // The previous preview in orgAddress is kept, so the UI shows the error
                        // next to the last good preview.
                        isAddressErrorCallback.value = true
                        addressErrorMessage.value = it.message
                    }
                    is ApiResult.ApiLoading -> {}
                    is ApiResult.ApiSuccess -> {
                        // A success clears any earlier error before showing the new preview.
                        isAddressErrorCallback.value = false
                        addressErrorMessage.value = ""
                        orgAddress.value = it.data?.getAddressPreview()
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * An organisation already set to tax inclusive may always edit it; otherwise editing depends
     * on region. Kenya with taxInclusive false gives false; Kenya with true gives true.
     * savePreferences also uses this for adjustmentChecked.
     */
    fun isTaxInclusiveEditable(): Boolean {
        val isEditable =
            !isGccRegion() &&
                    sharedPrefRepo.getAppVersion() != Version.mx &&
                    sharedPrefRepo.getAppVersion() != Version.southafrica &&
                    sharedPrefRepo.getAppVersion() != Version.kenya
        return preferencesFlow.value.taxInclusive() == true || isEditable
    }

    /**
     * True only for the six listed Gulf versions and only when the stored locked flag is set; an
     * unlocked UAE install gives false.
     */
    fun isGccRegion(): Boolean = (sharedPrefRepo.getAppVersion() == Version.kuwait
            || sharedPrefRepo.getAppVersion() == Version.qatar || sharedPrefRepo.getAppVersion() ==
            Version.uae || sharedPrefRepo.getAppVersion() == Version.saudiarabia
            || sharedPrefRepo.getAppVersion() == Version.oman || sharedPrefRepo.getAppVersion() == Version.bahrain)
            && sharedPrefRepo.isLocked()

    /**
     * update applies the copy atomically against the latest value. Each branch replaces the field
     * named in its copy call (two for the placeholder event), so a new event subtype needs its own
     * branch here for the when to compile.
     */
    fun updatePreferences(event: GeneralPreferenceEvent) {
        _preferencesFlow.update { current ->
            when (event) {
                is GeneralPreferenceEvent.OrgAddressChanged -> current.copy(orgAddress = event.value ?: "")
                is GeneralPreferenceEvent.DiscountTypeChanged -> current.copy(taxMode = event.value)
                is GeneralPreferenceEvent.TaxInclusiveChanged -> current.copy(taxIncluded = event.value)
                is GeneralPreferenceEvent.CustomerTypeChanged -> current.copy(discountType = event.value)
                is GeneralPreferenceEvent.OptionSelected -> current.copy(entityTaxEnabled = event.value)
                is GeneralPreferenceEvent.RoundingIncrementChanged -> current.copy(
                    roundingKey = event.value
                )

                is GeneralPreferenceEvent.DiscountLevelChanged -> current.copy(roundingMode = event.value)
                is GeneralPreferenceEvent.ItemizedChanged -> current.copy(itemized = event.value)
                is GeneralPreferenceEvent.EntityTaxChanged -> current.copy(isRoundingEnabled = event.value)

                is GeneralPreferenceEvent.SettingToggled -> {
                    // A new map leaves the previous state's map untouched, so the new value
                    // compares unequal to the old and collectors are notified.
                    val updatedFormats = current.ediFormatStates.toMutableMap().apply {
                        put(event.key, event.value)
                    }
                    current.copy(ediFormatStates = updatedFormats)
                }
                is GeneralPreferenceEvent.TaxRatesChanged -> current.copy(taxEnabled = event.value)

                is GeneralPreferenceEvent.OrgAddressPlaceholder -> current.copy(
                    orgAddress = event.value,
                    textFieldValue = event.resultTextAfter
                )

                is GeneralPreferenceEvent.DiscountInclusiveChanged -> current.copy(itemTaxEnabled = event.value)
                is GeneralPreferenceEvent.AdjustmentToggled -> current.copy(adjustmentChecked = event.value)
                is GeneralPreferenceEvent.ShippingChargesToggled -> current.copy(shippingChargesChecked = event.value)
                is GeneralPreferenceEvent.AttachmentPreferenceChanged -> current.copy(attachmentPreference = event.value)
                is GeneralPreferenceEvent.AttachPdfOnPaymentInitiatedChanged ->
                    current.copy(attachPdfOnPaymentInitiated = event.value)
                is GeneralPreferenceEvent.EncryptPdfChanged -> current.copy(encryptPdf = event.value)
            }
        }
    }


    /** The increment as shown: 0.05 stays "0.05", 1.0 shows as "1". */
    fun formatIncrement(value: Double): String = formatDouble(value)

    /** Applies the increment chosen in the rounding-increment screen and closes that screen. */
    fun updatePreferences(increment: Double) {
        // Setting isLoading to false is what closes the increment screen.
        _roundingIncrement.value = increment
        _isLoading.value = false
    }

    /**
     * Builds the request from the current settings and toggles; any field whose gate is off is
     * null and so left out of the JSON.
     */
    fun savePreferences() {
        val taxFeature = featuresRepo.isTaxFeatureAvailable()
        // Sends the checked EDI format keys only for the Germany case; states {a=true, b=false}
        // give [a]. Otherwise the field is null.
        val decimalFormat = if (isGermanyDecimalFormat()) {
            val decimalFormat = arrayListOf<String>()
            _preferencesFlow.value.ediFormatStates.forEach {
                val key = it.key
                if (it.value) {
                    decimalFormat.add(key)
                }
            }
            decimalFormat
        } else null

        // Each gate is read at save time, so a flag that changed since the load decides what is
        // sent now.
        val preference = GeneralPreferenceSettings(
            discountType = _preferencesFlow.value.discountType(),
            taxInclusive = if (isTaxInclusiveEditable()) _preferencesFlow.value.taxInclusive() else null,
            itemized = if (sharedPrefRepo.isRateAppShown())
                _preferencesFlow.value.itemized() else null,
            isRoundingEnabled = if (featuresRepo.isOfflineFeatureAvailable())
                _preferencesFlow.value.isRoundingEnabled() else null,
            taxMode = if (taxFeature) _preferencesFlow.value.taxMode() else null,
            taxEnabled = if (taxFeature)
                _preferencesFlow.value.taxEnabled() else null,
            taxIncluded = if (taxFeature && featuresRepo.isDiscountFeatureAvailable())
                _preferencesFlow.value.taxIncluded() else null,
            roundingMode = if (sharedPrefRepo.isTrialActive())
                _preferencesFlow.value.roundingMode() else null,
            orgAddress = _preferencesFlow.value.orgAddress(),
            supportedEdiFormats = decimalFormat,
            entityTaxEnabled = if (isVatEnabled() &&
                _preferencesFlow.value.discountType() == "entity_level"
            ) _preferencesFlow.value.entityTaxEnabled() else null,
            roundingKey = if (isTaxEnabled()) _preferencesFlow.value.roundingKey() else null,
            // Whole increments are sent without a fractional part
            roundingIncrementValue = if (isTaxEnabled() && sharedPrefRepo.isSyncEnabled()
                && _preferencesFlow.value.roundingKey() == "nearest_incremental_rounding"
            ) roundingIncrement.value.let {
                // A zero remainder means a whole number: 1.0 goes as 1L, while 0.05 or 2.5
                // (remainder 0.5) go as doubles.
                if (it % 1 == 0.0) {
                    it.toLong()
                } else {
                    it
                }
            } else null,
            itemTaxEnabled = if (sharedPrefRepo.isFirstRun()
                && _preferencesFlow.value.discountType() == "item_level"
            ) _preferencesFlow.value.itemTaxEnabled() else null,
            adjustmentChecked = if (isTaxInclusiveEditable()) _preferencesFlow.value.isAdjustmentChecked() else null,
            shippingChargesChecked = if (sharedPrefRepo.isShippingChargeEnabled())
                _preferencesFlow.value.isShippingChargesChecked() else null,
            attachmentPreference = if (featuresRepo.isPdfAttachmentEnabled())
                _preferencesFlow.value.attachmentPreference() else null,
            attachPdfOnPaymentInitiated = if (featuresRepo.isPdfAttachmentEnabled() &&
                featuresRepo.isPaymentInitiatedNotificationEnabled()
            ) _preferencesFlow.value.attachPdfOnPaymentInitiated() else null,
            encryptPdf = if (featuresRepo.isPdfAttachmentEnabled()) _preferencesFlow.value.encryptPdf() else null
        )
        // Toggles are written through setters after construction; ids not listed here are ignored.
        preferenceItems.forEach {
            when (it.preferenceID) {
                "delivery_challan" -> preference.setDeliveryChallan(it.isEnabled.value)
                "sales_receipt" -> preference.setSalesReceipt(it.isEnabled.value)
                "projects" -> preference.setProjects(it.isEnabled.value)
                "credit_notes" -> preference.setCreditNotes(it.isEnabled.value)
                "estimates" -> preference.setEstimates(it.isEnabled.value)
                "recurring_invoices" -> preference.setRecurringInvoices(it.isEnabled.value)
                "retainer_invoices" -> preference.setRetainerInvoices(it.isEnabled.value)
                "subscription" -> preference.setSubscription(it.isEnabled.value)
                "bill_of_supply" -> preference.setBillOfSupply(it.isEnabled.value)
                "salesorder" -> preference.setSalesOrder(it.isEnabled.value)
                "payment_links" -> preference.setPaymentLinks(it.isEnabled.value)
                "purchase_order" -> preference.setPurchaseOrder(it.isEnabled.value)
            }
        }
        // Serialises only @Expose fields, like the preview request, then collects the save flow in
        // its own coroutine.
        viewModelScope.launch {
            val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting()
                .create()
            val data = gson.toJson(preference)
            generalPrefRepo.saveGeneralPreference(data).onEach {
                when (it) {
                    is ApiResult.ApiError -> {
                        apiStateFlow.value = ApiState.Error(
                            it.code,
                            it.message
                        )
                        uiStateLiveData.postValue(Pair(false, false))
                    }
                    is ApiResult.ApiLoading -> uiStateLiveData.postValue(Pair(true, false))
                    is ApiResult.ApiSuccess -> {
                        // Stores the settings the server returns, which may be null if the
                        // response has no data.
                        sharedPrefRepo.setGeneralPreferenceSettings(it.data?.preference)
                        messageLiveData.postValue(it.data?.message)
                        // (false, true) tells the UI the save finished successfully.
                        uiStateLiveData.postValue(Pair(false, true))
                        // A process-wide flag that other screens can read to see that the
                        // preferences changed.
                        AppFlags.preferencesUpdated = true
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * True only for a locked Germany install whose loaded settings hold formats that
     * StringUtils.hasValidFormats accepts.
     */
    fun isGermanyDecimalFormat(): Boolean {
        if (sharedPrefRepo.getAppVersion() == Version.germany && sharedPrefRepo.isLocked()
            && StringUtils.hasValidFormats(preferencesFlow.value.supportedEdiFormats())
        ) {
            return true
        }
        return false
    }

    /**
     * The modules the organisation may switch on, labelled by moduleNames (array zb_modules_prefs,
     * in MODULE_IDS order); the loaded preferences then set each one's state.
     */
    fun initializeData(moduleNames: Array<String>) {
        // The guard makes this a one-time fill, so repeated calls do not duplicate toggles.
        if (preferenceItems.isNotEmpty()) return
        // zip stops at the shorter list: with 10 names only the first 10 ids get toggles, and
        // extra names are dropped.
        MODULE_IDS.zip(moduleNames).forEach { (id, name) ->
            preferenceItems.add(PreferenceModel(preferenceID = id, preferenceName = name, isEnabled = mutableStateOf(false)))
        }
    }

    /**
     * Shared by every instance and callable without one.
     */
    companion object {
        /** The module ids the preferences response answers for. */
        val MODULE_IDS = listOf(
            "estimates", "salesorder", "sales_receipt", "delivery_challan", "credit_notes", "recurring_invoices",
            "retainer_invoices", "subscription", "bill_of_supply", "projects", "payment_links", "purchase_order"
        )

        /**
         * Lets Java code call this as a static method.
         */
        @JvmStatic
        fun formatDouble(value: Double): String {
            // Going through toString uses the double's shortest decimal text, so 0.05 stays 0.05
            // instead of its full binary expansion.
            val decimal = BigDecimal(value.toString())
            // Zero is rebuilt with scale 0 so it always prints "0". Others lose trailing zeros,
            // and toPlainString avoids exponents: 1.50 gives "1.5", and 100.0 strips to 1E+2 but
            // prints "100".
            val normalized = if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()
            return normalized.toPlainString()
        }
    }
}
