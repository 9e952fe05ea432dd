/*
 * Handles the network results and analytics of the apply-credits screen. Responses arrive through
 * notifySuccessResponse, which branches on the request type. Load types parse a credit list into
 * creditRetainers and refresh the view. Save types show the server message, log a save event and
 * ask the view to refresh. Errors hide the progress bar, log an error event and pass the code and
 * message to the view. sourceType picks the analytics event names, and the save menu reads
 * entityId and creditRetainers to build its request.
 */
package com.zoho.invoice.ui.retainersCredits

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.creditRetainers.CreditRetainers
import com.zoho.invoice.model.creditRetainers.UnusedCreditRetainers

class AssociateCreditsPresenter : BasePresenter<RetainersCreditsView>(), ApiResponseListener {

    /**
     * Replaced on each load response and edited in place by the line item watchers before a save.
     */
    var creditRetainers: CreditRetainers? = null
    var entityId: String? = null
    var referenceId: String? = null
    var branchName: String? = null
    var unformattedBalance: Double? = null
    var isEditMode: Boolean = false
    var referenceNumber: String? = null

    /**
     * Reading this before it is assigned throws, and trackSaveError, trackAutoUpdateAmount and the
     * save branch of notifySuccessResponse all read it.
     */
    lateinit var sourceType: String

    override fun notifyErrorResponse(reqType: Int?, responseObj: Any?, requestTag: String) {
        // A null response gives error code 0 and an empty message.
        val responseHolder = responseObj as ResponseHolder?
        val errorCode = responseHolder?.errorCode ?: 0
        var errorMessage = responseHolder?.message ?: ""

        mView?.showProgressBar(false)
        val errorMap = HashMap<String, String>()
        errorMap["error_message"] = errorMessage.toString()
        // The message is logged under the event chosen by sourceType before the view shows the
        // error.
        trackSaveError(errorMap)

        mView?.handleNetworkError(errorCode, errorMessage.toString())
    }

    fun trackSaveError(errorMap: HashMap<String, String>) {
        // Unknown source types, including "isFromInvoice", fall back to the apply-retainers
        // event.
        when (sourceType) {
            "is_apply_credits_for_bills" -> AnalyticsTracker.trackEventWithProperties("error_in_saving_vendor_bills", "Bills", errorMap)
            "isFromVendorAdvance" -> AnalyticsTracker.trackEventWithProperties("error_in_saving_vendor_advance", "paymentsmade", errorMap)
            "isFromCustomerAdvance" -> AnalyticsTracker.trackEventWithProperties("error_in_saving_customer_advance", "paymentsreceived", errorMap)
            "isFromCN" -> AnalyticsTracker.trackEventWithProperties("error_in_saving_credit_note", "creditnotes", errorMap)
            "is_from_vendor_credits" -> AnalyticsTracker.trackEventWithProperties("error_in_saving_vendor_credit", "vendorcredits", errorMap)
            "isFromRetainers" -> AnalyticsTracker.trackEventWithProperties("error_in_saving_apply_invoices", "retainerinvoices", errorMap)
            "isUseCredits" -> AnalyticsTracker.trackEventWithProperties("error_in_saving_unused_credits", "invoices", errorMap)
            else -> AnalyticsTracker.trackEventWithProperties("error_in_saving_apply_retainers", "invoices", errorMap)
        }
    }

    override fun notifySuccessResponse(reqType: Int?, responseObj: Any?) {
        // A null responseObj throws here, since the cast is to a non-null type.
        val responseHolder = responseObj as ResponseHolder

        when (reqType) {
            // Load responses that hold the credit list directly.
            300, 366, 472 -> {
                creditRetainers = mAPIRequestController.getResultObjfromJson(
                    responseHolder.jsonString,
                    CreditRetainers::class.java
                )
                handleCreditsLoaded()
            }

            // Load responses that wrap the list in UnusedCreditRetainers; only its nested
            // creditRetainers is kept.
            409, 532, 478 -> {
                val unusedCreditObj = mAPIRequestController.getResultObjfromJson(
                    responseHolder.jsonString,
                    UnusedCreditRetainers::class.java
                )
                creditRetainers = unusedCreditObj.creditRetainers
                handleCreditsLoaded()
            }

            // Save responses; these ids match the request ids the save menu sends: 298, 367, 533
            // and 473.
            298, 367, 533, 473 ->
            {
                mView?.showErrorMessage(
                    mAPIRequestController.getResultObjfromJson(
                        responseHolder.jsonString,
                        CreditRetainers::class.java
                    ).message
                )

                // Unlike trackSaveError, a source type not listed here logs no event.
                when (sourceType) {
                    "is_apply_credits_for_bills" -> AnalyticsTracker.trackEvent(
                        "save_vendor_bills",
                        "Bills"
                    )

                    "isFromCN" -> AnalyticsTracker.trackEvent(
                        "save_credit_note",
                        "creditnotes"
                    )

                    "isFromVendorAdvance" -> AnalyticsTracker.trackEvent(
                        "save_vendor_advance",
                        "paymentsmade"
                    )

                    "isFromCustomerAdvance" -> AnalyticsTracker.trackEvent(
                        "save_customer_advance",
                        "paymentsreceived"
                    )

                    "is_from_vendor_credits" -> AnalyticsTracker.trackEvent(
                        "save_vendor_credit",
                        "vendorcredits"
                    )

                    "isFromRetainers" -> AnalyticsTracker.trackEvent(
                        "save_apply_invoices",
                        "retainerinvoices"
                    )

                    "isFromInvoice" -> AnalyticsTracker.trackEvent(
                        "save_apply_retainers",
                        "invoices"
                    )

                    "isUseCredits" -> AnalyticsTracker.trackEvent(
                        "save_unused_credits",
                        "invoices"
                    )
                }

                mView?.onDataRefreshed()
            }
        }
    }

    fun handleCreditsLoaded() {
        mView?.showProgressBar(false)
        // branchName is set on each newly parsed object before the view is told through
        // onRecordDeleted.
        creditRetainers?.branchName = branchName
        mView?.onRecordDeleted()
    }

    fun trackAutoUpdateAmount() {
        val properties: HashMap<String, String> = HashMap()
        // Unknown source types report as Retainer, the same label isFromRetainers gets.
        properties["src"] = when (sourceType) {
            "is_apply_credits_for_bills" -> "ApplyCredits"
            "isFromCN" -> "FromCN"
            "isFromCustomerAdvance" -> "CustomerAdvance"
            "isFromInvoice" -> "Invoice"
            "isFromRetainers" -> "Retainer"
            "isFromVendorAdvance" -> "VendorAdvance"
            "isUseCredits" -> "UseCredits"
            "is_from_vendor_credits" -> "VendorCredits"
            else -> "Retainer"
        }

        AnalyticsTracker.trackEventWithProperties("auto_update_amount", "amount_manipulation", properties )
    }
}
