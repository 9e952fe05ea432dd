/*
 * Sends a click to one of seven actions, chosen by the type code. The actions are: forwarding to
 * EmailTransactionActivity's email-count handler, dismissing a RequestRejectContactBottomSheet,
 * running a submit-for-approval action on a SettingsFragment, starting voice input, showing
 * rate-mismatch details for reconciled bills, asking to confirm exit from a custom record, or
 * launching a document picker from a MileNexDialog. Each branch uses only its own target, and
 * nothing is kept between clicks.
 */
package com.zoho.invoice.modules.common.details.email

import android.content.Intent
import android.view.View
import androidx.compose.foundation.text.SubmitForApprovalAction
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.FragmentActions
import com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.ui.BaseListActivity
import com.zoho.zsm.R
import app.customfield.CustomRecordFragment
import app.customfield.DismissClickListener
import milenex.MileNexDialog

/**
 * Type codes 0 to 5 each cast target to a specific class, and any other value expects a
 * MileNexDialog; a mismatch throws ClassCastException.
 */
class EmailMultiActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val he = target as EmailTransactionActivity
                EmailTransactionActivity.onEmailCountClick(he, v)
            }
            1 -> {
                val detailsSheet = target as RequestRejectContactBottomSheet
                detailsSheet.dismiss()
            }
            2 -> {
                val SF = target as SettingsFragment
                // The action is built around the fragment itself and then passed, with that same
                // fragment, to FragmentActions.execute rather than being called directly.
                FragmentActions.execute(SF, SubmitForApprovalAction(SF, 3))
            }
            3 -> {
                val btf = target as BaseTransactionsFragment
                // The false argument is passed as-is to startVoiceInput.
                btf.startVoiceInput(false)
            }
            4 -> {
                val df = target as DetailsFragment
                df.showBillReconciledDetails(ViolationType.RATE_MISMATCH)
            }
            5 -> {
                val cf = target as CustomRecordFragment
                // The exit confirmation is shown by the fragment's activity, and the
                // DismissClickListener it receives wraps the fragment.
                cf.mActivity.showExitConfirmationDialog(DismissClickListener(cf))
            }
            else -> {
                val ga = target as MileNexDialog
                // BaseListActivity is set up to list this company's records newest first, filtered
                // by the selection and selectionArgs pair on companyID.
                val intent = Intent(ga.requireActivity(), BaseListActivity::class.java)
                intent.putExtra("selection", "companyID=?")
                intent.putExtra("selectionArgs", arrayOf(CompanyUtil.getCompanyId()))
                intent.putExtra("orderby", "createdtime DESC")
                intent.putExtra("entity", 348)
                intent.putExtra("title", R.string.all_files)
                // The empty-list text is turned into a string here, while title is passed as a
                // resource id.
                intent.putExtra("emptytext", ga.getString(R.string.inbox_docs_empty))
                intent.putExtra("fromdashboard", false)
                // The picker allows at most one document, and its result comes back to the dialog
                // through documentPickerLauncher.
                intent.putExtra("document_max_count", 1)
                ga.documentPickerLauncher.launch(intent)
            }
        }
    }
}
