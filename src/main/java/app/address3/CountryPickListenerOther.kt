/*
 * Handles a country picked on the dispatcher form. It clears countryAutocomplete, reports the
 * country with flags (false, false, true), then sets the mobile field's dialling code.
 */
package app.address3

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.model.common.Country

class CountryPickListenerOther(private val mFragment: AddressFragment): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val country = parent.getItemAtPosition(position) as Country
        mFragment.dispatcherBinding?.countryAutocomplete?.setText("")
        mFragment.mPresenter.onCountrySelected(country.country.toString(), false, false, true)
        mFragment.dispatcherBinding?.mobileNumberLayout?.setCountryCode(country.mobile_code)
    }
}
