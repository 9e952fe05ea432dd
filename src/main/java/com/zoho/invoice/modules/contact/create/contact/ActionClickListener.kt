/*
 * Routes a click to one of several screens by the integer mode fixed at construction. The untyped
 * target is cast to the class that mode expects, so a target and mode that don't match throw a
 * ClassCastException on the first click rather than at construction.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import androidx.window.embedding.DemoOrgProceedAction
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.IntentUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.rendaro.callbacks.EmailUpdateDialogFragment

class ActionClickListener(private val target: Any, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 forwards the clicked view, and v!! throws if the click arrives with a null
            // view.
            0 -> {
                (target as CreateContactFragment).onSectionClick(v!!)
            }
            1 -> {
                with(target as AddLineItemFragment){
                    // The confirmation dialog is shown through the fragment's activity, with a
                    // CardSheetDismissListener in mode 1 that wraps this fragment.
                    mActivity.showExitConfirmationDialog(CardSheetDismissListener(this, 1))
                }
            }
            2 -> {
                (target as CreateTransactionActivity).checkForDemoOrgAndProceed(true, DemoOrgProceedAction(1))
            }
            3 -> {
                val fragment = target as EmailUpdateDialogFragment
                // The subject is a formatted string resource filled with the app name and the
                // device info read by PreferenceUtil.
                val subject = fragment.getString(R.string.add_primary_email_contact_support_subject, fragment.getString(R.string.app_name), PreferenceUtil.getDeviceInfo(fragment.mActivity))
                val emailBody = StringBuilder()
                emailBody.append(InvoiceUtil.getFeedbackText(fragment.mActivity.applicationContext, "Add email-address query"))
                // The subject, the feedback text and the support address go to IntentUtil to open
                // an email composer; the click view is not used.
                IntentUtil.sendEmailIntent(fragment.mActivity, InvoiceUtil.getSupportEmail(fragment.mActivity), subject, emailBody.toString())
            }
            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }
}
