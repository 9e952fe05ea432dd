/*
 * Routes one click to a behaviour picked by the action code. Action 0 closes a warning bottom
 * sheet and its progress dialog. Action 2 opens contact details for a payment. Any other code
 * either shows the demo sign-up sheet or opens credit note preferences. Each branch casts the
 * target to the type it expects, so a target paired with the wrong action throws
 * ClassCastException on click.
 */
package com.zoho.invoice.handler.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.ui.preferences.CreditNotePreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity

// Shared click listener; [action] selects which screen's handler runs for [target].
class ActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val dialog = target as NoContactPersonWarningBottomSheetDialog
                dialog.progressDialog?.dismiss()
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as PaymentsDetailsFragment
                val intent = Intent(fragment.mActivity, DetailsActivity::class.java)
                val bundle = Bundle()
                val p = fragment.mPresenter
                val module = p.module
                // Only "payments_made" maps to vendors; "payments_received", any other module and
                // null all fall back to customers.
                val entity = if (module == "payments_received") { "customers" } else if (module == "payments_made") { "vendors" } else { "customers" }
                bundle.putString("entity", entity)
                // If the payment details or their contact ID are null, the entity_id extra is
                // stored as null.
                bundle.putString("entity_id", fragment.mPresenter.paymentDetails?.contactID)
                intent.putExtras(bundle)
                // The intent goes through the fragment's detailsLauncher rather than
                // startActivity.
                fragment.detailsLauncher.launch(intent)
            }
            else -> {
                // Every action other than 0 and 2 expects a GeneralPreferenceActivity.
                val activity = target as GeneralPreferenceActivity
                // In demo mode the preferences screen is never opened.
                if (com.zoho.util.DemoDataUtil.isDemoMode(activity)) {
                    activity.showDemoSignupBottomSheet()
                } else {
                    activity.startActivity(Intent(activity, CreditNotePreferencesActivity::class.java))
                }
            }
        }
    }
}
