/*
 * Applies an address returned from another screen to the organization form. It stores the address
 * on the presenter, sets the country, then fills the state field and relabels the address link.
 */
package com.zoho.modules.organization.creation

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class AddressResultCallback(
    val fragment: CreateOrganizationFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        result.data?.let {
            // The cast requires the result to carry an Address under "address" inside the
            // "address" bundle, otherwise it throws.
            val address = it.getBundleExtra("address")
                ?.getSerializable(
                    "address"
                ) as Address
            fragment.presenter.address = address
            val splitAddress = fragment.presenter.address
            fragment.setCountry(fragment.presenter.address.country)
            // A state code wins and is turned into a name by the presenter; only without one is
            // the raw state text shown.
            if (StringUtils.isNotEmpty(splitAddress.stateCode)) {
                fragment.setSelectedState(
                    fragment.presenter
                        .getStateNameFromStateCode(splitAddress.stateCode)
                )
            } else if (StringUtils.isNotEmpty(splitAddress.state)) {
                fragment.binding?.stateValue?.setText(splitAddress.state)
            }
            // The link shows the edit label only when the stored address is not empty.
            if (!fragment.presenter.address.isEmpty()) {
                fragment.binding?.addressLink?.text = fragment.resources
                    .getString(R.string.zb_edit_org_address_text)
            }
        }
    }
}
