package app.address2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.address3.AddressFragment
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyItemKey
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class FragmentActionListener(@JvmField val fragment: Fragment) : FragmentResultListener, Toolbar.OnMenuItemClickListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (fragment as RevenueRecognitionFragment).run {
            when (requestKey) {
                "common_spinner_bottomsheet" -> when (result.getString("entity")) {
                    "revenue_recognition_rules" -> result.getString("value").let {
                        binding?.revenueRecognitionLayout?.text = it
                        // The chosen rule name goes to the label and to the presenter unchanged,
                        // and may be null if the bundle lacks "value".
                        presenter?.ruleName = it
                    }

                    "allocationMethod" -> result.getString("value").also {
                        // The selected value is looked up through the plain and formatted
                        // allocation-method arrays. The title then shows the presenter's formatted
                        // form rather than the raw selection.
                        presenter?.allocationMethod = RevenueRecognitionPresenter.toRawAllocationMethod(resources.getStringArray(R.array.allocation_methods), resources.getStringArray(R.array.alloaction_methods_formatted), it)
                        binding?.allocationMethodSpinner?.text = presenter?.toFormattedAllocationMethod(resources.getStringArray(R.array.allocation_methods), resources.getStringArray(R.array.alloaction_methods_formatted))
                    }
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = fragment as AddressFragment
        when(item.itemId){
            0 ->{
                // The keyboard is hidden before checking, so error focus and dialogs are not
                // covered by it.
                fragment.mActivity.hideKeyboard()
                var isValidated=true;
                // The country checks run only for the India version. Each one is skipped when its
                // field is empty or getCountries() returns null. Otherwise the typed text must
                // exactly equal some entry's country, with case and spacing counting, or the menu
                // click ends with the field focused and showing an error.
                if (PreferenceUtil.getVersion(fragment.mActivity)== Version.india) {

                    // check billing address
                    if (!fragment.billingBinding?.countryAutocomplete?.text.isNullOrEmpty()) {
                        // isValidated is set to false only once a country list exists, so a null
                        // list lets any typed value through.
                        fragment.mPresenter.getCountries()?.let { countries ->
                            isValidated = false
                            for (userCountry in countries) {
                                if (fragment.billingBinding?.countryAutocomplete?.text.toString() == userCountry.country) {
                                    isValidated = true
                                    break
                                }
                            }
                            if (!isValidated) {
                                fragment.billingBinding?.countryAutocomplete?.requestFocus()
                                fragment.billingBinding?.countryAutocomplete?.error =
                                    fragment.getString(R.string.zb_country_validation_message)
                                // Returning true marks the click as handled, so the later
                                // mandatory checks and the save never run while this error is
                                // shown.
                                return true
                            }
                        }
                    }

                    // check shipping address
                    if (!fragment.shippingBinding?.companyAutocomplete?.text.isNullOrEmpty()) {
                        fragment.mPresenter.getCountries()?.let { countries ->
                            isValidated = false
                            for (userCountry in countries) {
                                if (fragment.shippingBinding?.companyAutocomplete?.text.toString() == userCountry.country) {
                                    isValidated = true
                                    break
                                }
                            }
                            if (!isValidated) {
                                fragment.shippingBinding?.companyAutocomplete?.requestFocus()
                                fragment.shippingBinding?.companyAutocomplete?.error =
                                    fragment.getString(R.string.zb_country_validation_message)
                                return true
                            }
                        }
                    }

                    // check dispatcher address
                    if(!fragment.dispatcherBinding?.countryAutocomplete?.text.isNullOrEmpty()){
                        fragment.mPresenter.getCountries()?.let { countries ->
                            isValidated = false
                            for(userCountry in countries){
                                if(fragment.dispatcherBinding?.countryAutocomplete?.text.toString()==userCountry.country){
                                    isValidated = true
                                    break
                                }
                            }
                            if(!isValidated){
                                fragment.dispatcherBinding?.countryAutocomplete?.requestFocus()
                                fragment.dispatcherBinding?.countryAutocomplete?.error = fragment.getString(R.string.zb_country_validation_message)
                                return true
                            }
                        }
                    }

                }

                val valid =
                    if (fragment.mPresenter.requiresValidation) {
                        val isShippingFormValid = fragment.mPresenter.isShippingSelected

                        // whether the country of the edited address has to be checked
                        val isFormValid =
                            fragment.mPresenter.addressType.run {
                                when (this) {
                                    "only_billing_address" -> !isShippingFormValid
                                    "only_shipping_address" -> isShippingFormValid
                                    "contact_additional_address", "dispatcher_address_type" -> false
                                    else -> true
                                }
                            }

                        if (isFormValid) {
                            // The field checked follows the shipping flag: the shipping form's
                            // companyAutocomplete when shipping is selected, otherwise the billing
                            // countryAutocomplete. An empty value shows a dialog and blocks
                            // saving.
                            if ((if (isShippingFormValid) fragment.shippingBinding?.companyAutocomplete else fragment.billingBinding?.countryAutocomplete)?.text?.toString().isNullOrEmpty()) {
                                DialogUtils.showTitledMessageDialog(
                                    fragment.mActivity, "", "${if (isShippingFormValid) fragment.getString(R.string.zb_error_add_shipping_address_details) else fragment.getString(R.string.zb_error_add_address_details)
                                    } ${fragment.getString(R.string.zohoinvoice_android_common_customer_country)}"
                                )
                                false
                            } else true
                        } else true
                    } else {
                        // When validation is not required, only a mandatory billing-type address
                        // is checked. Shipping-only, dispatcher and non-mandatory addresses pass
                        // as they are.
                        if (fragment.mPresenter.addressType == "only_shipping_address") {
                            // if only shipping address is provided then skip validation
                            true
                        } else if (fragment.mPresenter.addressType == "dispatcher_address_type") {
                            true
                        } else if (!fragment.mPresenter.isAddressMandatory) {
                            true
                        } else {
                            val billingBinding = fragment.billingBinding
                            // A billing address that must be filled needs a zip or a fax, plus a
                            // phone, the shippingCountryAutocomplete field and the country. A
                            // missing part shows the mandate dialog and leaves nothing saved.
                            if ((!billingBinding?.zipEdit?.text.isNullOrEmpty()
                                        || !billingBinding?.faxEdit?.text.isNullOrEmpty())
                                && !billingBinding?.phoneEdit?.text.isNullOrEmpty()
                                && !billingBinding?.shippingCountryAutocomplete?.text.isNullOrEmpty()
                                && !billingBinding?.countryAutocomplete?.text.isNullOrEmpty()
                            ) {
                                true
                            } else {
                                DialogUtils.showTitledMessageDialog(fragment.mActivity, fragment.getString(R.string.zohoinvoice_android_address_warning_title), fragment.getString(R.string.zohoinvoice_android_e_invoice_address_mandate_message))
                                false
                            }
                        }
                    }

                // The form fields are copied into the presenter's address objects before any
                // request is sent or result returned, so both paths carry the edited values.
                if (valid) {
                    when(fragment.mPresenter.addressType){
                        "dispatcher_address_type"->{
                            val dispatcherAddress = fragment.mPresenter.dispatcherAddress
                            // With no dispatcher address on the presenter, nothing is copied, yet
                            // the update path below still sends a request whose json comes out
                            // null.
                            if(dispatcherAddress!=null) {
                                dispatcherAddress.attention = fragment.dispatcherBinding?.attention?.text?.toString()
                                dispatcherAddress.companyName = fragment.dispatcherBinding?.companyNameEdit?.text?.toString()
                                dispatcherAddress.streetOne = fragment.dispatcherBinding?.streetOneEdit?.text?.toString()
                                dispatcherAddress.streetTwo = fragment.dispatcherBinding?.streetTwoEdit?.text?.toString()
                                dispatcherAddress.city = fragment.dispatcherBinding?.cityEdit?.text?.toString()
                                dispatcherAddress.zip = fragment.dispatcherBinding?.zipEdit?.text?.toString()
                                dispatcherAddress.country = fragment.dispatcherBinding?.countryAutocomplete?.text?.toString()
                                dispatcherAddress.fax = fragment.dispatcherBinding?.faxEdit?.text?.toString()
                                dispatcherAddress.phone = fragment.dispatcherBinding?.phoneEdit?.formattedPhoneNumber

                                // Every contact detail passing the filter overwrites stateCode in
                                // turn, so the last match wins. With no match, the previous
                                // stateCode stays.
                                fragment.mPresenter.contactDetails?.asSequence()
                                    ?.filter(CurrencyItemKey(fragment,1))?.forEach
                                    {

                                        dispatcherAddress.stateCode = it.id
                                    }

                            }
                        }
                        "only_shipping_address"->{
                            fragment.saveShippingFields()
                        }
                        "contact_additional_address","only_billing_address"->{
                            fragment.saveBillingFields()
                        }
                        else->{
                            // Any other address type saves billing first and then shipping.
                            fragment.saveBillingFields()
                            fragment.saveShippingFields()
                        }
                    }
                    // A server update is sent only for an existing contact on an update request.
                    // Otherwise the edited addresses go back to the calling activity.
                    if (StringUtils.isNotNullOrEmpty(fragment.mPresenter.contactId) && fragment.mPresenter.isUpdateRequest) {
                        if (fragment.mPresenter.addressType == "dispatcher_address_type") {
                            val dispatcherAddress = fragment.mPresenter.dispatcherAddress
                            val requestMap = HashMap<String?, Any?>()
                            requestMap["json"] = dispatcherAddress?.constructAddressJson(
                                    true, fragment.mPresenter.useFullFormat,fragment.mPresenter.mSharedPreference
                                )
                            // This flag goes along with the dispatcher json in the same request
                            // map.
                            requestMap["is_dispatcher_address_added"] = true
                            fragment.mPresenter.mAPIRequestController.sendRequest(
                                18,
                                dataHash = requestMap
                            )

                            fragment.mPresenter.mView?.showProgressBar(true)
                            // The return leaves before the contact-address request below, so a
                            // dispatcher address sends exactly one request.
                            return true
                        }

                        val address =
                            (if (fragment.mPresenter.addressType == "only_shipping_address") fragment.mPresenter.shippingAddress else fragment.mPresenter.billingAddress)
                        // A missing contact or address id becomes an empty string. With an empty
                        // address id, the request goes out without a specific address id.
                        val contactId = fragment.mPresenter.contactId ?: ""
                        val addressId = address?.address_id ?: ""
                        val requestMap: HashMap<String?, Any?> = HashMap()
                        requestMap["json"] = address?.constructAddressJson(useFullFormat = fragment.mPresenter.useFullFormat, sharedPreference = fragment.mPresenter.mSharedPreference)
                        requestMap["contact_id"] = contactId
                        val path = "contacts/$contactId/address"
                        fragment.mPresenter.mAPIRequestController.sendRequest(
                            427,
                            addressId,
                            dataHash = requestMap,
                            module = path
                        )
                        // The progress bar stays up and the activity stays open. Whatever handles
                        // the response has to close them.
                        fragment.mPresenter.mView?.showProgressBar(true)
                        return true

                    } else {
                        val data = Intent()
                        // Both addresses are returned, whichever type was edited, so the caller
                        // gets the unedited one back unchanged.
                        data.putExtra("billing_address", fragment.mPresenter.billingAddress)
                        data.putExtra("shipping_address", fragment.mPresenter.shippingAddress)
                        with(fragment.mActivity){
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    }
                }
                // Item 0 always counts as handled, even when validation failed and a dialog was
                // shown.
                return true
            }
        }
        // Any other menu item is left to the default handling.
        return false
    }

}
