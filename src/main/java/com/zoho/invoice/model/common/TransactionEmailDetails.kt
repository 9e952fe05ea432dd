package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.contact.ContactPerson
import java.io.Serializable

/**
 * The email of a transaction as the send screen composes it: recipients, sender addresses, cc/bcc,
 * subject, body and attachments. emailDocumentsAvailable is what the screen offers to attach; the
 * template's and the transaction's documents are moved into it when the page loads.
 */
class TransactionEmailDetails : Serializable {
    @SerializedName("to_contacts")
    var to_contacts: ArrayList<ContactPerson>? = null

    @SerializedName("to_salesperson")
    var to_salesperson: ArrayList<ContactPerson>? = null

    @SerializedName("from_emails")
    var from_emails: ArrayList<ContactPerson>? = null

    @SerializedName("cc_mails_str")
    var cc_mails_str: String? = null

    @SerializedName("bcc_mails_str")
    var bcc_mails_str: String? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("can_show_attach_ewaybill")
    var canShowAttachEWayBill: Boolean = false

    @SerializedName("email_template_documents")
    var emailTemplateDocuments: ArrayList<AttachmentDetails>? = null

    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = null

    var emailDocumentsAvailable: ArrayList<AttachmentDetails>? = null
}
