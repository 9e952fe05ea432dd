package com.zoho.invoice.address.viewmodel

import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.model.BaseUiState

/**
 * The state of the organization address screens: the listed addresses (the address sheet), the
 * address being edited (the add/edit screen), the request state, and the last completed action
 * ("address_added_or_updated" or "address_deleted").
 */
data class AddressUiState(
    val status: BaseUiState = BaseUiState(),
    val addresses: List<AddressCache>? = null,
    val addressCache: AddressCache? = null,
    val action: String? = null,
) {
    /** The add/edit screen reads the request state under this name. */
    val responseState: BaseUiState
        get() = status
}
