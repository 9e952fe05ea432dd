/*
 * Dispatches a view click by actionId and casts target to the host type that action needs. 0 opens
 * a demo-request sheet; 2 toggles a sales report between invoice and credit-note counts; 3
 * validates PayTabs setup input and saves it; 1 and any other value open an exchange-rate dialog
 * for SelectPlanFragment. State lives in the host objects: the report toggle keeps its mode in a
 * view tag, and the exchange-rate dialog reads the presenter's edit page and hands saving to
 * ExchangeRateSaveListener.
 */
package com.zoho.invoice.launcher

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.help.ScheduleDemoRequestSheet
import app.subscription.ui.ExchangeRateSaveListener
import app.subscription.ui.SelectPlanFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.getThemePrimaryColorRes
import com.zoho.zsm.R
import app.databinding.ExchangeRateBinding
import modules.reports.sales.SalesReportsActivity
import ui.PayTabsSetupFragment

class ExchangeRateAndReportSwitchClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val activity = target as GSFragmentActivity
                val fragment = ScheduleDemoRequestSheet()
                fragment.arguments = bundleOf("supportRequestType" to 2)
                fragment.show(activity.supportFragmentManager, "")
            }
            2 -> {
                val activity = target as SalesReportsActivity
                with(activity) {
                    // The tag holds the current mode: "inv" switches to credit notes, and any
                    // other value, including an unset tag (toString gives "null"), switches to
                    // invoices.
                    if (mBinding.invCnSwitchLayout.tag.toString() == "inv") {
                        // The deselected tab gets the neutral sort-order colours, while the
                        // selected tab gets the theme primary colour with white text.
                        mBinding.invoiceTv.setBackgroundColor(ContextCompat.getColor(activity, R.color.sort_order_bg_color))
                        mBinding.invoiceTv.setTextColor(ContextCompat.getColor(activity, R.color.sort_order_text_color))
                        mBinding.cnTv.setBackgroundColor(ContextCompat.getColor(activity, getThemePrimaryColorRes(activity)))
                        mBinding.cnTv.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        mBinding.invCnSwitchLayout.tag = "cn"
                        mBinding.salesReportsTitle.valueText.text = getString(R.string.zsm_reports_cn_count)
                        // The cached report is redrawn only when one is already loaded; nothing is
                        // fetched here.
                        mPstr.salesReport?.let {
                            showReport(it)
                        }
                    } else {
                        mBinding.cnTv.setBackgroundColor(ContextCompat.getColor(activity, R.color.sort_order_bg_color))
                        mBinding.cnTv.setTextColor(ContextCompat.getColor(activity, R.color.sort_order_text_color))
                        mBinding.invoiceTv.setBackgroundColor(ContextCompat.getColor(activity, getThemePrimaryColorRes(activity)))
                        mBinding.invoiceTv.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        mBinding.invCnSwitchLayout.tag = "inv"
                        mBinding.salesReportsTitle.valueText.text = getString(R.string.zsm_reports_invoice_count)
                        mPstr.salesReport?.let {
                            showReport(it)
                        }
                    }
                }
            }
            3 -> { // Validates the entered details before saving
                (target as PayTabsSetupFragment).apply {
                    var isValid = true
                    // Only the first failing check is reported, in the order profile id, server
                    // key, country; once one fails, the later fields are not examined.
                    when {
                        binding?.profileId?.text?.isEmpty() == true -> {
                            isValid = false
                            binding?.profileId?.requestFocus()
                            binding?.profileId?.error = getString(R.string.zb_enter_profile_id)
                        }
                        binding?.serverKey?.text?.isEmpty() == true -> {
                            isValid = false
                            binding?.serverKey?.requestFocus()
                            binding?.serverKey?.error = getString(R.string.zb_enter_server_key)

                        }
                        (binding?.countrySpinner?.selectedItemPosition ?: 0) == 0 -> {
                            isValid = false
                            DialogUtils.showMessageDialog(mActivity, getString(R.string.select_country))
                        }
                    }
                    if (isValid) {
                        // Nothing is saved when presenter or its gatewayDetails is null.
                        presenter?.gatewayDetails?.run {
                            this.account_id = (binding?.profileId?.text).toString()
                            this.account_name = presenter?.acName
                            // Spinner positions are offset by one from getCountryList because
                            // position 0 is the placeholder, so position 3 reads list index 2.
                            this.country = presenter?.acListProvider?.getCountryList()?.get((binding?.countrySpinner?.selectedItemPosition ?: 1) - 1)?.country_code
                            saveDetails()
                        }
                    }
                    // The server key goes to setPasswordField separately from gatewayDetails; this
                    // runs after the save block, even when gatewayDetails was null.
                    if (isValid) setPasswordField((binding?.serverKey?.text).toString(), "password_field1")
                }
            }
            else -> (target as SelectPlanFragment).apply {
                // A fresh dialog view is inflated on every click, and invoiceLayout holds the
                // recalculate checkbox.
                val binding = ExchangeRateBinding.inflate(LayoutInflater.from(mActivity))
                val invoiceLayout = binding.recalculateCheckBox
                val exRateEdittext = binding.exRateValue
                val defaultExRateCheckBox = binding.defaultExRateCheckBox
                val builder = AlertDialog.Builder(mActivity)
                builder.setView(binding.root)
                val transactionOverview = mPstr.editPage
                val customer = transactionOverview?.customer
                val exchangeRate = customer?.exchange_rate

                binding.exRateLabel.text = getString(R.string.default_exchange_rate, customer?.currency_code)
                binding.baseCurrencyText.text = mPstr.currencyCode
                // Prefill order: the rate already on the edit page, else the customer's exchange
                // rate, else 1.
                if (!TextUtils.isEmpty(mPstr.editPage?.exchangeRate)) {
                    exRateEdittext.setText(mPstr.editPage?.exchangeRate)
                    invoiceLayout.visibility = View.VISIBLE
                    // For a page rate the set-as-default option appears only when not editing, but
                    // for a customer rate only when editing; both cases also need an effective
                    // date.
                    if (!mPstr.isEdit() && !TextUtils.isEmpty(exchangeRate?.effective_date_formatted)) {
                        defaultExRateCheckBox.visibility = View.VISIBLE
                        defaultExRateCheckBox.text = getString(R.string.zsm_exchange_rate_set_default, exchangeRate?.effective_date_formatted)
                    }
                } else {
                    if (exchangeRate != null) {
                        exRateEdittext.setText(exchangeRate.rate.toString())
                        invoiceLayout.visibility = View.VISIBLE

                        if (mPstr.isEdit() && !TextUtils.isEmpty(exchangeRate.effective_date_formatted)) {
                            defaultExRateCheckBox.visibility = View.VISIBLE
                            defaultExRateCheckBox.text = getString(R.string.zsm_exchange_rate_set_default, exchangeRate.effective_date_formatted)
                        }
                    } else exRateEdittext.setText("1")
                }
                val dialog = builder.create()
                dialog.setTitle(getString(R.string.zohoinvoice_android_invoice_exchangerate_enter))
                dialog.show()

                // Saving is left to ExchangeRateSaveListener, which receives the binding to read
                // input from plus the customer, its rate and the dialog instance.
                binding.setExchangeRateButton.setOnClickListener(ExchangeRateSaveListener(binding, this, customer, exchangeRate, dialog))
            }
        }
    }
}
