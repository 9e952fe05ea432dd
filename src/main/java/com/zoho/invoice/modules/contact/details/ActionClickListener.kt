/*
 * Validates a form and acts on a button tap for one of three fragments, chosen by kind, so a
 * single listener class can serve several screens. Kind 0 dismisses a contact-history bottom
 * sheet. Kind 1 validates an address form, builds an Address from its fields and returns it to the
 * hosting activity as the result. Every other kind checks a payment-gateway setup form, copies its
 * merchant and account values into the presenter's account summary and passes the merchant key to
 * encryptField. Each branch casts target to its own fragment type, so kind and target must match
 * or the cast throws.
 */
package com.zoho.invoice.modules.contact.details

import app.addressdetails.AddressDetailsBottomSheet
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import ui.PaytmSetupFragment

/**
 * kind selects the branch in onClick; 0 and 1 are explicit, and any other value falls to the
 * gateway setup branch.
 */
class ActionClickListener(val kind: Int, val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as ContactHistoryBottomSheetFragment
                dialog.dismiss()
            }
            1 -> {
                val fragment = target as AddressDetailsBottomSheet
                // Stops at the first failing check, putting focus and an error on that field only,
                // so later fields keep their old error state; a null binding skips every check and
                // counts as valid.
                val isFormValid = run validation@{
                    val b = fragment._binding ?: return@validation true
                    val country = b.businessLocation
                    // The country must be non-blank and match one of the presenter's spinner
                    // entries exactly, so typed text that is not in the list is rejected.
                    if (country.text?.isBlank() == true ||
                        !fragment.mPresenter.mCountrySpinnerData.contains(country.text.toString())
                    ) {
                        country.requestFocusFromTouch()
                        country.error = fragment.getString(R.string.zsm_country_error)
                        return@validation false
                    }
                    val state = b.stateSpinner
                    // The state spinner is checked only when it is visible and the chosen country
                    // uses a states dropdown.
                    if (state.visibility == View.VISIBLE &&
                        fragment.mPresenter.isStatesDropdownView(country.text.toString()) &&
                        !fragment.mPresenter.mStateSpinnerData.contains(state.text.toString())
                    ) {
                        state.requestFocusFromTouch()
                        state.error = fragment.getString(R.string.error_select_state)
                        return@validation false
                    }
                    val stateName = b.stateValue
                    // The free-text state is limited to 100 characters; a 101-character name
                    // fails, and the event is logged to analytics before the error is shown.
                    if (stateName.visibility == View.VISIBLE && (stateName.text?.toString()?.length ?: 0) > 100) {
                        AnalyticsTracker.trackEvent("state_name_length_exceeded", "org_creation_validation")
                        stateName.requestFocus()
                        stateName.error = fragment.getString(R.string.zb_state_name_length_exceeded_error)
                        return@validation false
                    }
                    // A mandated postal code has to be exactly five characters long
                    if (fragment.mPresenter.isZIPMandated && (b.postalCode.text?.toString()?.trim() ?: "").length != 5) {
                        fragment._binding?.postalCode?.let {
                            it.requestFocus()
                            it.error = fragment.getString(R.string.zohoinvoice_android_mexico_postal_code_validation_error)
                        }
                        return@validation false
                    }
                    true
                }
                // An invalid form leaves the screen open and builds no result.
                if (!isFormValid) return
                val address = Address()
                fragment._binding?.let { b ->
                    address.country = b.businessLocation.text.toString().trim()
                    val state = b.stateSpinner.text
                    // A picked spinner state is stored as a code looked up from its name;
                    // otherwise the free-text state name is stored as typed.
                    if (!TextUtils.isEmpty(state)) {
                        address.stateCode = fragment.mPresenter.getStateCodeFromStateName(state.toString())
                    } else {
                        address.state = b.stateValue.text?.toString() ?: ""
                    }
                    // Optional fields are set only when non-empty, so blank ones keep the default
                    // values of Address.
                    if (!TextUtils.isEmpty(b.street1Name.text)) address.streetOne = b.street1Name.text.toString()
                    if (!TextUtils.isEmpty(b.street2Name.text)) address.streetTwo = b.street2Name.text.toString()
                    if (!TextUtils.isEmpty(b.cityName.text)) address.city = b.cityName.text.toString()
                    if (!TextUtils.isEmpty(b.postalCode.text)) address.zip = b.postalCode.text?.toString()?.trim() ?: ""
                }
                val args = Bundle()
                // The Address is wrapped in a Bundle, and that Bundle is put into the Intent under
                // the same "address" key, so the reader must unwrap both levels.
                args.putSerializable("address", address)
                val resultIntent = Intent()
                resultIntent.putExtra("address", args)
                // Result code 1 marks a returned address, and finishing the activity hands the
                // result back to its caller.
                fragment.mActivity.setResult(1, resultIntent)
                fragment.mActivity.finish()
            }
            else -> {
                val fragment = target as PaytmSetupFragment
                val binding = fragment.binding
                // A null binding skips both empty-field checks and goes straight to saving.
                if (binding != null && binding.merchantId.text?.length == 0) {
                    binding.merchantId.error = fragment.getString(R.string.zb_enter_merchant_id)
                    binding.merchantId.requestFocus()
                } else if (binding != null && binding.merchantKey.text?.length == 0) {
                    binding.merchantKey.error = fragment.getString(R.string.zb_enter_merchant_key)
                    binding.merchantKey.requestFocus()
                } else {
                    fragment.presenter?.accountSummary?.let {
                        it.setMerchantId(binding?.merchantId?.text.toString())
                        it.setGatewayName("paytm")
                        it.setOrgId(fragment.presenter?.mSharedPreference?.let { pref ->
                            PreferenceUtil.getOrgId(pref)
                        })
                        val selectedPos = binding?.accountSpinner?.selectedItemPosition ?: 0
                        fragment.presenter?.accountListProvider?.accounts()?.let { accounts ->
                            // The first spinner entry is not an account
                            if (selectedPos != 0) {
                                // A spinner position of 2 maps to accounts[1]; position 0 leaves
                                // the account id unset.
                                it.setAccountId(accounts[selectedPos - 1].account_id)
                            }
                        }
                    }
                    // Runs even when the account summary is null, passing the merchant key with a
                    // field name.
                    fragment.encryptField(binding?.merchantKey?.text.toString(), "password_field1")
                }
            }
        }
    }
}
