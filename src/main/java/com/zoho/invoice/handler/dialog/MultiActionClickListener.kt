/*
 * Routes one click to one of four actions chosen by actionType, casting target to the type each
 * action needs. 0 dismisses an AlertDialog and logs a grow-plan cancel event, 1 delegates to
 * TaxSettingsFragment.handleActionClick, 2 validates a card payment amount and opens the gateway
 * chooser sheet, and any other value signals and dismisses a ShareInvoiceFragment. A target that
 * does not match actionType throws ClassCastException.
 */
package com.zoho.invoice.handler.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.base.fragments.TaxSettingsFragment
import app.common2.ShareInvoiceFragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import cardpayment.CardPaymentFragment
import cards.CardBottomSheetFragment as ChooseGatewayPaymentHandler

/** The key of the card sheet's result that tells a new card was added (CardCreationBottomSheet writes it). */
const val NEW_CARD_ADDED = "is_card_added"

class MultiActionClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 ->{
                (target as AlertDialog).dismiss()
                AnalyticsTracker.trackEvent("Cancel_click", "Grow_Plan_Banner",)
            }
            1->{
                TaxSettingsFragment.handleActionClick(target as TaxSettingsFragment)
            }

            2 -> {
                (target as CardPaymentFragment).run {
                    binding?.edPaymentAmount?.text?.run {
                        if(!StringUtils.isValidDecimal(toString(), true)) {
                            binding?.edPaymentAmount?.requestFocus()
                            binding?.edPaymentAmount?.error = getString(R.string.zohoinvoice_android_expense_errormsg_amount)
                            // Because run is inline, this return leaves onClick itself, so nothing
                            // below runs while the amount is invalid.
                            return
                        }
                    }
                    // Clears an error left by an earlier failed attempt.
                    binding?.edPaymentAmount?.error = null
                    with(mPresenter) {
                        creditCardObject?.amount = binding?.edPaymentAmount?.text?.toString()
                        val args = Bundle()
                        // Gateways whose paymentType is asynchronous are dropped; the list is
                        // cleared and refilled in place, so creditCardObject keeps the same list
                        // instance it then serializes.
                        val finalGatewaysList = creditCardObject?.paymentGateways?.filterTo(ArrayList()) {it.paymentType != "asynchronous" }
                        creditCardObject?.paymentGateways?.clear()
                        finalGatewaysList?.let { creditCardObject?.paymentGateways?.addAll(it) }
                        args.putSerializable("credit_card_object", creditCardObject)
                        args.putString("module", module)
                        args.putString("entity_id", entityId)
                        args.putString("contact_id", contactId)
                        args.putString("contact_name", contactName)
                        ChooseGatewayPaymentHandler().also {
                            this@run.childFragmentManager.apply {
                                it.arguments = args
                                it.show(this, "card_bottom_sheet")
                                // This is registered on every click; a later registration for the
                                // same key replaces the earlier one, and the listener is tied to
                                // this fragment's lifecycle.
                                setFragmentResultListener("is_charge_using_new_card_fragment_dismissed", this@run){ key, result ->
                                    val isCardAdded = result.getBoolean(NEW_CARD_ADDED)
                                    if(isCardAdded) {
                                        // Progress is shown only when no cards are loaded yet;
                                        // otherwise the list refreshes without it.
                                        fetchCreditCardList(showProgress = mPresenter.creditCardList.isNullOrEmpty())
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                (target as ShareInvoiceFragment).run {
                    // The empty bundle serves only as a signal, since listeners react to the key
                    // alone.
                    parentFragmentManager.setFragmentResult(
                        "is_card_creation_bottom_sheet_dismissed",
                        bundleOf()
                    )
                    dismiss()
                }
            }
        }
    }
}
