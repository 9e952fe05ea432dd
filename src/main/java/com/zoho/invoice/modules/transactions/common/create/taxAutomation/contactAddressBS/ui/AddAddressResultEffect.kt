/*
 * Handles the address returned by the address editor. It reads the "address" extra from the result
 * intent. For the dispatcher, billing-only and shipping-only result types, it pushes that address
 * into the view model, maps the type to an address kind and sends the fragment result. Any other
 * result type goes through notifyAddressSelected, using the state's own kind and type.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import android.content.Intent
import android.os.Build
import com.zoho.invoice.model.settings.misc.Address
import events.ContactAddressEvent

internal fun ContactAddressBS.addAddressResultEffect(data: Intent) {
    val state = viewModel.uiState.value
    // API 33 adds the typed getSerializableExtra overload, and older versions use the untyped call
    // with a safe cast, so a missing or wrong-typed extra gives null either way.
    val selectedAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        data.getSerializableExtra("address", Address::class.java)
    } else {
        data.getSerializableExtra("address") as? Address
    }
    val resultType = state.resultType
    var addressKind = state.addressKind
    when (resultType) {
        "dispatcher_address_type",
        "only_billing_address",
        "only_shipping_address" -> {
            selectedAddress?.let {
                viewModel.onEvent(ContactAddressEvent.UpdateAddressFromAddResult(it))
            }
            // Maps the result type to the kind that sendFragmentResult checks; for example,
            // "only_shipping_address" becomes "shipping_address", so is_shipping_address_change is
            // true.
            addressKind = if (resultType == "only_billing_address") {
                "billing_address"
            } else if (resultType == "only_shipping_address") {
                "shipping_address"
            } else if (resultType == "dispatcher_address_type") {
                "dispatch_address"
            } else {
                addressKind
            }
            // The result type itself, not state.addressType, goes out as address_type, and a null
            // address is still sent.
            sendFragmentResult(selectedAddress, addressKind, resultType)
        }
        else -> {
            notifyAddressSelected(selectedAddress, addressKind, state.addressType)
        }
    }
}
