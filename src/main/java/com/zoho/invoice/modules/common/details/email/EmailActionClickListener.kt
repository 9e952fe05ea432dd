/*
 * Handles a click, with the action chosen by the type code. Code 0 passes the view to
 * EmailTransactionActivity's BCC-field handler. Code 1 asks a PlanDetailsFragment's presenter view
 * to switch to the free plan. Any other code downloads or previews the current attachment of the
 * MultipleAttachmentFragment that hosts the AttachmentFragment.
 */
package com.zoho.invoice.modules.common.details.email

import android.view.View
import app.attachment.AttachmentFragment
import app.common.MultipleAttachmentFragment
import util.PlanDetailsFragment
import util.PlanPurchaseHandler

class EmailActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val he = target as EmailTransactionActivity
                EmailTransactionActivity.onBccFieldClick(he, v)
            }
            1 -> {
                val planFragment = target as PlanDetailsFragment
                // The presenter is cast to PlanPurchaseHandler only after the null check, so a
                // missing presenter makes the click do nothing.
                if (planFragment.presenter != null) {
                    val planPurchaseHandler = planFragment.presenter as PlanPurchaseHandler
                    planPurchaseHandler.view.switchToFreePlan()
                }
            }
            else -> {
                val at = target as AttachmentFragment
                val parent = at.parentFragment
                val mf = parent as MultipleAttachmentFragment
                val documents = mf.attachments
                // Runs only when the attachment list is non-null and its entry at currentPosition
                // is non-null.
                if (documents?.get(mf.currentPosition) != null) {
                    mf.downloadOrPreview(true)
                }
            }
        }
    }
}
