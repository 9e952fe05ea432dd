/*
 * Click listener whose action depends on kind: 0 opens a request sheet from an activity, and any
 * other value validates and saves the gateway setup form of a GatewaySetupFragment. Validation
 * checks one field at a time and stops at the first failure, focusing that field and showing an
 * inline error or a dialog. Only after every check passes does it copy the form into
 * presenter.accountSummary, with different inputs feeding the same setters for each gateway type,
 * and then pass the secret fields to fragment.encryptField. target must have the type that matches
 * kind, or the cast throws.
 */
package com.zoho.invoice.launcher

import android.view.View
import androidx.core.os.bundleOf
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import gatewaymodels.PaymentOptions2
import app.help.ScheduleDemoRequestSheet
import ui.GatewaySetupFragment

class FormSubmitClickListener  (private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The sheet is shown with an empty tag and supportRequestType 2 in its arguments.
            0 -> {
                val activity = target as GSFragmentActivity
                val args = bundleOf("supportRequestType" to 2)
                val requestSheet = ScheduleDemoRequestSheet()
                requestSheet.arguments = args
                requestSheet.show(activity.supportFragmentManager, "")
            }

            else -> {
                var errorMessage: String?

                val fragment = target as GatewaySetupFragment
                val presenter = fragment.presenter
                var currencyId: String?
                if (presenter?.gatewayType == "payflow_pro") {
                    val selectedCurrencyPosition = if (fragment.binding != null) fragment.binding!!.spinner.selectedItemPosition else null
                    // Spinner position 0 is a placeholder entry, so the currency list is read
                    // later at position minus one.
                    if ((selectedCurrencyPosition != null) && (selectedCurrencyPosition == 0)) {
                        if (fragment.binding != null) {
                            fragment.binding!!.spinner.requestFocus()
                        }
                        errorMessage = fragment.getString(R.string.zb_choose_currency)
                        DialogUtils.showMessageDialog(fragment.mActivity, errorMessage)
                        return
                    }
                    // These checks run in a fixed order (input6, input10, input9, input7), and
                    // only the first empty field gets focus and an error.
                    if (fragment.binding != null && fragment.binding!!.input6.text?.isEmpty() == true) {
                        fragment.binding!!.input6.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_partner_name)
                        fragment.binding!!.input6.error = errorMessage
                        return
                    }
                    if (fragment.binding != null && fragment.binding!!.input10.text?.isEmpty() == true) {
                        fragment.binding!!.input10.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_vendor_name)
                        fragment.binding!!.input10.error = errorMessage
                        return
                    }
                    if (fragment.binding != null && fragment.binding!!.input9.text?.isEmpty() == true) {
                        fragment.binding!!.input9.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_user_name)
                        fragment.binding!!.input9.error = errorMessage
                        return
                    }
                    if (fragment.binding != null && fragment.binding!!.input7.text?.isEmpty() == true) {
                        fragment.binding!!.input7.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_password)
                        fragment.binding!!.input7.error = errorMessage
                        return
                    }
                } else {
                    if (fragment.binding != null && fragment.binding!!.faxEdit.text?.isEmpty() == true) {
                        fragment.binding!!.faxEdit.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_api_user_name)
                        fragment.binding!!.faxEdit.error = errorMessage
                        return
                    }
                    if (fragment.binding != null && fragment.binding!!.phoneEdit.text?.isEmpty() == true) {
                        fragment.binding!!.phoneEdit.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_api_password)
                        fragment.binding!!.phoneEdit.error = errorMessage
                        return
                    }
                    if (fragment.binding != null && fragment.binding!!.input8.text?.isEmpty() == true) {
                        fragment.binding!!.input8.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_signature)
                        fragment.binding!!.input8.error = errorMessage
                        return
                    }
                }

                // These values are null when there is no binding. The == false comparisons then
                // fail, and the empty-options dialog is skipped.
                val checkBox1Checked = if (fragment.binding != null) fragment.binding!!.checkBox1.isChecked else null
                val checkBox2Checked = if (fragment.binding != null) fragment.binding!!.checkBox2.isChecked else null
                val checkBox3Checked = if (fragment.binding != null) fragment.binding!!.checkBox3.isChecked else null
                // At least one of the three options must be checked. Example: all three unchecked
                // shows the dialog and returns before anything is saved.
                if ((checkBox1Checked == false) && (checkBox3Checked == false) && (checkBox2Checked == false)) {
                    errorMessage = fragment.getString(R.string.zb_choose_any_payment_option)
                    DialogUtils.showMessageDialog(fragment.mActivity, errorMessage)
                    return
                }

                // Checking option 2 requires three extra inputs: emailEdit, input5 and nameEdit.
                if (fragment.binding != null && fragment.binding!!.checkBox2.isChecked) {
                    if (fragment.binding != null && fragment.binding!!.emailEdit.text?.isEmpty() == true) {
                        fragment.binding!!.emailEdit.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_api_key)
                        fragment.binding!!.emailEdit.error = errorMessage
                        return
                    }
                    if (fragment.binding != null && fragment.binding!!.input5.text?.isEmpty() == true) {
                        fragment.binding!!.input5.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_org_unit_id)
                        fragment.binding!!.input5.error = errorMessage
                        return
                    }
                    if (fragment.binding != null && fragment.binding!!.nameEdit.text?.isEmpty() == true) {
                        fragment.binding!!.nameEdit.requestFocus()
                        errorMessage = fragment.getString(R.string.zb_enter_api_identifier)
                        fragment.binding!!.nameEdit.error = errorMessage
                        return
                    }
                }

                if (presenter?.gatewayType == "payflow_pro") {
                    // A missing accountSummary ends the click silently, after validation has
                    // passed, and skips the encryption calls.
                    if (presenter?.accountSummary == null) return

                    // In this branch, userName comes from input9, vendorOrSignature from input10
                    // and partnerOrOrgUnit from input6.
                    presenter?.accountSummary?.setUserName((if (fragment.binding != null) fragment.binding!!.input9.text else null).toString())
                    presenter?.accountSummary?.setVendorOrSignature((if (fragment.binding != null) fragment.binding!!.input10.text else null).toString())
                    presenter?.accountSummary?.setPartnerOrOrgUnit((if (fragment.binding != null) fragment.binding!!.input6.text else null).toString())
                    // The fallback of 1 maps to currency index 0. Example: spinner position 3
                    // selects the currency at index 2, because position 0 is the placeholder
                    // rejected above.
                    val spinnerPosition = if (fragment.binding != null) fragment.binding!!.spinner.selectedItemPosition else 1
                    currencyId = presenter?.accountListProvider?.getCurrencies()?.get(spinnerPosition - 1)?.currency_id
                    presenter?.accountSummary?.setCurrencyId(currencyId)
                    presenter?.accountSummary?.setGatewayType("payflow_pro")

                    // The options object is rebuilt from the three checkboxes rather than from the
                    // values read during validation. isComplete then decides whether the extra
                    // identifiers are stored.
                    val options = PaymentOptions2()
                    options.setOption1(if (fragment.binding != null) fragment.binding!!.checkBox1.isChecked else false)
                    options.setOption2(if (fragment.binding != null) fragment.binding!!.checkBox2.isChecked else false)
                    options.setOption3(if (fragment.binding != null) fragment.binding!!.checkBox3.isChecked else false)

                    presenter?.accountSummary?.setPaymentOptions(options)

                    if (options.isComplete()) {
                        presenter?.accountSummary?.setOrgUnitOrApiIdentifier((if (fragment.binding != null) fragment.binding!!.input5.text else null).toString())
                        presenter?.accountSummary?.setApiIdentifier((if (fragment.binding != null) fragment.binding!!.nameEdit.text else null).toString())
                    }
                } else {
                    // Same early exit as the first branch.
                    if (presenter?.accountSummary == null) return

                    // Here userName comes from faxEdit, vendorOrSignature from input8, and the
                    // gateway type is set to payments_pro.
                    presenter?.accountSummary?.setUserName((if (fragment.binding != null) fragment.binding!!.faxEdit.text else null).toString())
                    presenter?.accountSummary?.setVendorOrSignature((if (fragment.binding != null) fragment.binding!!.input8.text else null).toString())
                    presenter?.accountSummary?.setGatewayType("payments_pro")


                    val options = PaymentOptions2()
                    options.setOption1(if (fragment.binding != null) fragment.binding!!.checkBox1.isChecked else false)
                    options.setOption2(if (fragment.binding != null) fragment.binding!!.checkBox2.isChecked else false)
                    options.setOption3(if (fragment.binding != null) fragment.binding!!.checkBox3.isChecked else false)

                    presenter?.accountSummary?.setPaymentOptions(options)

                    if (options.isComplete()) {
                        // The same inputs as the first branch (input5, nameEdit) are stored
                        // through different setters: partnerOrOrgUnit and orgUnitOrApiIdentifier
                        // instead of orgUnitOrApiIdentifier and apiIdentifier.
                        presenter?.accountSummary?.setPartnerOrOrgUnit((if (fragment.binding != null) fragment.binding!!.input5.text else null).toString())
                        presenter?.accountSummary?.setOrgUnitOrApiIdentifier((if (fragment.binding != null) fragment.binding!!.nameEdit.text else null).toString())
                    }

                }
                // currencyId is reused to hold the password text, taken from input7 in the first
                // gateway branch and from phoneEdit otherwise.
                currencyId = (if (presenter?.gatewayType == "payflow_pro") (if (fragment.binding != null) fragment.binding!!.input7.text else null) else (if (fragment
                        .binding != null
                ) fragment.binding!!.phoneEdit.text else null)).toString()
                // Encryption runs last, after accountSummary has been filled. The second argument
                // names which field the result belongs to.
                fragment.encryptField(currencyId, "password_field1")
                // The second secret, from emailEdit, is only encrypted when option 2 is checked,
                // which matches the extra validation above.
                if (fragment.binding != null && fragment.binding!!.checkBox2.isChecked) {
                    fragment.encryptField((if (fragment.binding != null) fragment.binding!!.emailEdit.text else null).toString(), "password_field2")
                }
            }
        }
    }
}
