/*
 * Dispatches a click on an integer action code, casting the stored target to the type that code
 * needs. Code 0 opens the app's store listing and logs a rating event, and 1 asks a payment
 * details fragment's view model for approval history. Code 2 forwards the click to a tax settings
 * fragment, 3 validates a bottom sheet's IRN form and posts it, and any other code opens an
 * exchange rate dialog for a subscription being edited. A target of the wrong type for its code
 * throws ClassCastException when clicked.
 */
package com.zoho.invoice.handler.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.transaction.IRNDetails
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.R
import app.databinding.ExchangeRateBinding
import app.subscription.ui.ExchangeRateDialogClickListener
import app.errors.AssociateIrnBottomSheet
import java.util.HashMap
import modules.subscription.create.EditSubscriptionFragment
import app.base.fragments.TaxSettingsFragment

/**
 * The target is cast only inside onClick, so a mismatch between action and target shows up at
 * click time, not at construction.
 */
class IrnAndExchangeRateClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as MainNavigationActivity
                val appPackageName = activity.packageName
                try {
                    // If no app handles the market URI, the exception is swallowed and nothing is
                    // shown.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (e: ActivityNotFoundException) {
                }
                // Logged whether or not the store could be opened.
                AnalyticsTracker.trackEvent("Rate_us", "Grow_Plan_Banner")
            }
            1 -> {
                val fragment = target as PaymentSubDetailsFragment
                fragment.viewModel.handleAction("view_approval_history", "")
            }
            2 -> {
                val fragment = target as TaxSettingsFragment
                // Throws if the listener is invoked with a null view.
                fragment.onclick(v!!)
            }
            3 -> {
                val fragment = target as AssociateIrnBottomSheet
                with(fragment) {
                    // Checks run in order: name, then email, then the date and time pair. The
                    // first blank field shows its own message and stops, so nothing is sent until
                    // all four fields have text.
                    if (binding?.formEdit?.nameInput?.text != null && (binding?.formEdit?.nameInput?.text.isNullOrBlank()).not()) {
                        if((binding?.formEdit?.emailInput?.text!=null && (binding?.formEdit?.emailInput?.text.isNullOrBlank()).not())){
                            // When date and time are both blank, one message names both; when only
                            // one of them is blank, the next two branches name just that field.
                            if ((dateTimeBinding?.dateField?.text == null || dateTimeBinding?.dateField?.text.isNullOrBlank()) && (dateTimeBinding?.timeField?.text == null || dateTimeBinding?.timeField?.text.isNullOrBlank())) {
                                val ackRequiredError = getString(R.string.zb_ack_date_error_msg, getString(R.string.zb_date_and_time))
                                DialogUtils.showMessageDialog(mActivity, ackRequiredError)
                            } else if ((dateTimeBinding?.dateField?.text == null || dateTimeBinding?.dateField?.text.isNullOrBlank()).not() && (dateTimeBinding?.timeField?.text == null || dateTimeBinding?.timeField?.text.isNullOrBlank())) {
                                val timeRequiredError = getString(R.string.zb_ack_date_error_msg, getString(R.string.zb_time))
                                DialogUtils.showMessageDialog(mActivity, timeRequiredError)
                            } else if ((dateTimeBinding?.dateField?.text == null || dateTimeBinding?.dateField?.text.isNullOrBlank()) && (dateTimeBinding?.timeField?.text == null || dateTimeBinding?.timeField?.text.isNullOrBlank()).not()) {
                                val dateRequiredError = getString(R.string.zb_ack_date_error_msg, getString(R.string.zb_date))
                                DialogUtils.showMessageDialog(mActivity, dateRequiredError)
                            } else {
                                // Reached only when date and time are both non-blank, so the third
                                // value is always the date converted by toStandardDate from the
                                // sheet's dateFormat, then a space, then the time text as typed. A
                                // null name or email becomes an empty string.
                                presenter?.irnDetails = IRNDetails(
                                    binding?.formEdit?.nameInput?.text?.toString() ?: "",
                                    binding?.formEdit?.emailInput?.text?.toString() ?: "",
                                    if (dateTimeBinding?.dateField?.text.isNullOrEmpty().not() && dateTimeBinding?.timeField?.text.isNullOrEmpty().not()) {
                                        "${InvoiceDateUtil.toStandardDate(dateTimeBinding?.dateField?.text.toString(), dateFormat)} ${dateTimeBinding?.timeField?.text.toString()}"
                                    } else {""})
                                // With no presenter, the details are not stored, no request is
                                // sent and no message is shown. Otherwise the progress bar is
                                // shown before the POST for the presenter's entityId.
                                presenter?.let { irnPresenter ->
                                    irnPresenter.mView?.showProgressBar(true)
                                    val map = HashMap<String, Any?>()
                                    // Serialised from the details assigned just above.
                                    map["json"] = irnPresenter.irnDetails?.constructJSON()
                                    // the last argument marks which parameters take their default values
                                    ApiRequestHelper.sendPostRequest(irnPresenter.mAPIRequestController, 69, irnPresenter.entityId, dataHash = map)
                                }
                            }
                        } else {
                            DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_ack_no_error_msg))
                        }
                    } else {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_irn_error_msg))
                    }
                }
            }
            else -> {
                val subscriptionCreateFragment = target as EditSubscriptionFragment
                val binding = ExchangeRateBinding.inflate(LayoutInflater.from(subscriptionCreateFragment.mActivity))
                val builder = AlertDialog.Builder(subscriptionCreateFragment.mActivity)
                builder.setView(binding.root)
                val customer = subscriptionCreateFragment.editState.editPage?.customer
                val subscription = subscriptionCreateFragment.editState.editPage?.subscription
                // The label carries the customer's currency code, or null when the edit page has
                // no customer.
                binding.exRateLabel.text = subscriptionCreateFragment.getString(R.string.default_exchange_rate, customer?.currency_code)
                binding.baseCurrencyText.text = subscriptionCreateFragment.editState.currencyCode
                // A rate already entered on the edit page wins; the subscription's stored rate is
                // used only when that is null.
                val oldEx = if (subscriptionCreateFragment.editState.editPage?.exchangeRate != null) subscriptionCreateFragment.editState.editPage?.exchangeRate else subscription?.exchange_rate
                binding.exRateValue.setText(oldEx)
                binding.recalculateCheckBox.visibility = View.VISIBLE
                val dialog = builder.create()
                dialog.setTitle(subscriptionCreateFragment.getString(R.string.zohoinvoice_android_invoice_exchangerate_enter))
                dialog.show()
                // Wired after the dialog is shown. The listener receives the binding, the
                // fragment, the starting rate, the customer and the dialog itself.
                binding.setExchangeRateButton.setOnClickListener(ExchangeRateDialogClickListener(binding, subscriptionCreateFragment, oldEx, customer, dialog))
            }
        }
    }
}
