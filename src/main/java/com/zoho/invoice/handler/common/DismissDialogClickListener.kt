/*
 * Handles a dialog button in one of two ways chosen by type: 0 opens the upgrade page from a
 * Context, tagged "api_failure", and any other value cancels an EmailUpdateDialogFragment.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import androidx.core.os.bundleOf
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.TrialDialogs
import app.rendaro.callbacks.EmailUpdateDialogFragment

class DismissDialogClickListener(private val target: Any, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        when (type) {
            0 -> {
                val context = target as Context
                TrialDialogs.openUpgradePage(context, "api_failure")
            }
            else -> {
                val dialogFragment = target as EmailUpdateDialogFragment
                AnalyticsTracker.trackEvent("add_primary_email_cancelled", "organization_contact")
                // Posting isUpdated=false under "emailAddressUpdateKey" tells the parent's result
                // listener that no email was added; target must match type, or the cast above
                // throws ClassCastException.
                dialogFragment.parentFragmentManager.setFragmentResult("emailAddressUpdateKey", bundleOf("isUpdated" to false))
                dialogFragment.dismiss()
            }
        }
    }
}
