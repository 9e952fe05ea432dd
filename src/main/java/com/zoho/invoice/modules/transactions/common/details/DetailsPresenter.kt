package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.FunctionParamItem
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.SmsNotifyDetails
import com.zoho.invoice.modules.common.list.ListPresenter
import com.zoho.invoice.util.APIUtil
import org.json.JSONObject

/**
 * Logic of the details screen of a sales document (invoice, quote, credit note, recurring or retainer
 * invoice, sales receipt, delivery challan ...). The record is fetched with the list request id of
 * its module and the record's id; status actions go out as 539 ("{module}/{id}/status/{action}"),
 * and every answer refreshes the record.
 */
class DetailsPresenter : BasePresenter<DetailsEventListener>(), ApiResponseListener {
    var entityId = ""
    var module: String? = null
    @JvmField
    var source: String? = null
    var details: Details? = null
    var customButtons: ArrayList<CustomButton>? = null
    var pdfAction: String? = null
    var isDetailsUpdated = false

    /** A quote accepted with "accept and create": the retainer invoice screen opens once it is accepted. */
    var isRetainerCreationPending = false

    /** Takes the saved file of [downloadFile] (its path and uri). */
    var onFileReady: ((String, String) -> Unit)? = null
    private val functionParams = HashMap<String, ArrayList<FunctionParamItem>>()

    /** The retainer invoices this document was applied to. */
    val invoices get() = details?.invoices

    fun getIntentValues(bundle: Bundle?) {
        entityId = bundle?.getString("entity_id") ?: ""
        module = bundle?.getString("entity") ?: "invoices"
        source = bundle?.getString("source")
    }

    /** The request of the record's module (its list request, sent with the record's id); -1 where none. */
    fun getApiEntity(): Int = ListPresenter.getModuleIdForEntity(module) ?: -1

    fun isBillOfSupply() = (module == "invoices" || module == "recurring_invoices") && details?.sub_module == "bill_of_supply"

    fun isDebitNote() = module == "invoices" && details?.sub_module == "debit_note"

    fun isVendorTransaction() = module in listOf("bills", "purchase_order", "vendor_credits", "payments_made")

    /** France asks before a void invoice is opened again. */
    fun isMarkAsOpenConfirmationRequired() = module == "invoices" && details?.transactionStatus == "void"

    fun getEntityName(): String = APIUtil.getApiPathForModule(module)

    fun getAvalaraEntityName(): String = when (module) {
        "invoices" -> "invoice"
        "credit_notes" -> "creditnote"
        "sales_receipt" -> "salesreceipt"
        else -> ""
    }

    /** Fetches the record; [action] comes back with the answer ("refresh_details" marks the list behind as stale). */
    fun fetchDetails(action: String = "", params: HashMap<String, Any?> = HashMap()) {
        val entity = getApiEntity()
        if (entity == -1) return
        params["action"] = action
        params["source"] = source
        mAPIRequestController.sendRequest(entity, entityId, "&can_show_restricted_view=true&formatneeded=true", dataHash = params)
        mView?.updateButtons(true, true)
    }

    /** Fetches the record again; the list behind the screen is told once it has changed. */
    fun refresh(forceRefresh: Boolean) = fetchDetails(if (forceRefresh) "refresh_details" else "")

    /** Reloads the record after a WhatsApp share, telling the server whether the message is ready or sent. */
    fun refreshTransactionDetails(isWhatsAppReadyToSend: Boolean, isWhatsAppSent: Boolean) =
        fetchDetails("refresh_details", hashMapOf("is_whatsapp_ready_to_send" to isWhatsAppReadyToSend, "is_whatsapp_sent" to isWhatsAppSent))

    fun retry(requestTag: String? = null) = fetchDetails()

    fun updateDetails(details: Details?, fromCache: Boolean) {
        // The record's module, which its transactionID, number and the tabs' listeners read from it.
        details?.mModule = module
        this.details = details
        if (fromCache) mView?.onDetailsFetched(details) else mView?.onDetailsUpdated(details)
    }

    private fun sendStatus(action: String, params: HashMap<String, String?>) {
        mAPIRequestController.sendPOSTRequest(539, entityId, "", action = action, dataHash = params, module = APIUtil.getApiPathForModule(module))
        mView?.updateButtons(true, true)
    }

    /** Saves the record's file (PDF, or XML of an e-invoice) in the temporary folder; [onFileDownloaded] follows. */
    fun downloadFile(fileType: String, additionalParams: String) {
        val name = (details?.transactionNumber ?: entityId) + fileType
        mAPIRequestController.downloadFile(566, entityId, fileType, "", name, dataHash = hashMapOf("action" to pdfAction),
            module = APIUtil.getApiPathForModule(module), additionalParams = "&accept=" + fileType.removePrefix(".") + additionalParams)
        mView?.updateButtons(true, false)
    }

    fun markAsSent() = sendStatus("sent", hashMapOf("action" to "mark_as_sent"))

    fun markAsOpen(confirmed: Boolean) = sendStatus("open", hashMapOf("action" to "mark_as_open", "confirmed" to confirmed.toString()))

    /** Accepts a quote; with [createRetainer] the retainer invoice screen opens after the answer. */
    fun markAsAccepted(createRetainer: Boolean) {
        isRetainerCreationPending = createRetainer
        sendStatus("accepted", hashMapOf("action" to "mark_as_accepted"))
    }

    /** Records whether the app may still suggest setting a passcode (false once the user declines). */
    fun updatePasscodeState(canSuggest: Boolean) =
        mSharedPreference.edit().putBoolean("can_suggest_passcode", canSuggest).apply()

    /** Rejects a document added from the portal, with the reason's code and its text. */
    fun markAsRejected(reasonCode: String, reason: String) =
        sendStatus("rejected", hashMapOf("action" to "mark_as_rejected", "reason_code" to reasonCode, "reason" to reason))

    fun executeCustomButton(customButton: CustomButton) {
        mAPIRequestController.sendPOSTRequest(509, customButton.getCustombuttonId(), dataHash = hashMapOf("entity_id" to entityId, "module" to module))
        mView?.updateButtons(true, true)
    }

    fun onCustomButtonSelected(customButton: CustomButton) = executeCustomButton(customButton)

    fun getFunctionParams(customButtonId: String): ArrayList<FunctionParamItem>? = functionParams[customButtonId]

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        mView?.updateButtons(false, false)
        when (requestCode) {
            getApiEntity() -> {
                if (response.dataHash?.get("action") == "refresh_details") isDetailsUpdated = true
                updateDetails(parseDetails(response.jsonString), response.dataHash?.get("action") != "refresh_details")
            }
            566 -> onFileReady?.invoke(response.dataHash?.get("filePath") as String, response.dataHash?.get("fileUri") as String)
            420 -> if (response.dataHash?.get("entity_id") == entityId) mView?.onDeleteSuccess() else refresh(true)
            447 -> mView?.onSmsDetailsLoaded(BaseAppDelegate.gson.fromJson(response.jsonString, SmsNotifyDetails::class.java))
            else -> {
                response.message?.takeIf { it.isNotBlank() }?.let { mView?.showSnackbar(it) }
                if (requestCode == 539 && isRetainerCreationPending) mView?.onConvertSuccess() else refresh(true)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        mView?.updateButtons(false, false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    /** The record is the one object of the answer besides its page context ("invoice", "estimate" ...). */
    private fun parseDetails(json: String?): Details? {
        val root = JSONObject(json ?: return null)
        for (key in root.keys()) {
            val value = root.opt(key)
            if (value is JSONObject && key != "page_context") {
                return BaseAppDelegate.gson.fromJson(value.toString(), Details::class.java)
            }
        }
        return null
    }
}
