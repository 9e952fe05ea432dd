/*
 * Handles clicks for three screens, chosen by the type code given at construction. Codes 0 and 1
 * open organization creation and a close-account confirmation dialog, and every other code
 * collects split-payment rows from a sheet. The target is cast to the class its branch expects, so
 * a target that does not match its type code throws ClassCastException on click. The split-payment
 * path reads each row's spinners and amount and validates them. It stores the list on the
 * presenter and, when the list is not empty, publishes it as a fragment result before dismissing
 * the sheet.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResult
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.CancelClickListener
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.PaymentDetailBinding
import splitpayment.SplitPaymentFragment

class CloseAccountAndSplitPaymentClickListener(private val target: Any?, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            CREATE_ORGANIZATION -> {(target as OtherAppOrganizationsActivity).openCreateOrg(true)
                    }
            ACTION_CLOSE_ACCOUNT -> { (target as PrivacySettingsActivity).let { it ->
                PrivacySettingsActivity.CloseAccountListener.PrivacySettingsNavigator.navigate(it.getPrivacySecurityActivity(), 3)
                val message = it.getString(R.string.zf_close_account_dialog_description)
                // The positive button reuses the listener held by the activity, so the Proceed
                // action is decided by PrivacySettingsActivity, not here; Cancel gets a
                // CancelClickListener.
                val proceedListener = it.proceedListener
                val builder = AlertDialog.Builder(it, R.style.CustomDialogTheme).setTitle(R.string.zf_close_account).setMessage(message).create()
                    .apply {
                        setButton(DialogInterface.BUTTON_POSITIVE,it.getString(R.string.proceed),proceedListener)
                        setButton(DialogInterface.BUTTON_NEGATIVE,it.getString(R.string.zohoinvoice_android_common_cancel),CancelClickListener())
                    }
                builder.show()
            } }
            else -> {(target as SplitPaymentFragment).let { splitPaymentFragment ->
                KeyboardUtils.hideKeyboard(splitPaymentFragment.requireActivity(), view)
                splitPaymentFragment.binding?.let {
                    // Rows are collected only while rowsLayout is hidden; when it is visible, the
                    // click does nothing beyond hiding the keyboard.
                    if (it.rowsLayout.visibility != View.VISIBLE) {
                        // Declared var because a failing row swaps in a new empty list, which the
                        // isNotEmpty check below then rejects.
                        var paymentDetails = ArrayList<BatchPaymentDetail>()
                        // an invalid row empties the list and leaves the presenter's details unchanged
                        run rows@{
                            splitPaymentFragment.binding?.splitPaymentDetailsLayout?.let { rowsContainer ->
                                for (i in 0 until rowsContainer.childCount) {
                                    rowsContainer.getChildAt(i)?.let { rowView ->
                                        val rowBinding = PaymentDetailBinding.bind(rowView)
                                        // getOrNull with orEmpty turns an out-of-range spinner
                                        // position or a null list into an empty string rather than
                                        // an exception; the account id below is resolved the same
                                        // way.
                                        val paymentMode = splitPaymentFragment.presenter.getPaymentModes()?.getOrNull(rowBinding.paymentModeSpinner.selectedItemPosition)?.name.orEmpty()
                                        val accountId = splitPaymentFragment.presenter.accounts?.getOrNull(rowBinding.accountSpinner.selectedItemPosition)?.account_id.orEmpty()
                                        val amount = rowBinding.amountInput.text.toString()
                                        // A row needs a non-blank amount, and the total text with
                                        // the currency symbol stripped must also be non-blank. The
                                        // total is the same for every row, so a blank total fails
                                        // the first row. Example: for rows with amounts 50, blank
                                        // and 20, the first row is added, the blank row shows the
                                        // toast and the loop stops, so 20 is never read.
                                        if (!StringUtils.isEmptyOrBlank(amount, true) && !StringUtils.isEmptyOrBlank(splitPaymentFragment.binding?.totalTextValue?.text.toString()
                                                .replace(splitPaymentFragment.presenter.currencySymbol.orEmpty(), "").trim(), true)) {
                                            paymentDetails.add(
                                                BatchPaymentDetail(paymentMode, accountId, amount)
                                            )
                                        } else {
                                            Toast.makeText(splitPaymentFragment.requireContext(),
                                                splitPaymentFragment.getString(R.string.zohoinvoice_android_expense_errormsg_amount),
                                                Toast.LENGTH_SHORT).show()
                                            paymentDetails = ArrayList()
                                            return@rows
                                        }
                                    }
                                }
                            }
                            // Reached when every row passes or when the container is null; with
                            // zero rows the presenter receives an empty list.
                            splitPaymentFragment.presenter.batchPaymentDetails = paymentDetails
                        }
                        // An empty list, from a failed row or from no rows, leaves the sheet open
                        // and sends no result.
                        if (paymentDetails.isNotEmpty()) {
                            Bundle().let { bundle ->
                                bundle.putSerializable(
                                    "split_payment_details_result_data",
                                    paymentDetails
                                )
                                // Listeners registered for key split_payment_details receive the
                                // list under split_payment_details_result_data.
                                splitPaymentFragment.setFragmentResult(
                                    "split_payment_details",
                                    bundle
                                )
                            }
                            splitPaymentFragment.dismiss()
                        }
                    }
                }
            } }
        }
    }
    /**
     * Codes 0 and 1 pick the first two branches; any other value falls through to the
     * split-payment branch.
     */
    companion object {
        const val CREATE_ORGANIZATION = 0
        const val ACTION_CLOSE_ACCOUNT = 1
    }
}
