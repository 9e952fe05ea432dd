/*
 * Handles a pick in the country list. It stores the chosen country on the presenter's organization
 * address and then loads that country's states from the local database. When no states are stored,
 * it requests them from the server with the country code.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import com.zoho.invoice.model.common.CommonDetails
import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.util.PreferenceUtil

class CountrySelectionListener(
    val fragment: OrganizationProfileFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        // A non-string item gives null, which clears the address country so the code below falls
        // back to the stored country.
        val selectedCountry = adapterView.getItemAtPosition(position) as? String

        fragment.mPresenter.orgDetails?.address?.country = selectedCountry

        val presenter = fragment.mPresenter
        // Falls back to the organization's stored country when the address has none
        val countryCode = presenter.orgDetails?.address?.country
            ?: PreferenceUtil.getOrgCountry(presenter.mSharedPreference)

        presenter.states = presenter.mDataBaseAccessor.getListFromDatabase("states", filterValue = countryCode) as? ArrayList<CommonDetails>

        // Null states count as zero, so a failed database lookup also leads to the server request.
        if ((presenter.states?.size ?: 0) > 0) {
            presenter.mView?.showError(countryCode)
        } else {
            // The country code goes both into the query string and into the data hash sent with
            // request 386.
            val urlParamsGetState = "&country_code=$countryCode&include_other_territory=false"
            val urlBundleGetState = HashMap<String, Any>()
            urlBundleGetState["country"] = countryCode
            presenter.mAPIRequestController.sendGETRequest(
                386,
                "",
                urlParamsGetState,
                dataHash = urlBundleGetState
            )
            presenter.mView?.updateToolbar(true, false)
        }
    }
}
