package cardpayment

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.model.common.CreditCardObject

/**
 * Presenter of the charge-customer screen: loads the customer's card page (request 28: stored
 * cards and gateways) and hears the answer of the charge (340, "forcepay" on the transaction).
 */
class CardPaymentPresenter : BasePresenter<CardPaymentView>(), ApiResponseListener {
    var module: String = "invoices"
    var entityId: String = ""
    var transactionId: String = ""
    var paymentId: String = ""
    var contactId: String = ""
    var contactName: String = ""
    var creditCardObject: CreditCardObject? = null

    val creditCardList: ArrayList<CreditCard>?
        get() = creditCardObject?.cards

    fun fetchCreditCards(showProgress: Boolean = true) {
        if (showProgress) mView?.showProgressBar(true)
        mAPIRequestController.sendGETRequest(CARD_PAGE, contactId, module = "contacts")
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        mView?.showProgressBar(false)
        when (requestCode) {
            CARD_PAGE -> {
                val amount = creditCardObject?.amount
                creditCardObject = mAPIRequestController.getResultObjfromJson(response.jsonString, CreditCardObject::class.java)
                creditCardObject?.amount = amount
                mView?.showCards()
            }
            CHARGE -> mView?.onCharged(response.message ?: "")
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    companion object {
        const val CARD_PAGE = 28
        const val CHARGE = 340
    }
}

interface CardPaymentView {
    fun showProgressBar(show: Boolean)
    fun showCards()
    fun onCharged(message: String)
    fun handleNetworkError(errorCode: Int, errorMessage: String?)
}
