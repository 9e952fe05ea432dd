/*
 * Two dialog click handlers: one deletes a contact's bank account through the fragment's
 * presenter, and the other pauses or resumes a subscription from a bottom sheet. Neither reads
 * which button was clicked.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.google.gson.GsonBuilder
import app.ixvilix.PauseConfigurationBottomSheet
import app.ixvilix.IxviLixPresenter

class BankAccountDeleteListener(private val fragment : ContactOtherDetailsFragment, private val accountId : String?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val presenter = fragment.mPresenter
        // Both the account id and the loaded contact's id must be non-blank, or the click does
        // nothing. Because of this check, the elvis fallback below only satisfies the type.
        if (!accountId.isNullOrBlank() && !presenter.contactDetails?.contact_id.isNullOrBlank()) {
            presenter.mAPIRequestController.sendDeleteRequest(
                460,
                presenter.contactDetails?.contact_id ?: "",
                action = "bankaccount/$accountId",
                dataHash = hashMapOf<String, Any>("account_id" to accountId)
            )
            presenter.mView?.setCommentsEnabled(true)
        }
    }

}

class PauseModeClickListener(private val mode : String?, private val sheet : PauseConfigurationBottomSheet) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val request = IxviLixPresenter.PauseRequestData()
        // Only mode "live" pauses, with pauseAt set explicitly; any other mode, including null,
        // resumes with a default request.
        if (mode == "live") {
            request.pauseAt = ""
            sheet.hideSheet()
            // The sheet hides first, and the call is skipped if it has no presenter. Gson
            // serializes only the @Expose fields.
            sheet.presenter?.pauseSubscription(
                GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(request)
            )
        } else {
            sheet.hideSheet()
            sheet.presenter?.resumeSubscription(
                GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(request)
            )
        }
    }
}
