/*
 * Handles a country picked on the billing form. It clears shippingCountryAutocomplete, reports the
 * country with flags (true, false, false), then sets the mobile field's dialling code.
 */
package app.address3

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.model.common.Country

class CountryPickListener (private val mFragment: AddressFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Throws ClassCastException if the adapter item is not a Country.
        val country = parent.getItemAtPosition(position) as Country
        mFragment.billingBinding?.shippingCountryAutocomplete?.setText("")
        mFragment.mPresenter.onCountrySelected(country.country.toString(), true, false, false)
        mFragment.billingBinding?.mobileNumberLayout?.setCountryCode(country.mobile_code)
        }
}
