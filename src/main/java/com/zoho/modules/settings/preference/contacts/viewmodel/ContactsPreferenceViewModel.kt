/*
 * Keeps the contact preference screen's state in a single StateFlow of DataState, which moves from
 * Idle to Success when the first fetch or edit arrives and is replaced whole on every later
 * change. Every edit goes through updateData or updateGeneral, which read the current data (or
 * empty defaults before any load) and publish a new Success copy. Screen events are queued with
 * onEvent, applied by onScreenEvent and then cleared. On save, either the general preferences or
 * the custom field list is written to JSON according to the tab, sent through the repo, and the
 * server's answer is parsed back into state. Failed requests go to apiState instead.
 */
package com.zoho.modules.settings.preference.contacts.viewmodel

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.feature.FeatureAvailability
import app.state.ApiState
import com.zoho.invoice.ui.AddDataTypeCustomField
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceEvent
import com.zoho.modules.settings.preference.contacts.repo.ContactsPreferenceRepo
import com.zoho.zsm.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import placeholdermodel.PlaceholderGroup
import placeholdermodel.PlaceholderItem
import preferencemodel.ContactPreferenceData
import uistate.DataState

/** Organisation settings saved at sync in "ServicePrefs". */
class OrganizationPreferences(private val prefs: SharedPreferences) {
    /**
     * Returns false when the key has never been written.
     */
    fun canEnableCreditLimit(): Boolean = prefs.getBoolean("can_enable_credit_limit", false)
}

/**
 * Holds the contact preference screen's state: the contact preferences and custom fields read from
 * the server, edited in place and sent back on save.
 */
@HiltViewModel
class ContactsPreferenceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val moduleSettings: FeatureAvailability,
    private val repo: ContactsPreferenceRepo
) : ViewModel() {

    /**
     * The preferences file is opened once, when the ViewModel is built.
     */
    val organizationPreferences =
        OrganizationPreferences(context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))

    /**
     * Starts as Idle; within this class it is only ever set to Success, by loading, saving or any
     * edit.
     */
    private val _uiState = MutableStateFlow<DataState<ContactsPreferenceData>>(DataState.Idle)
    val uiState: StateFlow<DataState<ContactsPreferenceData>> = _uiState.asStateFlow()

    /** The general tab's preferences, as the address placeholder sheet reads them. */
    val contactPreferenceFlow: StateFlow<ContactPreferenceData> = uiState
        .map { it.data?.generalPreference ?: ContactPreferenceData() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ContactPreferenceData())

    /** The last failed request; the screen shows it in an error dialog and clears it. */
    val apiState = MutableStateFlow<ApiState>(ApiState.None)

    /**
     * Compose state for a one-shot message: set after a save to the server's message, or to null
     * when the answer has none.
     */
    val toastMessage = mutableStateOf<String?>(null)

    /**
     * Holds at most one pending event, so a second onEvent before onScreenEvent runs overwrites
     * the first.
     */
    private val _screenEvent = MutableStateFlow<ContactPreferenceEvent?>(null)
    val screenEvent: StateFlow<ContactPreferenceEvent?> = _screenEvent.asStateFlow()

    /**
     * Before anything has loaded this is an empty ContactsPreferenceData, so edits made then start
     * from defaults.
     */
    private val data get() = _uiState.value.data ?: ContactsPreferenceData()

    // The server's customer types and the labels the screen shows and selects by.
    private val customerTypes = mapOf(
        "business" to context.getString(R.string.customer_type_business),
        "individual" to context.getString(R.string.customer_type_individual)
    )

    /**
     * Publishes Success even from Idle, so an edit made before loading shows default data until a
     * fetch replaces it.
     */
    private fun updateData(transform: (ContactsPreferenceData) -> ContactsPreferenceData) {
        _uiState.value = DataState.Success(transform(data))
    }

    /**
     * A missing general preference is replaced by default ContactPreferenceData before the
     * transform runs.
     */
    private fun updateGeneral(transform: (ContactPreferenceData) -> ContactPreferenceData) {
        updateData { it.copy(generalPreference = transform(it.generalPreference ?: ContactPreferenceData())) }
    }

    /** Queues an event; the screen hands it back through [onScreenEvent]. */
    fun onEvent(event: ContactPreferenceEvent) {
        _screenEvent.value = event
    }

    /**
     * The toggles flip the current value, and `!= true` treats null as off: allowDuplicates null
     * becomes true, true becomes false, and false becomes true.
     */
    fun onScreenEvent(event: ContactPreferenceEvent, context: Context) {
        val general = data.generalPreference ?: ContactPreferenceData()
        when (event) {
            is ContactPreferenceEvent.DefaultCustomerTypeChanged -> updateGeneral { it.copy(customerType = event.defaultCustomerType) }
            ContactPreferenceEvent.AllowDuplicatesForCustomersAndVendorsChanged -> updateAllowDuplicates(general.allowDuplicates != true)
            ContactPreferenceEvent.CustomerCreditLimitChanged -> updateCreditLimit(general.enableCreditLimit != true)
            is ContactPreferenceEvent.CreditLimitExceededOptionClick -> updateGeneral { it.copy(creditLimitExceeded = event.optionSelected) }
            ContactPreferenceEvent.SalesOrderLimitChecked -> updateSalesOrderInCreditLimit(general.salesOrderLimit != true)
            is ContactPreferenceEvent.ShippingAddressFormatChange -> updateShippingAddressFormat(event.textFieldValue)
            is ContactPreferenceEvent.BillingAddressFormatChanged -> updateBillingAddressFormat(event.textFieldValue)
        }
        // Clearing it means screenEvent only ever holds an event that has not yet been applied.
        _screenEvent.value = null
    }

    /**
     * Both tabs use the same fetch, because one answer fills both the general preferences and the
     * custom fields.
     */
    fun loadGeneralPreferences() = load()

    fun loadFieldCustomization() = load()

    /** Reads the contact preferences and custom fields from the server. */
    private fun load() {
        // Calls are not merged: two loads run side by side, and whichever answers last sets the
        // state.
        viewModelScope.launch {
            // A success replaces the whole state and drops unsaved edits; an error leaves the
            // state as it is and only sets apiState.
            repo.fetchContactPreference().collect { result ->
                when (result) {
                    is ApiResult.ApiSuccess -> _uiState.value = DataState.Success(parse(result.data))
                    is ApiResult.ApiError -> apiState.value = ApiState.Error(result.code, result.message)
                    // Loading is ignored, so the state stays as it was (Idle on the first load).
                    ApiResult.ApiLoading -> {}
                }
            }
        }
    }

    /** Sends the preferences of the tab shown (0 general, 1 field customization) and shows the server's message. */
    fun savePreferences(selectedTab: Int) {
        // The JSON is built from the current state before the request starts, so later edits are
        // not sent. Any tab other than 0 (1, 2, and so on) sends the custom fields.
        val json = if (selectedTab == 0) generalJson() else customFieldsJson()
        viewModelScope.launch {
            repo.saveContactPreference(json.toString()).collect { result ->
                when (result) {
                    is ApiResult.ApiSuccess -> {
                        // optString gives "" for a missing key, which becomes null, so no toast is
                        // shown.
                        toastMessage.value = result.data.optString("message").ifEmpty { null }
                        // The save answer becomes the new state; an answer without custom_fields
                        // leaves the field list empty.
                        _uiState.value = DataState.Success(parse(result.data))
                    }
                    is ApiResult.ApiError -> apiState.value = ApiState.Error(result.code, result.message)
                    // Loading emissions change nothing.
                    ApiResult.ApiLoading -> {}
                }
            }
        }
    }

    /** Saves the general tab's preferences. */
    fun saveContactPreference() = savePreferences(0)

    /** Opens the custom field screen for a new contact field. */
    fun addCustomField(context: Context) {
        // With no id, the custom field screen gets no "id" extra.
        context.startActivity(customFieldIntent(context, null))
    }

    fun openCustomField(context: Context, index: Int) {
        // An index outside the list does nothing.
        val field = data.customFields.getOrNull(index) ?: return
        context.startActivity(customFieldIntent(context, field.customFieldId))
    }

    private fun customFieldIntent(context: Context, customFieldId: String?) =
        Intent(context, AddDataTypeCustomField::class.java).apply {
            putExtra("entity", "contact")
            putExtra("entity_constant", 2)
            customFieldId?.let { putExtra("id", it) }
            // A context that is not an Activity, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    /**
     * These setters only change local state through updateGeneral; nothing reaches the server
     * until savePreferences.
     */
    fun updateCustomerType(type: String) = updateGeneral { it.copy(customerType = type) }

    fun updateAllowDuplicates(allow: Boolean) = updateGeneral { it.copy(allowDuplicates = allow) }

    fun updateCreditLimit(enabled: Boolean) = updateGeneral { it.copy(enableCreditLimit = enabled) }

    fun updateCreditLimitExceededOption(option: Boolean) = updateGeneral { it.copy(creditLimitExceeded = option) }

    fun updateSalesOrderInCreditLimit(include: Boolean) = updateGeneral { it.copy(salesOrderLimit = include) }

    fun updateBillingAddressFormat(value: TextFieldValue) = updateGeneral { it.copy(billingAddress = value) }

    fun updateShippingAddressFormat(value: TextFieldValue) = updateGeneral { it.copy(shippingAddress = value) }

    fun reorderCustomField(from: Int, to: Int) = updateData {
        val fields = it.customFields.toMutableList()
        // Both indices are checked against the original list. For example, [A,B,C] with from 0 and
        // to 2: removing A gives [B,C], and adding at 2 gives [B,C,A]. An out-of-range index
        // leaves the order unchanged, but the state is still republished.
        if (from in fields.indices && to in fields.indices) fields.add(to, fields.removeAt(from))
        it.copy(customFields = fields)
    }

    /**
     * An index matching no field leaves every field unchanged.
     */
    fun updateCustomFieldVisibility(index: Int, isVisible: Boolean) = updateData {
        it.copy(customFields = it.customFields.mapIndexed { i, field -> if (i == index) field.copy(isVisible = isVisible) else field })
    }

    /**
     * The field is removed only locally; it is left out of the next customFieldsJson.
     */
    fun deleteCustomField(index: Int) = updateData {
        it.copy(customFields = it.customFields.filterIndexed { i, _ -> i != index })
    }

    /**
     * Keeps a missing or JSON-null key as null rather than false, so generalJson can leave it out
     * when saving.
     */
    private fun JSONObject.optBooleanOrNull(key: String): Boolean? = if (has(key) && !isNull(key)) optBoolean(key) else null

    private fun parse(json: JSONObject): ContactsPreferenceData {
        // When there is no contact placeholder array, addressPlaceholders is null.
        val placeholders = json.optJSONObject("placeholders_address_format")?.optJSONArray("contact")
        val fields = json.optJSONArray("custom_fields") ?: JSONArray()
        // The server's customer type key is turned into its display label. "business" becomes the
        // business label; a missing key (read as "") or an unknown key becomes null.
        val general = ContactPreferenceData(
            customerType = json.optString("default_customer_type").let { customerTypes[it] },
            allowDuplicates = json.optBooleanOrNull("allow_duplicate_contacts"),
            enableCreditLimit = json.optBooleanOrNull("is_customer_creditlimit_enabled"),
            creditLimitExceeded = json.optBooleanOrNull("is_creditlimit_exceed_restricted"),
            salesOrderLimit = json.optBooleanOrNull("is_customer_creditlimit_for_salesorders_enabled"),
            billingAddress = TextFieldValue(json.optString("billing_address_format")),
            shippingAddress = TextFieldValue(json.optString("shipping_address_format")),
            addressPlaceholders = placeholders?.let { groups ->
                (0 until groups.length()).mapNotNull { groups.optJSONObject(it) }.map { group ->
                    val items = group.optJSONArray("placeholders") ?: JSONArray()
                    // Each group is keyed by its title. Entries that are not objects are skipped,
                    // and a group without "placeholders" gets an empty list. A missing label or
                    // placeholder reads as "".
                    PlaceholderGroup(
                        key = group.optString("title"),
                        placeholders = (0 until items.length()).mapNotNull { items.optJSONObject(it) }.mapTo(ArrayList()) {
                            PlaceholderItem(label = it.optString("label"), placeholder = it.optString("placeholder"))
                        }
                    )
                }
            }
        )
        // Entries that are not objects are skipped, and a field without "is_active" counts as
        // visible.
        val customFields = (0 until fields.length()).mapNotNull { fields.optJSONObject(it) }.map {
            ContactCustomField(
                customFieldId = it.optString("customfield_id"),
                label = it.optString("label"),
                isVisible = it.optBoolean("is_active", true)
            )
        }
        // Editing is off unless the answer sets can_edit_custom_fields.
        return ContactsPreferenceData(general, customFields, json.optBoolean("can_edit_custom_fields", false))
    }

    private fun generalJson(): JSONObject {
        val general = data.generalPreference ?: ContactPreferenceData()
        return JSONObject().apply {
            // Turns the label back into its server key; a null or unmatched label leaves
            // default_customer_type out.
            customerTypes.entries.firstOrNull { it.value == general.customerType }?.let { put("default_customer_type", it.key) }
            // Null booleans are left out, so settings that never arrived are not sent as false.
            general.allowDuplicates?.let { put("allow_duplicate_contacts", it) }
            general.enableCreditLimit?.let { put("is_customer_creditlimit_enabled", it) }
            general.creditLimitExceeded?.let { put("is_creditlimit_exceed_restricted", it) }
            general.salesOrderLimit?.let { put("is_customer_creditlimit_for_salesorders_enabled", it) }
            // Both address formats are always sent, as text only, without the selection.
            put("billing_address_format", general.billingAddress.text)
            put("shipping_address_format", general.shippingAddress.text)
        }
    }

    /**
     * The sequence is the 1-based list position: after reordering to [B,C,A], B is sent as 1, C as
     * 2 and A as 3. Hidden fields go with is_active false; deleted ones are not sent.
     */
    private fun customFieldsJson(): JSONObject = JSONObject().put(
        "custom_fields",
        JSONArray().apply {
            data.customFields.forEachIndexed { index, field ->
                put(JSONObject().apply {
                    put("customfield_id", field.customFieldId)
                    put("label", field.label)
                    put("is_active", field.isVisible)
                    put("sequence", index + 1)
                })
            }
        }
    )
}
