/*
 * The type selects the owning fragment and the action: 0 asks the user to confirm cancelling a
 * vendor invite, 1 explains that tax settings are available only in the web app and offers a link,
 * and any other value validates the payment gateway setup form. The gateway fields are checked in
 * order and only the first failure is reported. On success the account summary is filled in and
 * the transaction key is passed to encryption.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.compose.components.showWebUrlBottomSheet
import com.zoho.invoice.util.DialogUtils
import com.zoho.finance.util.CompanyUtil
import gatewaymodel.PaymentOptions
import app.base.fragments.TaxSettingsFragment
import ui.AuthorizeSetUpFragment
import com.zoho.zsm.R

class ContactFormClickListener(private val owner: BaseFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val this_ = owner as ContactDetailsFragment
                val context = this_.requireContext()
                val s = this_.getString(R.string.zb_cancel_invite) + "?"
                val string2 = this_.getString(R.string.cancel_vendor_invite_dialog_message)
                // The confirm action is handled by CancelInviteListener with type 0, and no
                // handler is set for the close button.
                DialogUtils.showAlertDialogWithResIds(context, s, string2, R.string.zb_cancel_invite, R.string.zb_close_back, CancelInviteListener(this_, 0), null, false)
            }
            1 -> {
                val this_ = owner as TaxSettingsFragment
                // A null or blank company domain falls back to a fixed default host before it is
                // formatted into the web app link.
                val webUrl = CompanyUtil.getDomain().takeIf { it.isNullOrBlank().not() } ?: "finance.example"
                val url = this_.getString(R.string.zb_web_app_link, webUrl)
                this_.mActivity.showWebUrlBottomSheet(
                    webUrl = url,
                    onUrlClick = { this_.openWebApp(url) },
                    title = this_.getString(R.string.tax_only_on_web_title),
                    message = this_.getString(R.string.tax_only_on_web_message, this_.getString(R.string.app_name), url),
                    buttonText = this_.getString(R.string.tax_only_on_web_cta)
                )
            }
            else -> {
                val this_ = owner as AuthorizeSetUpFragment
                var validate = true
                val element = this_.binding
                if (element?.apiLoginId?.text?.isEmpty() == true) {
                    element.apiLoginId.error = this_.getString(R.string.zb_enter_api_login_id)
                    element.apiLoginId.requestFocus()
                    validate = false
                } else if ((element?.currencySpinner?.selectedItemPosition ?: 0) == 0) {
                    DialogUtils.showMessage(this_.mActivity, this_.getString(R.string.zohoinvoice_android_select_a_currency))
                    validate = false
                } else {
                    if (element?.transactionKey?.text?.isEmpty() == true) {
                        element.transactionKey.error = this_.getString(R.string.zb_enter_secure_transaction_keys)
                        element.transactionKey.requestFocus()
                        validate = false
                    } else {
                        // At least one payment option has to be selected
                        if (element != null && !element.firstPaymentOption.isChecked) {
                            if (!element.secondPaymentOption.isChecked) {
                                DialogUtils.showMessage(this_.mActivity, this_.getString(R.string.zb_enter_payment_option))
                                validate = false
                            }
                        }
                    }
                }
                if (validate) {
                    // If the presenter or its summary is null, this block is skipped, yet the
                    // transaction key below is still encrypted.
                    this_.presenter?.accountSummary?.apply {
                        setApiLoginId(element?.apiLoginId?.text.toString())
                        setGatewayName("authorize_net")
                        val position = element?.currencySpinner?.selectedItemPosition ?: 0
                        val list = this_.presenter?.accountListProvider?.currencies
                        if (list != null) {
                            // The spinner has one leading entry before the currencies, so position
                            // 3 maps to list[2]; position 0 sets no currency.
                            if (position != 0) {
                                setCurrencyId(list[position - 1].currency_id)
                            }
                        }

                        val paymentOptions = PaymentOptions()
                        paymentOptions.setSecondOptionEnabled(element?.secondPaymentOption?.isChecked == true)
                        paymentOptions.setFirstOptionEnabled(element?.firstPaymentOption?.isChecked == true)
                        setPaymentOptions(paymentOptions)
                    }
                }
                if (validate) {
                    // Encryption is requested only after validation passes and after the summary
                    // fields above are set; the key is passed separately under the field name
                    // given.
                    this_.encryptField(element?.transactionKey?.text.toString(), "password_field1")
                }
            }
        }
    }
}
