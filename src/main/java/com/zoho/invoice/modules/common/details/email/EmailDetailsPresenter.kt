/*
 * Drives a transaction email screen: it loads email details from the server, merges the returned
 * attachments and recipients into one set, and pushes the result to an EmailDetailsView, and it
 * also manages the organization's sender addresses. Each request goes out through ApiRequestHelper
 * with a numeric request code, and that code picks the branch in notifySuccessResponse or
 * notifyErrorResponse. Per-request state, such as the template-change flag or an email id, travels
 * in the request's data hash and is read back from the response. Set entityType, entityId and
 * resourceId before any request, since they build its path.
 */
package com.zoho.invoice.modules.common.details.email

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.TransactionEmailDetails
import com.zoho.invoice.model.common.TransactionEmailObj
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.email.OrganizationEmailDetails
import com.zoho.invoice.model.email.OrganizationEmailList
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import org.json.JSONArray
import org.json.JSONObject

class EmailDetailsPresenter : BasePresenter<EmailDetailsView>(), EmailPresenterContract, ApiResponseListener {

    /**
     * Picks both the resource path in emailResourcePath and the module path passed with each
     * details request, and gates the e-way bill check.
     */
    var entityType: String = ""
    var entityId: String = ""
    /**
     * Only read for adv_renewal_hp; a null value is interpolated into the path as the text null.
     */
    var resourceId: String? = null
    var selectedTemplateId: String? = null
    /**
     * Latest loaded details; every updateEmailDetails call replaces it, even with null.
     */
    var emailDetails: TransactionEmailDetails? = null

    /**
     * Maps entityType to the action path, e.g. adv_renewal_hp with resourceId r1 gives
     * renewalhostedpages/r1/email; unknown types fall back to email.
     */
    fun emailResourcePath() = when (entityType) {
        "payment_reminder" -> "paymentreminder"
        "adv_renewal_hp" -> "renewalhostedpages/${resourceId}/email"
        "request_pmt_method" -> "paymentmethod/email"
        else -> "email"
    }

    /**
     * Fetches the email details with request code 541, answered in notifySuccessResponse. A
     * non-empty argument such as t9 becomes the query fragment &email_template_id=t9 and marks the
     * request as a template change; an empty or null one adds no fragment.
     */
    override fun showEmailError(mGetEmailURL: String?) {
        val updatedResourcePath = emailResourcePath()
        val metaMap = HashMap<String, Any>()
        val templateId = if (StringUtils.isNotEmpty(mGetEmailURL)) {
            // This flag comes back on the response and decides whether file attachments are
            // carried over and whether the template warning can show.
            metaMap["template_change_request"] = true
            "&email_template_id=$mGetEmailURL"
        } else {
            metaMap["template_change_request"] = false
            ""
        }

        ApiRequestHelper.sendRequest(mAPIRequestController, 541,
            entityId, templateId, action = updatedResourcePath, dataHash = metaMap, module = APIUtil.getApiPathForModule(entityType))
        getMView()?.showProgressBar(true)
    }

    /** Stores the email details and refreshes the view, warning when a template change alters the cc, bcc or from address **/
    override fun updateEmailDetails(details: TransactionEmailDetails?, fromTemplateChange: Boolean) {

        // Keeps the recipients the user already picked when switching templates, so the server's
        // fresh to list does not replace them.
        if (fromTemplateChange && getSelectedToContactCount() > 0 && details != null) {
            details.to_contacts = emailDetails?.to_contacts
        }
        emailDetails = details

        details?.let {
            // The new details are stored before this check, so emailDetails already holds the new
            // template when the warning shows; the comparison is against what the view currently
            // has selected.
            if(fromTemplateChange && (details.cc_mails_str != getMView()?.selectedCCMailIDs ||
                        details.bcc_mails_str != getMView()?.selectedBCCMailIDs ||
                        details.from_emails?.firstOrNull { contact -> contact.isSelected }?.email != getMView()?.getSelectedFromMail()?.email)) {
                getMView()?.showTemplateChangeWarning()
                return
            }

            if (fromTemplateChange) {
                getMView()?.updateEmailContentChanges()
            } else {
                getMView()?.updateDisplay(false)
            }
        }
    }

    /** Returns the number of selected to contacts **/
    fun getSelectedToContactCount(): Int {
        return emailDetails?.to_contacts?.filter {
            it.isSelected
        }?.size ?: 0
    }

    /** Send API requests for organization email mark as primary/resend verify email **/
    fun updateOrganizationEmailStatus(orgEmailId: String, orgEmail: String, isResend : Boolean) {
        getMView()?.showProgressBar(true)
        val url : String = if (isResend) {
            AnalyticsTracker.trackEvent("resend_verification_email", "organization_contact")
            "verificationemail"
        } else {
            AnalyticsTracker.trackEvent("mark_as_primary", "organization_contact")
            "primary"
        }
        // The data hash returns with the 484 response, where type picks the branch and email and
        // email_id are handed to the view.
        val metaParams = hashMapOf<String, Any>()
        metaParams["email_id"] = orgEmailId
        metaParams["email"] = orgEmail
        metaParams["type"] = url

        ApiRequestHelper.sendPutRequest(mAPIRequestController,
            484, orgEmailId, action = url,
            dataHash = metaParams)
    }

    /**
     * Returns the details' canShowAttachEWayBill flag only for invoices or credit notes when the
     * stored version is India; in any other case, or with no details loaded, it returns false.
     */
    fun canAttachEWayBill() : Boolean {
        if (("com.zoho.zsm" == "com.zoho.books" ||
                    "com.zoho.zsm" == "com.zoho.zsm") && (entityType == "invoices" ||
                    entityType == "credit_notes") && PreferenceUtil.getVersion(getMSharedPreference()) == Version.india) {
            emailDetails?.let { emailObj ->
                return emailObj.canShowAttachEWayBill
            }
        }

        return false
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // Every response is cast to ResponseHolder; any other type throws ClassCastException.
        val resp = response as ResponseHolder
        when (requestCode) {
            541 -> {
                val jsonObject = ResponseJsonExtractor.extractJson(resp, "json", TransactionEmailObj::class.java, "classOfT", "json")
                val emailObj = BaseAppDelegate.gson.fromJson(jsonObject, TransactionEmailObj::class.java)
                // Builds the attachment list in order: carried-over file attachments, then
                // template documents, then documents.
                emailObj.data?.emailDocumentsAvailable = ArrayList()
                val isTemplateChanged = resp.getDataHash()?.get("template_change_request") as? Boolean ?: false
                if (isTemplateChanged) {
                    if (StringUtils.isNotEmptyList(emailDetails?.emailDocumentsAvailable)) {
                        // An attachment with a null or blank documentID came from a file; only
                        // these survive a template change, while server documents are replaced by
                        // the new template's.
                        fun AttachmentDetails.isAttachmentFromFile(): Boolean {
                            return this.documentID.isNullOrBlank()
                        }
                        emailDetails?.emailDocumentsAvailable?.forEach { attachment ->
                            if (attachment.isAttachmentFromFile()) {
                                emailObj.data?.emailDocumentsAvailable!!.add(attachment)
                            }
                        }
                    }
                }
                emailObj.data?.emailTemplateDocuments?.let { templateDocs ->
                    emailObj.data?.emailDocumentsAvailable?.addAll(templateDocs)
                }

                emailObj.data?.documents?.let {
                    emailObj.data?.emailDocumentsAvailable?.addAll(it)
                }

                // Salespersons are appended as contact persons, but only when to_contacts is
                // non-null.
                emailObj.data?.to_salesperson?.let { toSalespersons ->
                    for (salesperson in toSalespersons) {
                        emailObj.data?.to_contacts?.add(ContactPerson(salesperson))
                    }
                }

                // Cleared after merging so these documents appear only in emailDocumentsAvailable.
                emailObj?.data?.emailTemplateDocuments = null
                emailObj?.data?.documents = null

                updateEmailDetails(emailObj.data, isTemplateChanged)
            }

            542 -> {
                getMView()?.onEmailSent(resp.message)
            }

            479 -> {
                val jsonObject = ResponseJsonExtractor.extractJson(resp, "json", OrganizationEmailList::class.java, "classOfT", "json")
                val emailObj = BaseAppDelegate.gson.fromJson(jsonObject, OrganizationEmailList::class.java)
                emailObj.organization_emails?.let { getMView()?.onOrganizationEmailsReceived(it) }
            }

            483 -> {
                val jsonObject = ResponseJsonExtractor.extractJson(resp, "json", OrganizationEmailDetails::class.java, "classOfT", "json")
                val emailObj = BaseAppDelegate.gson.fromJson(jsonObject, OrganizationEmailDetails::class.java)
                emailObj.organization_email?.let { getMView()?.onPrimaryEmailSaved(it) }
            }
            484 -> {
                // A resend request gives the view the email and its id; a mark-as-primary request
                // reloads the email view.
                if (resp.getDataHash()?.get("type") == "verificationemail") {
                    getMView()?.onEmailMarkedAsPrimary(resp.getDataHash()?.get("email").toString(),
                        resp.getDataHash()?.get("email_id").toString())
                } else {
                    getMView()?.loadEmailView()
                }
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val resp = response as ResponseHolder
        // The progress bar is hidden for every failure before any branch runs.
        getMView()?.showProgressBar(false)
        // Only for error code 10001 under the Germany version is the message parsed as JSON:
        // {"ErrorList":["a","b"]} hands ["a","b"] to the view, JSON without ErrorList goes to the
        // generic handler, and a message that is not JSON reaches the same handler through the
        // catch.
        if (resp.errorCode == 10001 && PreferenceUtil.getVersion(getMSharedPreference()) == Version.germany) {
            val jsonData = resp.message
            try {
                val errorJson = JSONObject(jsonData)
                if(errorJson.has("ErrorList")) {
                    val errorArray: JSONArray = errorJson.getJSONArray("ErrorList")
                    val errorMessages = ArrayList<String>()
                    for (i in 0 until errorArray.length()) {
                        errorMessages.add(errorArray.getString(i))
                    }
                    getMView()?.handleGermanyEInvoiceAttachmentError(errorMessages)
                } else {
                    getMView()?.handleNetworkError((response as ResponseHolder).errorCode, jsonData)
                }
            } catch (e: Exception) {
                getMView()?.handleNetworkError(resp.errorCode, jsonData)
            }
        } else {
            getMView()?.handleNetworkError(resp.errorCode, resp.message)
        }
        // After the error is reported, some request codes also need the screen restored.
        when (requestCode) {
            484 -> {
                // Error 107005 is routed the same way as a successful resend, reading email and
                // email_id from the returned data hash.
                if (resp.errorCode == 107005) {
                    getMView()?.onEmailMarkedAsPrimary(resp.getDataHash()?.get("email").toString(),
                        resp.getDataHash()?.get("email_id").toString())
                } else {
                    getMView()?.loadEmailView()
                }
            }

            // A failed organization-email request still reloads the email view.
            479, 483 -> {
                getMView()?.loadEmailView()
            }
        }
    }

}
