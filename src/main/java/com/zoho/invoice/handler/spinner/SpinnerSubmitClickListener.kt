/*
 * Handles a submit button in two modes chosen by action. Code 0 sends the spinner's typed search
 * text back as a fragment result and closes the sheet. Any other code validates a payment gateway
 * form, copies its fields, currency and payment options into the presenter's gateway object, and
 * then saves the secure key text through saveSecureField. validate stops at the first failing
 * field, so the user sees one error at a time.
 */
package com.zoho.invoice.handler.spinner

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.databinding.PaymentGatewayFormBinding
import gatewaymodel.PaymentOptions as PaymentOptions2
import ui.DeleteConfirmFragment

class SpinnerSubmitClickListener(val action: Int, val fragment: Fragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (this.action != 0) {
            val deleteConfirmFragment = fragment as DeleteConfirmFragment
            val g = deleteConfirmFragment.binding
            if (validate(deleteConfirmFragment, g)) {
                val paymentGatewayFormHandler = deleteConfirmFragment.presenter
                // When the presenter or its gateway is null the fields are not copied, but the
                // secure key is still saved below.
                val paymentOptions = if (paymentGatewayFormHandler != null) paymentGatewayFormHandler.paymentGateway else null
                if (paymentOptions != null) {
                    paymentOptions.setLocationId(g?.locationIdInput?.text.toString())
                    paymentOptions.setApiLoginId(g?.apiLoginIdInput?.text.toString())
                    paymentOptions.setAccessId(g?.accessIdInput?.text.toString())
                    paymentOptions.setOrganizationId(g?.orgIdInput?.text.toString())
                    paymentOptions.setGatewayName("forte")
                    var selectedItemPosition = g?.currencySpinner?.selectedItemPosition ?: 0
                    val handler = deleteConfirmFragment.presenter
                    val organizationCurrencyObj = handler?.organizationCurrency
                    val currencyList = organizationCurrencyObj?.getCurrencies()
                    // validate rejects spinner position 0, so each entry sits one place after its
                    // index in the currency list: position 3 selects currencyList[2].
                    if ((currencyList != null) && selectedItemPosition != 0) {
                        paymentOptions.setCurrencyId(currencyList[selectedItemPosition - 1].currency_id)
                    }
                    // Both option flags are rebuilt from the checkboxes on each submit, and a null
                    // or unchecked box becomes false.
                    val paymentOptions2 = PaymentOptions2()
                    paymentOptions2.setSecondOptionEnabled(g?.secondPaymentOption?.isChecked == true)
                    paymentOptions2.setFirstOptionEnabled(g?.firstPaymentOption?.isChecked == true)
                    paymentOptions.setPaymentOptions(paymentOptions2)
                }
                deleteConfirmFragment.saveSecureField(g?.secureKeyInput?.text.toString(), "password_field1")
                return
            }
            return
        }
        val commonSpinnerBottomSheetHandler = fragment as CommonSpinnerBottomSheetHandler
        val editText = (commonSpinnerBottomSheetHandler.binding?.searchText)
        val text = (if (editText != null) editText.text?.toString() else null)
        // A null search field sends a null value, and the keys match those CommonSpinnerAdapter
        // uses for a picked row.
        val bundle = bundleOf("value" to text)
        bundle.putString("entity", commonSpinnerBottomSheetHandler.entity)
        commonSpinnerBottomSheetHandler.mActivity.supportFragmentManager.setFragmentResult("common_spinner_bottomsheet", bundle)
        commonSpinnerBottomSheetHandler.dismiss()
    }

    /**
     * Returns true only when every check passes. An empty text fails its check, while a null field
     * skips it. The currency check is the exception: a null spinner counts as position 0 and
     * fails.
     */
    private fun validate(b: DeleteConfirmFragment, g: PaymentGatewayFormBinding?): Boolean {
        val orgDisplayName = g?.orgIdInput?.text
        /* 1. organization id */
        if (orgDisplayName != null && orgDisplayName.isEmpty()) {
            DialogUtils.showMessage(b.mActivity, b.getString(R.string.zohoinvoice_android_enter_org_id))
            return false
        }
        /* 2. currency */
        if ((g?.currencySpinner?.selectedItemPosition ?: 0) == 0) {
            DialogUtils.showMessage(b.mActivity, b.getString(R.string.zohoinvoice_android_select_a_currency))
            return false
        }
        /* 3. location id */
        val locationId = g?.locationIdInput?.text
        if (locationId != null && locationId.isEmpty()) {
            // Field-level failures set the error on the input and focus it. The organization,
            // currency and payment option failures show a message dialog instead.
            g?.locationIdInput?.error = b.getString(R.string.zb_forte_location_id_error_message)
            g?.locationIdInput?.requestFocus()
            return false
        }
        /* 4. api login id */
        val apiLoginId = g?.apiLoginIdInput?.text
        if (apiLoginId != null && apiLoginId.isEmpty()) {
            g?.apiLoginIdInput?.error = b.getString(R.string.zb_enter_api_login_id)
            g?.apiLoginIdInput?.requestFocus()
            return false
        }
        /* 5. access id */
        val accessId = g?.accessIdInput?.text
        if (accessId != null && accessId.isEmpty()) {
            g?.accessIdInput?.error = b.getString(R.string.zb_forte_access_id_error_message)
            g?.accessIdInput?.requestFocus()
            return false
        }
        /* 6. secure transaction key */
        val key = g?.secureKeyInput?.text
        if (key != null && key.isEmpty()) {
            g?.secureKeyInput?.error = b.getString(R.string.zb_secure_key_error_message)
            g?.secureKeyInput?.requestFocus()
            return false
        }
        /* 7. at least one payment method */
        if (g?.firstPaymentOption?.isChecked == false && g?.secondPaymentOption?.isChecked == false) {
            DialogUtils.showMessage(b.mActivity, b.getString(R.string.zb_enter_payment_option))
            return false
        }
        return true
    }
}
