package com.zoho.invoice.address.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** The state picked in the state sheet goes into the address being edited. */
class AddressStateResultListener(private val fragment: AddOrEditAddressFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val state = result.getString("selected_state_value") ?: return
        fragment.viewModel.updateAddressCache(fragment.viewModel.uiState.value.addressCache, InputFields.STATE, state)
    }
}
