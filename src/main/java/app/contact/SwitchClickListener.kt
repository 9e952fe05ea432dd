/*
 * Click handler whose behaviour is chosen by type, with target cast to match. Type 0 toggles the
 * checkbox in a preference item. Type 1 opens either the demo signup sheet or the settings
 * activity, depending on a cached demo flag. Type 2 checks the Braintree setup form, copies the
 * values into the presenter's account summary and encrypts the two key fields. Any other type
 * clears the selection in a customer picker.
 */
package app.contact

import android.content.Context
import android.content.Intent
import android.view.View
import app.databinding.CommPrefItemBinding
import app.subscription.ui.SelectCustomerFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.settings.preference.zenmeRa.ZenmeRaSettingsActivity
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import ui.BraintreeSetUpFragment

/**
 * Nothing checks target against type when the listener is built; a mismatched pair throws
 * ClassCastException on the first click.
 */
class SwitchClickListener(
    val target: Any, val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> with(target as CommPrefItemBinding) {
                // Changing isChecked calls any OnCheckedChangeListener set on the checkbox, as a
                // direct tap would.
                checkBox.isChecked = !checkBox.isChecked
            }
            1 -> with(target as GeneralPreferenceActivity) {
                // The demo mode flag is read once and then kept
                if (DemoDataUtil.demoModeCache == null) {
                    // A missing key reads as false, so a fresh install counts as not being in demo
                    // mode.
                    DemoDataUtil.demoModeCache = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                        .getBoolean("is_demo_mode", false)
                }
                // The flag cannot be null here because the block above fills it first.
                if (DemoDataUtil.demoModeCache!!) {
                    showDemoSignupBottomSheet()
                } else {
                    startActivity(
                        Intent(
                            this,
                            ZenmeRaSettingsActivity::class.java
                        )
                    )
                }
            }
            2 -> with(target as BraintreeSetUpFragment) {
                // The fields are checked in a fixed order and the chain stops at the first
                // failure, so each click shows at most one error.
                var areFieldsOkay = true
                if (binding?.merchantId?.text.isNullOrEmpty()) {
                    binding?.merchantId?.error = getString(R.string.zb_enter_merchant_id)
                    binding?.merchantId?.requestFocus()
                    areFieldsOkay = false
                } else if (binding?.publicKey?.text.isNullOrEmpty()) {
                    binding?.publicKey?.error = getString(R.string.zb_enter_public_id)
                    binding?.publicKey?.requestFocus()
                    areFieldsOkay = false
                } else if (binding?.privateKey?.text.isNullOrEmpty()) {
                    binding?.privateKey?.error = getString(R.string.zb_enter_public_id)
                    binding?.privateKey?.requestFocus()
                    areFieldsOkay = false
                } else if ((binding?.currencySpinner?.selectedItemPosition ?: 0) == 0) {
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.zohoinvoice_android_select_a_currency))
                    areFieldsOkay = false
                } else if (binding?.encryptionKey?.text.isNullOrEmpty()) {
                    binding?.encryptionKey?.error = getString(R.string.zb_client_secret_encryption_key)
                    binding?.encryptionKey?.requestFocus()
                    areFieldsOkay = false
                }
                if (areFieldsOkay) {
                    // If the presenter or its accountSummary is null, nothing is stored and the
                    // public and private key fields are still encrypted.
                    presenter?.accountSummary?.apply {
                        key_id = binding?.merchantId?.text.toString()
                        gateway_type = "braintree"
                        key_secret = binding?.encryptionKey?.text.toString()
                        val currencyPosition = binding?.currencySpinner?.selectedItemPosition ?: 0
                        presenter?.accountListProvider?.getBraintreeCurrencies()?.let {
                            // The first spinner entry is not a currency
                            if (currencyPosition != 0) {
                                // Position 3 picks index 2 of the currency list.
                                currency_id = it[currencyPosition - 1].currency_id
                            }
                        }
                    }


                    // Encryption happens after the summary update, and each field gets its own
                    // name.
                    encryptField(binding?.publicKey?.text.toString(), "password_field1")
                    encryptField(binding?.privateKey?.text.toString(), "password_field2")

                }
            }
            else ->
                (target as SelectCustomerFragment).clearCustomerSelection()
        }
    }
}
