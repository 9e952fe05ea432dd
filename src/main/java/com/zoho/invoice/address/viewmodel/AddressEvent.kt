/*
 * Sealed event type with one case, AddressDeleted, carrying a possibly null deleted address ID.
 */
package com.zoho.invoice.address.viewmodel

sealed interface AddressEvent {
    data class AddressDeleted(val deletedAddressID: String?) : AddressEvent
}
