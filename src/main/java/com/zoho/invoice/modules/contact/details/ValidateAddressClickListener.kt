/*
 * Starts server validation of the contact's address when the validate section is clicked. Clicks
 * are ignored while its loader is visible, so repeated taps do not send overlapping requests.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.finance.clientapi.core.ApiRequestHelper
import app.databinding.ValidateAddressBinding

class ValidateAddressClickListener(
    private val binding: ValidateAddressBinding,
    private val fragment: ContactOtherDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binding.loader.visibility != View.VISIBLE) {
            ContactOtherDetailsFragment.setSectionState(binding, true)
            val presenter = fragment.mPresenter
            val map = HashMap<String, Any?>()
            val address: Address? = presenter.getContactAddress()
            // A null address still sends the request, with a null "json" entry.
            map["json"] = address?.constructAddressForValidationJson()
            // Sends the address to the server for validation
            ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 689, dataHash = map)
        }
    }
}
