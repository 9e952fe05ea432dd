/*
 * Loads one payment record, received or made as set by `module`, and routes each API reply by its
 * event code to the attached view. `getIntentValues` must run first, because `entityId` and
 * `module` decide both the request sent by `refreshDetails` and the code its reply arrives under.
 * Success replies fill `paymentDetails`, which the status and approver checks then read, or drive
 * downloads, attachments, stamps, deletion and approval actions. Workflow replies go through
 * `onActionSuccess`, which sets `shouldRefresh`, shows the message, reloads and logs an analytics
 * event through `trackAction`.
 */
package com.zoho.invoice.modules.payment.details

import android.os.Bundle
import com.google.gson.GsonBuilder
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.ErrorObj
import com.zoho.invoice.model.common.WBPermission
import com.zoho.invoice.model.payments.Payment
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.model.settings.misc.AttachmentDetailsObj
import com.zoho.invoice.model.transaction.StampObj
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.tax.TaxRegistrationUtils
import permissions.PermissionChecker
import app.response.dispatch.JsonParserFactory

class PaymentDetailsPresenter : BasePresenter<PaymentDetailsView>(), ApiResponseListener {
    /**
     * Set to true after a refresh reply, a delete, and each reply handled by `onActionSuccess`;
     * nothing in this class sets it back to false.
     */
    var shouldRefresh = false
    var entityId = ""
    var paymentDetails: PaymentDetails? = null
    var module = ""
    /**
     * Read only when a PDF reply (323 or 540) arrives, where it is passed to `trackAction`, so it
     * must hold the action before that request's reply comes back.
     */
    var pendingAction = ""
    var isDataLoaded = false
    var moduleCode = 0
    var source: String? = null
    var bankTransaction: BankTransaction? = null
    var wbPermission : WBPermission?= null
    var isEditAllowed: Boolean = false

    /**
     * With a null bundle or missing keys the id and source become empty and the module becomes
     * "payments_received"; `as?` leaves `bankTransaction` null when the extra is absent or of
     * another type.
     */
    fun getIntentValues(bundle: Bundle?) {
        entityId = bundle?.getString("entity_id") ?: ""
        module = bundle?.getString("entity") ?: "payments_received"
        source = bundle?.getString("source") ?: ""
        bankTransaction = bundle?.getSerializable("bank_transaction") as? BankTransaction
    }

    /**
     * The same code tags the GET request and picks out its reply in both notify methods:
     * "payments_made" gives 430, and "payments_received" or any other module gives 337.
     */
    fun getRequestCode(): Int {
       return when(module){
            "payments_received" -> 337
            "payments_made" -> 430
            else ->  337
        }
    }

    /**
     * With `isRefreshNeeded` true, the success handler finds "refresh_details" in the returned
     * data hash and notifies the list; with false the action is empty and only the details are
     * redrawn.
     */
    fun refreshDetails(isRefreshNeeded: Boolean) {
        // The "action" value is echoed back in the response's data hash
        val dataHash = hashMapOf<String, Any>("action" to (if (isRefreshNeeded) "refresh_details" else ""))
        mAPIRequestController.sendGETRequest(getRequestCode(), entityId, dataHash = dataHash)
        mView?.updateLoadingState(true, true)
    }

    /**
     * Both must hold: module config is enabled overall and this module's config type is not
     * "none".
     */
    fun isModuleEnabled() = PreferenceUtil.isModuleConfigEnabled(mSharedPreference) && PreferenceUtil.getModuleConfigType(mSharedPreference, module) != "none"

    /**
     * Either status field may carry the state; with no details loaded both comparisons are false.
     */
    fun isDraft() = paymentDetails?.status == "draft" || paymentDetails?.payment_status == "draft"

    /** Whether the user may edit records of this payment module. */
    fun hasEditPermission(): Boolean = PermissionChecker.hasEditPermission(BaseAppDelegate.instance, module)

    /**
     * True only when some approver has the stored "user_id" and is flagged as next; null details
     * or an empty list give false.
     */
    fun isNextApprover(): Boolean {
        paymentDetails?.approvers_list?.let {
            if (it.isNotEmpty()) {
                val mySharedPreference = mSharedPreference
                it.forEach {
                    if (it.approver_user_id == mySharedPreference.getString("user_id", "") && it.is_next_approver) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isPaid() = paymentDetails?.status == "paid" || paymentDetails?.payment_status == "paid"

    /**
     * The cast throws if the holder is not a `ResponseHolder`. Each branch clears its own loading
     * or progress state, and the error is then shown in every case.
     */
    override fun notifyErrorResponse(eventType: Int?, responseHolder: Any?, requestTag: String) {
        responseHolder as ResponseHolder
        when (eventType) {
            getRequestCode() -> mView?.updateLoadingState(false, false)
            326 -> {
                mView?.onSendMailStatusFetched()
                mView?.showProgressDialog(false)
            }
            327 -> {
                mView?.updateAttachments(null)
                mView?.showProgressDialog(false)
            }

            else -> mView?.updateLoadingState(false, true)
        }
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    /**
     * The detail-fetch case is checked first through `getRequestCode()`, so its 337 or 430 never
     * reaches the literal codes below.
     */
    override fun notifySuccessResponse(eventType: Int?, responseHolder: Any?) {
        responseHolder as ResponseHolder
        when (eventType) {
            getRequestCode() -> {
                val string = ResponseJsonExtractor.extractJson(responseHolder, "json", Payment::class.java, "classOfT", "json")
                // The parser is chosen by `module`, and the wrapped `payment` field of the parsed
                // `Payment` becomes the shown record.
                val p = JsonParserFactory.getParser(module, Payment::class.java, GsonBuilder(), Payment::class.java).fromJson(string, Payment::class.java).payment
                paymentDetails = p
                // Stamps the current module onto the parsed record.
                paymentDetails?.module = module
                mView?.displayPaymentDetails(paymentDetails)

                // Reached only when the request came from `refreshDetails(true)`.
                if (responseHolder.dataHash?.get("action") == "refresh_details") {
                    shouldRefresh = true
                    mView?.notifyListChanged()
                }
            }
            326 -> {
                // A missing or non-Boolean "can_send_in_mail" value counts as false.
                paymentDetails?.isCanSendInMail = responseHolder.dataHash?.get("can_send_in_mail") as? Boolean ?: false
                mView?.onSendMailStatusFetched()
                mView?.showProgressDialog(false)
            }
            323, 540 -> {
                trackAction(pendingAction)
                // Both values are cast to non-null `String`, so a reply lacking either key throws
                // here.
                mView?.onPdfDownloaded(responseHolder.dataHash?.get("filePath") as String, responseHolder.dataHash?.get("fileUri") as String)
                mView?.updateLoadingState(false, true)
            }
            240 -> {
                AnalyticsTracker.trackEvent("uncategorize_transaction", "banking")
                mView?.showMessage(responseHolder.message)
                mView?.closeDetails()
            }
            241 -> {
                AnalyticsTracker.trackEvent("unmatch_transaction", "banking")
                mView?.showMessage(responseHolder.message)
                mView?.closeDetails()
            }
            324, 482 -> {
                mView?.onFileDownloaded(responseHolder.dataHash?.get("filePath") as String, responseHolder.dataHash?.get("fileUri") as String)
            }
            325 -> {
                mView?.onDocumentDeleted(responseHolder.dataHash?.get("document_id") as? String)
                mView?.showProgressDialog(false)
            }
            327 -> {
                val string = ResponseJsonExtractor.extractJson(responseHolder, "json", AttachmentDetailsObj::class.java, "classOfT", "json")
                val documents = BaseAppDelegate.gson.fromJson(string, AttachmentDetailsObj::class.java).documents
                mView?.updateAttachments(documents)
                mView?.showProgressDialog(false)
            }
            119 -> {
                val string = ResponseJsonExtractor.extractJson(responseHolder, "json", StampObj::class.java, "classOfT", "json")
                val stampDetails = BaseAppDelegate.gson.fromJson(string, StampObj::class.java).data
                val freeStamps = stampDetails?.monthly_einvoice_stamps
                val paidStamps = stampDetails?.addon_einvoice_stamps
                val bundle = Bundle()
                // Each count is put only when present, so the view may receive a bundle missing
                // one or both keys.
                freeStamps?.let { bundle.putInt("free_stamps", freeStamps) }
                paidStamps?.let { bundle.putInt("paid_stamps", paidStamps) }
                mView?.updateLoadingState(false, true)
                mView?.showStampDetails(bundle)
            }
            493 -> {
                val errorObj = BaseAppDelegate.gson.fromJson(ResponseJsonExtractor.extractJson(responseHolder, "json", ErrorObj::class.java, "classOfT", "json"), ErrorObj::class.java)
                val errorList = errorObj.data?.errors
                // A non-empty error list goes into a dialog; otherwise the plain message is shown.
                // Both paths reload and log "push_irp".
                if ((errorList?.size ?: 0) > 0) {
                    val errorMessage = StringUtils.formatErrorMessages(errorList)
                    mView?.showErrorListDialog(errorMessage)
                } else {
                    mView?.showMessage(responseHolder.message)
                }
                mView?.reloadDetails()
                trackAction("push_irp")
            }
            420 -> {
                shouldRefresh = true
                // Deleting a refund keeps this screen open and reloads it; any other delete
                // notifies the list and closes the screen.
                if (responseHolder.dataHash?.get("entity") == "refund") {
                    AnalyticsTracker.trackEventWithProperties("delete", "refund", hashMapOf(("parent_module" to module)))
                    mView?.showMessage(responseHolder.message)
                    mView?.reloadDetails()
                } else {
                    trackAction("delete")
                    mView?.showMessage(responseHolder.message)
                    mView?.notifyListChanged()
                    mView?.closeDetails()
                }
            }
            407 -> {
                onActionSuccess(this, responseHolder, "approve")
            }
            410 -> {
                onActionSuccess(this, responseHolder, "submit")
            }
            435 -> {
                onActionSuccess(this, responseHolder, "final_approve")
            }
            468 -> {
                onActionSuccess(this, responseHolder, "reject")
            }
            539 -> {
                // The action comes from the data hash; when absent it becomes empty, which
                // `trackAction` ignores.
                onActionSuccess(this, responseHolder, responseHolder.dataHash?.get("action")?.toString() ?: "")
            }
            520 -> {
                mView?.reloadDetails()
                mView?.showMessage(responseHolder.message)
            }
        }

    }

   /**
    * Maps an internal action name to an analytics event under the module's API name, for example
    * "submit" to "submitForApproval"; names not listed log nothing.
    */
   fun trackAction(action: String) {
        // This local shadows the `module` property for the rest of the method.
        val module = TaxRegistrationUtils.getApiModuleName(module)
        when (action) {
            "convert_to_draft" -> AnalyticsTracker.trackEvent("convert_to_draft", module)
            "submit" -> AnalyticsTracker.trackEvent("submitForApproval", module)
            "final_approve" -> AnalyticsTracker.trackEvent("final_approve", module)
            "approve" -> AnalyticsTracker.trackEvent("approve", module)
            "reject" -> AnalyticsTracker.trackEvent("reject", module)
            "download_pdf" -> AnalyticsTracker.trackEvent("export_pdf", module)
            "preview_pdf" -> AnalyticsTracker.trackEvent("preview_pdf", module)
            "delete" -> AnalyticsTracker.trackEvent("delete", module)
            "push_irp" -> AnalyticsTracker.trackEvent("push_to_irp", module)
            "void_transaction" -> AnalyticsTracker.trackEvent("mark_void", module)
            "paid" -> AnalyticsTracker.trackEvent("mark_as_paid", module)
        }
    }

    /**
     * Each payment module reads its own preference; any other module reports false.
     */
    fun isAutoNumberEnabled() = when (module) {
        "payments_received" -> PreferenceUtil.isPaymentAutoNumberEnabled(mSharedPreference)
        "payments_made" -> PreferenceUtil.isVendorPaymentAutoNumberEnabled(mSharedPreference)
        else -> false
    }

    companion object{
       /**
        * The parameter named `view` is the presenter itself; the message and reload go to its
        * `mView` before the event is logged.
        */
       fun onActionSuccess(view: PaymentDetailsPresenter, responseHolder: Any?, action: String) {
            view.shouldRefresh = true
            view.mView?.showMessage((responseHolder as ResponseHolder).message)
            view.mView?.reloadDetails()
            view.trackAction(action)
        }
    }

}
