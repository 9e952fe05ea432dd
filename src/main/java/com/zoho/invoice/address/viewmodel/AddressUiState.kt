package com.zoho.invoice.address.viewmodel

import androidx.annotation.StringRes
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.address.fragment.InputFields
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
    val fieldError: FieldError? = null,
) {
    /** The add/edit screen reads the request state under this name. */
    val responseState: BaseUiState
        get() = status
}

/** A field of the add/edit form that failed validation, with the message to show under it. */
data class FieldError(val field: InputFields, @StringRes val messageResId: Int)
