package refund.ui

import com.google.gson.Gson
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.invoice.util.PreferenceUtil
import org.json.JSONObject

/**
 * Records or edits a refund of a customer payment, vendor payment, credit note or vendor credit
 * (parentModule). The form's record is refundDetails: loaded from the refund edit page (request
 * 474, which the screen sends), the exchange rate of its date fetched on demand (147), and sent
 * back to the parent's refunds (474, or the refund itself when editing).
 */
class CreateRefundPresenter : BasePresenter<RefundView>(), ApiResponseListener {

    var parentTransactionId: String = ""
    var parentTransactionNumber: String = ""
    var parentModule: String = ""

    /** The refund being edited; empty for a new refund. */
    var transactionId: String = ""

    var refundDetails: RefundDetails? = null

    private val parentPath: String
        get() = when (parentModule) {
            "payments_made" -> "vendorpayments"
            "credit_notes" -> "creditnotes"
            "vendor_credits" -> "vendorcredits"
            else -> "customerpayments"
        }

    /** The rate of the refund's currency on the given date (yyyy-MM-dd); none for the base currency. */
    fun fetchExchangeRate(date: String) {
        val currencyId = refundDetails?.currency_id
        if (currencyId.isNullOrBlank() || currencyId == PreferenceUtil.getBaseCurrencyId(mSharedPreference)) {
            mView?.setExchangeRateVisible(false)
            return
        }
        mAPIRequestController.sendRequest(
            requestId = EXCHANGE_RATE_REQUEST,
            entityId = currencyId,
            additionalParams = "&from_date=$date&formatneeded=true"
        )
        mView?.setExchangeRateVisible(true)
    }

    /** Sends the refund: an amount is required. */
    fun submit() {
        val details = refundDetails ?: return
        if ((details.amount?.trim()?.toDoubleOrNull() ?: 0.0) <= 0.0) {
            mView?.showMessage(BaseAppDelegate.instance?.getString(com.zoho.zsm.R.string.zb_refund_amount_error) ?: "")
            return
        }
        val json = JSONObject(Gson().toJson(details)).apply {
            remove("date_formatted")
            remove("refund_mode_formatted")
            remove("amount_fcy_formatted")
        }
        val data = hashMapOf<String, Any?>("json" to json.toString(), "submit" to true)
        if (transactionId.isNotBlank()) {
            mAPIRequestController.sendPUTRequest(REFUND_REQUEST, parentTransactionId, "&formatneeded=true", action = transactionId, dataHash = data, module = parentPath)
        } else {
            mAPIRequestController.sendPOSTRequest(REFUND_REQUEST, parentTransactionId, "&formatneeded=true", dataHash = data, module = parentPath)
        }
        mView?.showProgressBar(true)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        when (requestCode) {
            REFUND_REQUEST -> {
                if (holder.dataHash?.get("submit") == true) {
                    mView?.showProgressBar(false)
                    holder.message?.takeIf { it.isNotBlank() }?.let { mView?.showMessage(it) }
                    mView?.finishWithChangesMade()
                } else {
                    refundDetails = ResponseJsonExtractor.extract<RefundEditPage>(holder).refund ?: RefundDetails()
                    mView?.showProgressBar(false)
                    mView?.populateForm()
                }
            }
            EXCHANGE_RATE_REQUEST -> {
                val json = ResponseJsonExtractor.extractJson(holder, "json", ExchangeRateArrayList::class.java, "classOfT", "json")
                val rates = BaseAppDelegate.gson.fromJson(json, ExchangeRateArrayList::class.java).exchangeRates
                mView?.onExchangeRateFetched(rates?.firstOrNull())
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }

    /** The refund edit page's answer. */
    class RefundEditPage {
        var refund: RefundDetails? = null
    }

    companion object {
        const val REFUND_REQUEST = 474
        const val EXCHANGE_RATE_REQUEST = 147
    }
}
