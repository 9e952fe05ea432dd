/*
 * Guards the manual journal's reporting-method radio group. A choice involving cash is refused
 * when any line item posts to an accounts payable or receivable account. A refused choice shows an
 * error bottom sheet and puts the group back on the last accepted button, while an accepted choice
 * is remembered in lastCheckedId.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.widget.RadioGroup
import com.zoho.invoice.modules.transactions.common.details.ErrorInfoBottomSheetFragment
import com.zoho.zsm.R

class ReportingMethodCheckListener(private val activity: CreateManualJournalsActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        with (activity){
            // Reads the group's current selection and maps it to the reporting method value; any
            // ID other than the two accrual buttons counts as cash.
            val reportingMethodSelected = when (reportingMethodGroup!!.checkedRadioButtonId) {
                R.id.accrual_and_cash -> "accrual_and_cash"
                R.id.accrual_only -> "accrual"
                else -> "cash"
            }

            // Stays true when there are no line items, no journal accounts or no matching account,
            // so each of those cases accepts the choice.
            var result = true
            journalDetailsHolder?.run {
                if (line_items != null && line_items.isNotEmpty()) {
                    journalSettings?.run {
                        if (journalAccounts != null && journalAccounts.isNotEmpty()) {
                            var containsPayableOrReceivableAccount = false
                            // The search stops at the first match. For example, a line item whose
                            // account_id equals that of an account flagged receivable sets the
                            // flag, while an account with a null account_id never matches.
                            for (lineItem in line_items) {
                                val accountId = lineItem.account_id
                                for (account in journalAccounts) {
                                    if (account.account_id != null && account.account_id == accountId
                                        && (account.isAccountsPayable || account.isAccountsReceivable)
                                    ) {
                                        containsPayableOrReceivableAccount = true
                                        break
                                    }
                                }
                                if (containsPayableOrReceivableAccount) {
                                    break
                                }
                            }
                            // Accrual only is always allowed, whereas cash and accrual-and-cash
                            // are refused when such an account is present; the error message names
                            // the refused option.
                            if (containsPayableOrReceivableAccount
                                && (reportingMethodSelected == "cash"
                                        || reportingMethodSelected == "accrual_and_cash")
                            ) {
                                val errorDescription = getString(
                                    R.string.zb_android_manual_journals_reporting_method_error_message,
                                    if (reportingMethodSelected == "accrual_and_cash") {
                                        getString(R.string.zb_android_manual_journals_accrual_and_cash)
                                    } else {
                                        getString(R.string.zb_android_manual_journals_cash_only)
                                    }
                                )
                                val errorTitle =
                                    getString(R.string.zb_android_manual_journals_reporting_method_error_title)
                                ErrorInfoBottomSheetFragment().apply {
                                    arguments = Bundle().apply {
                                        putString("bottomsheet_title_text", errorTitle)
                                        putString("bottom_sheet_error_message", errorDescription)
                                    }
                                }.show(supportFragmentManager, "")
                                result = false
                            }
                        }
                    }
                }
            }

            if (result) {
                lastCheckedId = checkedId
            } else {
                // The listener is detached while restoring so that check() does not re-enter this
                // method, and it is re-attached afterwards. With no earlier accepted choice (-1),
                // the refused button stays checked.
                reportingMethodGroup!!.setOnCheckedChangeListener(null)
                if (lastCheckedId != -1) {
                    reportingMethodGroup!!.check(lastCheckedId)
                }
                reportingMethodGroup!!.setOnCheckedChangeListener(this@ReportingMethodCheckListener)
            }
        }
    }
}
