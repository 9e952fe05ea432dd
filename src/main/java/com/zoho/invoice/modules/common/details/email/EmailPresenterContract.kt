package com.zoho.invoice.modules.common.details.email

import com.zoho.invoice.model.common.TransactionEmailDetails

/** What the e-mail screen asks of its presenter: load the mail of a record (with a template) and keep it. */
interface EmailPresenterContract {
    /** Loads the mail content of the record; a non-empty [mGetEmailURL] is the e-mail template to use. */
    fun showEmailError(mGetEmailURL: String?)

    fun updateEmailDetails(details: TransactionEmailDetails?, fromTemplateChange: Boolean)
}
