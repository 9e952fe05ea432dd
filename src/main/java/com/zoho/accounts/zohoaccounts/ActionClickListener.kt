/*
 * Runs one of several click actions chosen by an integer code, casting the shared target to the
 * type that action expects, so a target of the wrong type throws ClassCastException. The last
 * branch validates the pause or resume form and stops at the first missing field it finds. When
 * every field is present, it fills a PauseRequestData from whichever layouts are visible and
 * serializes it with Gson. The JSON then goes to the presenter's pause call for a live
 * subscription, or to its resume call otherwise.
 */
package com.zoho.accounts.zohoaccounts

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.GsonBuilder
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.ui.amount.AssetPriceEditFragment
import app.bankaccount.ui.CreateBankAccountFragment
import util.DateUtils
import app.ixvilix.PauseConfigurationBottomSheet
import app.ixvilix.IxviLixPresenter
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Click listener chosen by [action]: 0 closes the account dialog, 1 shows the suggested price note,
 * 2 opens the bank account sheet for the selected debit account, any other value validates and
 * submits the subscription pause or resume request.
 */
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as CloseAccountDialogFragment).callSuperDismiss()
            1 -> DialogUtils.showMessageDialog((target as AssetPriceEditFragment).mActivity, R.string.zb_suggested_price_notes)
            2 -> {
                val activity = target as PayViaICICIActivity
                // Picks the debit account at the spinner's selected position, using 0 when the
                // binding or spinner is null, and yields null when the edit page data or its
                // account list is null.
                val bankAccount: BankAccount? = activity.mPstr.editpageData?.let { pagedata -> pagedata.debitBankAccounts?.let { list -> list[activity.binding?.fromAccountSpinner?.selectedItemPosition ?: 0] } }
                // Without a resolved account no sheet is shown and the click does nothing.
                if (bankAccount != null) {
                    val arg = Bundle().apply { putSerializable("bankAccount", bankAccount) }
                    val createFg = CreateBankAccountFragment().apply { arguments = arg }
                    createFg.show(activity.supportFragmentManager, "createBankAccountFragment")
                }
            }
            else -> {
                val fragment = target as PauseConfigurationBottomSheet
                val subscriptionDetails = fragment.presenter?.subscriptionDetails
                // Only the status "live" takes the pause checks, and any other status, including a
                // null subscriptionDetails, takes the resume checks.
                if (subscriptionDetails?.status == "live") {
                    // A checkedRadioButtonId of -1 means no option is chosen, and this only counts
                    // as an error while the options layout is visible.
                    if (fragment.binding?.dateOptionsLayout?.visibility == View.VISIBLE && fragment.binding?.dateOptionsGroup?.checkedRadioButtonId == -1) {
                        fragment.binding?.dateOptionsError?.text = fragment.getString(R.string.zsm_android_pause_date_error_hint)
                        fragment.binding?.dateOptionsError?.visibility = View.VISIBLE
                        // Returning here shows one error at a time, so the date and reason checks
                        // are not reached.
                        return
                    }
                    if (fragment.binding?.pauseDateLayout?.visibility == View.VISIBLE && TextUtils.isEmpty(fragment.binding?.pauseDate?.text.toString())) {
                        fragment.binding?.pauseDateError?.visibility = View.VISIBLE
                        return
                    }
                } else {
                    if (fragment.binding?.dateOptionsLayout?.visibility == View.VISIBLE && fragment.binding?.dateOptionsGroup?.checkedRadioButtonId == -1) {
                        fragment.binding?.dateOptionsError?.text = fragment.getString(R.string.zsm_android_resume_date_error_hint)
                        fragment.binding?.dateOptionsError?.visibility = View.VISIBLE
                        return
                    }
                    if (fragment.binding?.resumeDateLayout?.visibility == View.VISIBLE && TextUtils.isEmpty(fragment.binding?.resumeDate?.text.toString())) {
                        fragment.binding?.resumeDateError?.visibility = View.VISIBLE
                        return
                    }
                }
                // If the binding is null, the safe call gives null and toString yields "null",
                // which is not empty, so the reason error is not shown.
                if (TextUtils.isEmpty(fragment.binding?.reason?.text.toString())) {
                    fragment.binding?.reasonError?.visibility = View.VISIBLE
                } else {
                    val subscriptionRequestData = IxviLixPresenter.PauseRequestData()
                    if (subscriptionDetails?.status == "live") {
                        if (fragment.binding?.dateOptionsLayout?.visibility == View.VISIBLE) {
                            val checkedId = fragment.binding?.dateOptionsGroup?.checkedRadioButtonId
                            // Immediately means today's date from the device clock, formatted as
                            // year-month-day.
                            if (checkedId == R.id.immediately_rb) {
                                val calendar = Calendar.getInstance().time
                                subscriptionRequestData.pauseAt = SimpleDateFormat("yyyy-MM-dd").format(calendar)
                            } else if (checkedId == R.id.next_renewal_rb) {
                                // Next renewal copies the subscription's next billing date, or an
                                // empty string when it is missing.
                                subscriptionRequestData.pauseAt = subscriptionDetails?.next_billing_at ?: ""
                            }
                        }
                        // This runs after the radio choice, so a visible pause date field
                        // overwrites pauseAt and converts the text from the presenter's display
                        // format to year-month-day.
                        if (fragment.binding?.pauseDateLayout?.visibility == View.VISIBLE) {
                            subscriptionRequestData.pauseAt = DateUtils.convertDateFormat(fragment.binding?.pauseDate?.text.toString(), fragment.presenter?.dateFormat, "yyyy-MM-dd")
                        }
                        if (!TextUtils.isEmpty(fragment.binding?.resumeDate?.text.toString())) {
                            subscriptionRequestData.resumeAt = DateUtils.convertDateFormat(fragment.binding?.resumeDate?.text.toString(), fragment.presenter?.dateFormat, "yyyy-MM-dd")
                        } else {
                            // resumeAt is set to an empty string rather than left unset when no
                            // resume date was entered.
                            subscriptionRequestData.resumeAt = ""
                        }
                        subscriptionRequestData.reason = fragment.binding?.reason?.text.toString()
                        fragment.showContentState()
                        // Only fields marked with Gson's Expose annotation are written to the
                        // JSON, and pretty printing adds line breaks and indentation.
                        val requestData = GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(subscriptionRequestData)
                        fragment.presenter?.pauseSubscription(requestData)
                    } else {
                        // In the resume flow only the immediately option sets resumeAt, and any
                        // other checked option leaves it unset unless the resume date field below
                        // fills it.
                        if (fragment.binding?.dateOptionsLayout?.visibility == View.VISIBLE) {
                            val checkedId = fragment.binding?.dateOptionsGroup?.checkedRadioButtonId
                            if (checkedId == R.id.immediately_rb) {
                                val calendar = Calendar.getInstance().time
                                subscriptionRequestData.resumeAt = SimpleDateFormat("yyyy-MM-dd").format(calendar)
                            }
                        }
                        // A visible resume date field overwrites any date set by the radio choice
                        // above.
                        if (fragment.binding?.resumeDateLayout?.visibility == View.VISIBLE) {
                            subscriptionRequestData.resumeAt = DateUtils.convertDateFormat(fragment.binding?.resumeDate?.text.toString(), fragment.presenter?.dateFormat, "yyyy-MM-dd")
                        }
                        subscriptionRequestData.reason = fragment.binding?.reason?.text.toString()
                        fragment.showContentState()
                        val requestData = GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(subscriptionRequestData)
                        fragment.presenter?.resumeSubscription(requestData)
                    }
                }
            }
        }
    }
}
