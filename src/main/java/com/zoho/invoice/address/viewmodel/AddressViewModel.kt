package com.zoho.invoice.address.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.address.fragment.InputFields
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import organization.address.AddressApi
import retrofit2.HttpException
import retrofit2.Retrofit
import util.RequestBodies

/**
 * The organization's dispatch-from / ship-to addresses: lists, searches and deletes them for the
 * address sheet. The screen's "address_type" argument picks the address kind.
 */
@HiltViewModel
class AddressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    retrofit: Retrofit,
) : ViewModel() {

    private val addressApi: AddressApi = retrofit.create(AddressApi::class.java)

    // "dispatcher_type" is the dispatch address of organization/address/dispatch; any other type
    // goes into the path as given.
    private val addressType: String? = savedStateHandle.get<String>("address_type")?.let {
        if (it == "dispatcher_type") "dispatch" else it
    }

    val uiState = MutableStateFlow(AddressUiState())

    private val events = MutableSharedFlow<AddressEvent>(extraBufferCapacity = 1)

    /** One-time events of the sheet (an address deleted). */
    val selectedMonth: SharedFlow<AddressEvent>
        get() = events

    private var allAddresses: List<AddressCache> = emptyList()
    private var query: String = ""

    fun loadAddresses(selectedAddressId: String?) {
        // A list already loaded is kept (the sheet's view was recreated).
        if (allAddresses.isNotEmpty()) return
        refreshAddresses(selectedAddressId)
    }

    fun refreshAddresses(selectedAddressId: String?) {
        uiState.update { it.copy(status = BaseUiState(isLoading = true)) }
        viewModelScope.launch {
            try {
                val json = addressApi.getAddresses(addressType, emptyMap()).string()
                allAddresses = parseAddresses(json)
                // The selected address comes first.
                allAddresses = allAddresses.sortedBy { it.addressId != selectedAddressId }
                uiState.update { it.copy(status = BaseUiState(), addresses = filtered()) }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    fun searchAddresses(text: String) {
        query = text.trim()
        uiState.update { it.copy(addresses = filtered()) }
    }

    fun deleteAddress(addressId: String?, selectedAddressId: String?) {
        if (addressId == null) return
        uiState.update { it.copy(status = BaseUiState(isLoading = true)) }
        viewModelScope.launch {
            try {
                val json = addressApi.deleteAddress(addressId, addressType).string()
                val message = JsonParser.parseString(json).asJsonObject.get("message")?.asString
                allAddresses = allAddresses.filter { it.addressId != addressId }
                uiState.update {
                    it.copy(
                        status = BaseUiState(isDetailsSavedOrDeleted = true, toastMessage = message),
                        addresses = filtered(),
                        action = "address_deleted",
                    )
                }
                events.emit(AddressEvent.AddressDeleted(addressId))
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    /** The add/edit screen: the address with this id becomes the one being edited. */
    fun loadAddressDetails(addressId: String) {
        allAddresses.firstOrNull { it.addressId == addressId }?.let { found ->
            uiState.update { it.copy(addressCache = found.copy()) }
            return
        }
        uiState.update { it.copy(status = BaseUiState(isLoading = true)) }
        viewModelScope.launch {
            try {
                allAddresses = parseAddresses(addressApi.getAddresses(addressType, emptyMap()).string())
                val found = allAddresses.firstOrNull { it.addressId == addressId }
                uiState.update { it.copy(status = BaseUiState(), addressCache = found?.copy() ?: AddressCache(addressId = addressId)) }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    /** Sets one field of the address being edited (a new address when none is loaded yet). */
    fun updateAddressCache(selectedAddress: AddressCache?, fieldType: InputFields, value: String) {
        val address = (selectedAddress ?: AddressCache()).copy()
        when (fieldType) {
            InputFields.ATTENTION -> address.attention = value
            InputFields.STREET_1 -> address.address = value
            InputFields.STREET_2 -> address.street2 = value
            InputFields.CITY -> address.city = value
            InputFields.STATE -> address.state = value
            InputFields.TEMP_ZIP -> address.zip = value
            InputFields.PHONE -> address.phone = value
            InputFields.FAX -> address.fax = value
        }
        uiState.update { it.copy(addressCache = address, fieldError = if (it.fieldError?.field == fieldType) null else it.fieldError) }
    }

    /** Creates the address being edited, or updates it when it has an id. */
    fun saveAddressToCache() {
        val address = uiState.value.addressCache ?: AddressCache()
        uiState.update { it.copy(status = BaseUiState(isLoading = true)) }
        viewModelScope.launch {
            try {
                val body = RequestBodies.toJsonRequestBody(Gson().toJson(address))
                val id = address.addressId
                val json = (if (id.isNullOrEmpty()) addressApi.createAddress(addressType, body) else addressApi.updateAddress(id, addressType, body)).string()
                val root = JsonParser.parseString(json).asJsonObject
                val saved = root.entrySet().firstOrNull { it.value.isJsonObject }?.value?.let { Gson().fromJson(it, AddressCache::class.java) } ?: address
                allAddresses = emptyList()
                uiState.update {
                    it.copy(
                        status = BaseUiState(isDetailsSavedOrDeleted = true, toastMessage = root.get("message")?.asString),
                        addressCache = saved,
                        action = "address_added_or_updated",
                    )
                }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    /** The add/edit screen's delete: removes the address and hands its id back to the caller. */
    fun toggleAddressVisibility(id: String, shouldDelete: Boolean) {
        if (!shouldDelete || id.isEmpty()) return
        uiState.update { it.copy(status = BaseUiState(isLoading = true)) }
        viewModelScope.launch {
            try {
                val json = addressApi.deleteAddress(id, addressType).string()
                val message = JsonParser.parseString(json).asJsonObject.get("message")?.asString
                allAddresses = allAddresses.filter { it.addressId != id }
                uiState.update {
                    it.copy(
                        status = BaseUiState(isDetailsSavedOrDeleted = true, toastMessage = message),
                        addressCache = (it.addressCache ?: AddressCache()).copy(deletedAddressId = id),
                        action = "address_deleted",
                    )
                }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    private fun filtered(): List<AddressCache> {
        if (query.isEmpty()) return allAddresses
        return allAddresses.filter { address ->
            listOf(address.attention, address.address, address.street2, address.city, address.state, address.zip, address.country)
                .any { it?.contains(query, ignoreCase = true) == true }
        }
    }

    private fun parseAddresses(json: String): List<AddressCache> {
        val root = JsonParser.parseString(json).asJsonObject
        // The list is the response's array of address objects.
        val array = root.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray ?: return emptyList()
        return array.map { Gson().fromJson(it, AddressCache::class.java) }
    }

    private fun showError(e: Exception) {
        val (code, message) = if (e is HttpException) {
            val body = e.response()?.errorBody()?.string()
            val obj = body?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
            (obj?.get("code")?.asInt ?: e.code()) to (obj?.get("message")?.asString ?: e.message())
        } else {
            null to e.message
        }
        uiState.update { it.copy(status = BaseUiState(errorState = ErrorState(code, message))) }
    }
}
