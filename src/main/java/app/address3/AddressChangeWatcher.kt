/*
 * Watches edits to the address form and, only while the presenter's current address has the status
 * "verified", compares what is entered with that address's stored fields. It passes the address to
 * showCompanyAddress when every value matches and passes null otherwise. isContactForm picks
 * whether the shipping or the billing binding is read.
 */
package app.address3

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class AddressChangeWatcher(private val mFragment: AddressFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val primaryAddress = mFragment.mPresenter.getCurrentAddress()
        // For any other status, or no current address, an edit does nothing.
        if (primaryAddress?.addressVerificationStatus == "verified") {
            val address = mFragment.mPresenter.getCurrentAddress()
            val formEdittexts = if (mFragment.mPresenter.isContactForm()) {
                listOf<EditText?>(mFragment.shippingBinding?.emailEdit, mFragment.shippingBinding?.zipEdit,
                    mFragment.shippingBinding?.addressEdit, mFragment.shippingBinding?.phoneEdit,
                    mFragment.shippingBinding?.countryAutocomplete, mFragment.shippingBinding?.faxEdit,
                    mFragment.shippingBinding?.companyAutocomplete, mFragment.shippingBinding?.stateEdit,
                    mFragment.shippingBinding?.mobileNumberLayout?.phoneValueView)
            } else {
                listOf<EditText?>(mFragment.billingBinding?.emailEdit, mFragment.billingBinding?.zipEdit,
                    mFragment.billingBinding?.faxEdit, mFragment.billingBinding?.phoneEdit,
                    mFragment.billingBinding?.shippingCountryAutocomplete,
                    mFragment.billingBinding?.websiteEdit, mFragment.billingBinding?.countryAutocomplete,
                    mFragment.billingBinding?.stateEdit, mFragment.billingBinding?.mobileNumberLayout?.phoneValueView)
            }
            // Empty or missing fields become "", matching how null address fields are mapped
            // below. The phone is read as the save stores it: the dialling code, then the number.
            val phoneLayout = if (mFragment.mPresenter.isContactForm()) mFragment.shippingBinding?.mobileNumberLayout else mFragment.billingBinding?.mobileNumberLayout
            // dropLast(1) removes the phoneValueView entry, so the phone value comes from
            // getFormattedPhoneNumber instead and the list keeps nine items.
            val enteredAddress = formEdittexts.dropLast(1).map { it?.text?.toString() ?: "" } + (phoneLayout?.getFormattedPhoneNumber() ?: "")
            val originalAddress = address?.let {
                listOf(it.attention, it.streetOne, it.streetTwo, it.city, it.state,
                    it.zip, it.country, it.fax, it.phone).map { fields -> fields ?: "" }
            }
            // List equality compares each position in order, so a value in the wrong slot counts
            // as a mismatch. A null address gives a null originalAddress, which never equals the
            // entered list, so null is passed.
            mFragment.showCompanyAddress(
                if (enteredAddress == originalAddress) {
                    address
                } else {
                    null
                })
            }
        }

    override fun afterTextChanged(s: Editable?) {}
}
