/*
 * When run, selects the stored position in the profile's date format spinner; does nothing if the
 * binding or spinner is null.
 */
package com.zoho.invoice.modules.settings.organizationProfile

class SpinnerSelectionRunnable(
    val fragment: OrganizationProfileFragment,
    val positionToSelect: Int
) : Runnable {

    override fun run() {
        fragment.binding?.inventoryDetails?.dateFormatSpinner?.setSelection(positionToSelect)
    }
}
