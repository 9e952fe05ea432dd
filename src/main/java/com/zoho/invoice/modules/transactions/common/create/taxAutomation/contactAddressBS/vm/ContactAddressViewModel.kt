/*
 * Holds the state of a bottom sheet for picking, adding and verifying a contact's addresses on a
 * transaction, and exposes it as a read-only StateFlow that the UI collects. The UI must send
 * InitArgs first: it stores the argument bundle, which isAddressSelectionAllowed reads later, and
 * seeds the billing, shipping, dispatch and delivery addresses, preferring values in
 * SavedStateHandle over the bundle. Later events either change the state directly or launch
 * coroutines in viewModelScope that call ContactAddressRepo to fetch, filter, validate or update
 * addresses. A repository failure goes through showError, which clears the loading flags and puts
 * a message in the selected error state.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.repo.ContactAddressRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import events.ContactAddressEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import uistate.ContactAddressUiState

@HiltViewModel
class ContactAddressViewModel @Inject constructor(
    private val prefs: AppPreferences,
    private val contactAddressRepo: ContactAddressRepo,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every change goes through update, which applies the copy against the latest value, so
     * results from concurrent coroutines do not overwrite each other's fields.
     */
    private val mutableUiState = MutableStateFlow(ContactAddressUiState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * Null until InitArgs arrives. Until then isAddressSelectionAllowed treats the transaction as
     * a purchase.
     */
    private var args: Bundle? = null

    // True when the transaction's module ("sales" or "purchase") is in the comma-separated preference value
    private fun isAddressSelectionAllowed(): Boolean {
        // Returns false whenever the widget preference is off, whatever the module list holds.
        if (prefs.isWidgetEnabled()) {
            val isSales = args?.getBoolean("is_sales_transaction") == true
            val moduleKey = if (isSales) "sales" else "purchase"
            // Example: the value "sales,purchase" splits into ["sales", "purchase"], so both sales
            // and purchase transactions are allowed, while "purchase" alone allows only purchases.
            return prefs.getTaxAutomationModules().split(",").contains(moduleKey)
        }
        return false
    }

    /** Whether the sheet may fetch the contact's addresses (the user may pick addresses for this kind of transaction). */
    fun shouldFetchAddresses(): Boolean = isAddressSelectionAllowed()

    /**
     * Events that only touch state update it at once. Events that need the repository launch in
     * viewModelScope, so they are cancelled when the ViewModel is cleared.
     */
    fun onEvent(event: ContactAddressEvent) {
        val state = mutableUiState
        when (event) {
            is ContactAddressEvent.InitArgs -> {
                args = event.bundle
                // The contact id is stored in state and read back from there by later repository
                // calls. It also decides canAddAdditionalAddress below.
                val currentContactId = args?.getString("contact_id")
                state.update {
                    it.copy(
                        contactId = currentContactId
                    )
                }

                val addressPreference = args?.getString("address_preference")
                val isSalesTransaction = args?.getBoolean("is_sales_transaction") ?: false

                // SavedStateHandle values win over the bundle, so addresses restored after process
                // death replace the launch arguments. On API 33 and later the typed
                // getSerializable overload is used; older versions cast the untyped result and get
                // null on a type mismatch.
                val initBillingAddress = savedStateHandle.get<Address>("billing_address") ?: args?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("billing_address", Address::class.java)
                    else it.getSerializable("billing_address") as? Address
                }
                val initShippingAddress = savedStateHandle.get<Address>("shipping_address") ?: args?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("shipping_address", Address::class.java)
                    else it.getSerializable("shipping_address") as? Address
                }
                // The bundle key here is "dispatcher_address", while the SavedStateHandle key is
                // "dispatch_address".
                val initDispatchAddress = savedStateHandle.get<Address>("dispatch_address") ?: args?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("dispatcher_address", Address::class.java)
                    else it.getSerializable("dispatcher_address") as? Address
                }

                // Example with selection allowed: "shipping" on a sales transaction gives
                // isContactExist false, isHighlightDispatch true and addressKind
                // "dispatch_address". "shipping" on a purchase gives isContactExist true and
                // addressKind "shipping_address". "billing" gives isContactExist true for either
                // kind of transaction.
                state.update {
                    it.copy(
                        isContactExist = ((addressPreference == "billing") || (addressPreference == "shipping" && !isSalesTransaction)) &&
                                isAddressSelectionAllowed(),
                        isHighlightDispatch = addressPreference == "shipping" && isSalesTransaction &&
                                isAddressSelectionAllowed(),
                        billingAddress = initBillingAddress,
                        shippingAddress = initShippingAddress,
                        dispatchAddress = initDispatchAddress,
                        addressType = args?.getString("address_type"),
                        addressTypeForDisplay = args?.getString("address_type"),
                        deliveryAddress = args?.let {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("delivery_address", Address::class.java)
                            else it.getSerializable("delivery_address") as? Address
                        },
                        canVerifyAddress = args?.getBoolean("is_tax_automation_applicable") == true,
                        canAddAdditionalAddress = !currentContactId.isNullOrBlank(),
                        addressKind = when {
                            // addressKind picks the slot that withAddressOfType fills. When it is
                            // null (no preference or an unknown one), addressType is used instead.
                            addressPreference == "billing" -> "billing_address"
                            addressPreference == "shipping" && isSalesTransaction -> "dispatch_address"
                            addressPreference == "shipping" -> "shipping_address"
                            else -> null
                        },
                        isMailUsed = prefs.isMailSyncOn()
                    )
                }
            }
            is ContactAddressEvent.FetchContactAddresses -> {
                val context = event.context
                val contactId = event.contactId
                // The event's contactId is stored as addressId and passed on as the selected id of
                // the fetched list. The repository itself is queried with the contact id from
                // InitArgs.
                state.update { it.copy(addressId = contactId) }
                val currentId = uiState.value.contactId
                viewModelScope.launch {
                    getContactAddressList(currentId, context, contactId)
                }
            }

            is ContactAddressEvent.UpdateSelectedAddress -> {
                val address = event.address
                viewModelScope.launch {
                    updatedSelectedAddress(address)
                }
            }

            is ContactAddressEvent.SetSelectedId -> {
                state.update {
                    it.copy(selectedAddressId = event.id)
                }
            }

            is ContactAddressEvent.UpdateAddressFromAddResult -> {
                val address = event.address
                viewModelScope.launch {
                    updateAddressFromAddResult(address)
                }
            }

            is ContactAddressEvent.SetAddressQuery -> {
                val query = event.query
                state.update {
                    it.copy(addressQuery = query)
                }
                // The selection prefers the addressId set by FetchContactAddresses or
                // AddressTypeEdited and falls back to the address type from the launch bundle.
                val selectedId = uiState.value.addressId ?: uiState.value.addressType
                val currentContactId = uiState.value.contactId
                viewModelScope.launch {
                    // This path reads stored addresses only, so it sets no loading flag and has no
                    // error handling.
                    getContactAddressListFromDB(currentContactId, query, selectedId)
                }
            }

            is ContactAddressEvent.AddressTypeEdited -> {
                state.update {
                    it.copy(addressId = event.type)
                }
            }

            is ContactAddressEvent.AddressTypeSelected -> {
                val address = event.type
                viewModelScope.launch {
                    validateAddress(address)
                }
            }

            is ContactAddressEvent.AddressVerified -> {
                val addressId = event.id
                val verifiedAddress = event.validatedAddress
                viewModelScope.launch {
                    handleUpdateWithVerifiedAddress(addressId, verifiedAddress)
                }
            }

            is ContactAddressEvent.SaveClick -> {
                // Resets every validation field, so a later AddressTypeSelected starts with the
                // review sheet hidden and no leftover suggestion or message.
                state.update {
                    it.copy(
                        isSaveTriggered = false,
                        validatedAddress = null,
                        isValidationSheetVisible = false,
                        validatingAddressId = null,
                        validationMessage = null
                    )
                }
            }

            is ContactAddressEvent.AddressTypeChosen -> {
                state.update { it.copy(resultType = event.addressType) }
            }

            is ContactAddressEvent.AddressEvent -> {
                state.update {
                    // Replaces any error set by showError with a default ErrorState.
                    it.copy(selected = it.selected.copy(error = ErrorState()))
                }
            }
        }
    }

    /**
     * Sets the loading flag before the network call. On success the list, the selection and
     * isLoading = false land in one update. On failure showError clears loading and uses the
     * localized network error title only when the exception gives no message.
     */
    private suspend fun getContactAddressList(contactId: String?, context: Context, selectedId: String?) {
        mutableUiState.update { it.copy(isLoading = true) }
        try {
            val addresses = contactAddressRepo.fetchContactAddresses(contactId)
            mutableUiState.update { it.copy(addresses = addresses, selectedAddressId = selectedId, isLoading = false) }
        } catch (e: Exception) {
            showError(e, context.getString(com.zoho.zsm.R.string.zohoinvoice_android_common_networkErrorTitle))
        }
    }

    /**
     * A synchronous lookup filtered by the search query. It leaves isLoading as it is.
     */
    private fun getContactAddressListFromDB(contactId: String?, query: String, selectedId: String?) {
        val addresses = contactAddressRepo.getStoredAddresses(contactId, query)
        mutableUiState.update { it.copy(addresses = addresses, selectedAddressId = selectedId) }
    }

    // The picked address becomes the address of the type the sheet was opened for.
    // A pick closes the sheet, which then reports the address to the transaction.
    private fun updatedSelectedAddress(address: Address) {
        mutableUiState.update { withAddressOfType(it, address).copy(selected = it.selected.copy(address = address), selectedAddressId = address.address_id, shouldDismiss = true) }
    }

    // An address added or edited in the editor joins the list (replacing its old entry) and is picked.
    private fun updateAddressFromAddResult(address: Address) {
        // The old entry with the same address_id is dropped and the new one is appended. An edited
        // address therefore moves to the end of the list and is never listed twice. A null list
        // counts as empty.
        mutableUiState.update { state ->
            val others = state.addresses.orEmpty().filter { it.address_id != address.address_id }
            withAddressOfType(state, address).copy(addresses = others + address, selected = state.selected.copy(address = address), selectedAddressId = address.address_id)
        }
    }

    /**
     * Puts the address into the slot named by addressKind, or by addressType when addressKind is
     * null. Billing and shipping also set their selected flag; dispatch has no flag. Any other
     * type returns the state unchanged.
     */
    private fun withAddressOfType(state: ContactAddressUiState, address: Address): ContactAddressUiState = when (state.addressKind ?: state.addressType) {
        "billing_address" -> state.copy(billingAddress = address, isBillingSelected = true)
        "shipping_address" -> state.copy(shippingAddress = address, isShippingSelected = true)
        "dispatch_address" -> state.copy(dispatchAddress = address)
        else -> state
    }

    // Asks the server to check the address of the given type; a suggestion opens the review sheet.
    private suspend fun validateAddress(type: String) {
        // Reads the state once, so the address sent for checking is the one held at this moment.
        // An unknown type or an empty slot returns before any loading flag is set.
        val state = uiState.value
        val address = when (type) {
            "billing_address" -> state.billingAddress
            "shipping_address" -> state.shippingAddress
            "dispatch_address" -> state.dispatchAddress
            else -> null
        } ?: return
        mutableUiState.update { it.copy(isLoading = true, isAddressValidationInProgress = true, validatingAddressId = address.address_id) }
        try {
            // The repository returns a suggestion and a message. The review sheet opens only when
            // there is a suggestion, but the message is stored either way.
            val (suggestion, message) = contactAddressRepo.validateAddress(address)
            mutableUiState.update {
                it.copy(isLoading = false, isAddressValidationInProgress = false, validatedAddress = suggestion, isValidationSheetVisible = suggestion != null, validationMessage = message)
            }
        } catch (e: Exception) {
            showError(e, null)
        }
    }

    // Saves the verified address on the contact, puts it in place of the old one and closes the sheet.
    // The address is named by its id or by its type (billing_address, shipping_address, dispatch_address).
    private suspend fun handleUpdateWithVerifiedAddress(addressIdOrType: String, verifiedAddress: ValidatedAddress) {
        val current = uiState.value
        // Example: "shipping_address" resolves to the current shipping address's id, which is null
        // if that slot is empty. Any other string is taken as the id itself.
        val addressId = when (addressIdOrType) {
            "billing_address" -> current.billingAddress?.address_id
            "shipping_address" -> current.shippingAddress?.address_id
            "dispatch_address" -> current.dispatchAddress?.address_id
            else -> addressIdOrType
        }
        mutableUiState.update { it.copy(isLoading = true) }
        try {
            val updated = contactAddressRepo.updateAddress(current.contactId, addressId, verifiedAddress)
            // Ids are matched against the latest state, not the snapshot. The updated address
            // replaces each slot whose id matches, and the selected flags follow the match, so an
            // id that matches neither billing nor shipping clears both flags. A null result keeps
            // the old slots but still closes the sheet.
            mutableUiState.update { state ->
                val isBilling = addressId != null && state.billingAddress?.address_id == addressId
                val isShipping = addressId != null && state.shippingAddress?.address_id == addressId
                state.copy(
                    billingAddress = if (isBilling && updated != null) updated else state.billingAddress,
                    shippingAddress = if (isShipping && updated != null) updated else state.shippingAddress,
                    dispatchAddress = if (addressId != null && state.dispatchAddress?.address_id == addressId && updated != null) updated else state.dispatchAddress,
                    isBillingSelected = isBilling,
                    isShippingSelected = isShipping,
                    isLoading = false,
                    validatedAddress = null,
                    isValidationSheetVisible = false,
                    validatingAddressId = null,
                    shouldDismiss = true
                )
            }
        } catch (e: Exception) {
            showError(e, null)
        }
    }

    private fun showError(e: Exception, fallback: String?) {
        // The message comes from the first source that has one: the "message" field of an HTTP
        // error body parsed as JSON, then the exception's own message, then the fallback. A body
        // that is not JSON gives null through runCatching and falls through to the next source.
        val message = (e as? retrofit2.HttpException)?.response()?.errorBody()?.string()
            ?.let { runCatching { org.json.JSONObject(it).optString("message") }.getOrNull() }
            ?: e.message ?: fallback
        // Clears both loading flags so a failed fetch or validation does not leave a spinner
        // running.
        mutableUiState.update { it.copy(isLoading = false, isAddressValidationInProgress = false, selected = it.selected.copy(error = ErrorState(message = message))) }
    }
}
