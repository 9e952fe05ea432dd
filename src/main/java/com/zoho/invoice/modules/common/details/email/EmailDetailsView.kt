package com.zoho.invoice.modules.common.details.email

import com.zoho.invoice.model.contact.ContactPerson

/** The e-mail screen as its presenter ([EmailDetailsPresenter]) drives it. */
interface EmailDetailsView {
    /** The cc and bcc addresses the user has chosen, comma-joined as the mail details hold them. */
    val selectedCCMailIDs: String?
    val selectedBCCMailIDs: String?

    fun getSelectedFromMail(): ContactPerson?

    fun showProgressBar(show: Boolean)

    /** A new template would change the chosen cc, bcc or sender: the user confirms first. */
    fun showTemplateChangeWarning()

    fun updateEmailContentChanges()

    fun updateDisplay(isRefresh: Boolean)

    fun onEmailSent(message: String?)

    fun onOrganizationEmailsReceived(emails: List<*>)

    fun onPrimaryEmailSaved(email: Any)

    fun onEmailMarkedAsPrimary(email: String, emailId: String)

    fun loadEmailView()

    fun handleGermanyEInvoiceAttachmentError(errors: ArrayList<String>)

    fun handleNetworkError(errorCode: Int, message: String?)
}
