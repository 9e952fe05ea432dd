/*
 * Turns API responses for a payment-link view into presenter state or view calls.
 * notifySuccessResponse casts the response to a ResponseHolder and branches on the request code.
 * Customer details fill contact and taxes, states fill details, a payment link is shown, and the
 * first exchange rate is shown as a message. An error hides the progress bar and passes the error
 * code and message to the view. findIdByText reads the details list that the states response
 * fills, so that response must arrive before it is called.
 */
package app.common2

import com.google.gson.GsonBuilder
import app.response.dispatch.JsonParserFactory
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.model.common.States
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.payments.PaymentLinkDetailsObj
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.modules.taxes.model.Tax

class CreatePaymentLinkPresenter : BasePresenter<PaymentLinksView>(), ApiResponseListener
{

	override fun notifySuccessResponse(requestCode: Int?, responseObject: Any?)
	{
		val responseHolder = responseObject as ResponseHolder
		// Any code not matched below only hides the progress bar, and a response that is not a
		// ResponseHolder makes the cast above throw.
		when (requestCode)
		{
			414 ->
			{
				// Customer data is parsed with a parser obtained for the customers key, while the
				// other branches use the shared Gson instance.
				val obj = JsonParserFactory.getParser("customers", ContactDetailsObj::class.java,
					GsonBuilder(), ContactDetailsObj::class.java).fromJson(
					ResponseJsonExtractor.extractJson(responseHolder, "json", ContactDetailsObj::class.java, "classOfT", "json"), ContactDetailsObj::class.java)
				contact = obj.contact
				taxes = obj.taxes
				mView?.hideLoading()
				mView?.showProgressBar(false)
			}

			386 ->
			{
				val fromJson = BaseAppDelegate.gson.fromJson(ResponseJsonExtractor.extractJson(responseHolder, "json",
					States::class.java, "classOfT", "json"),States::class.java)
				details = fromJson.states
				mView?.showProgressBar(false)
			}

			503 ->
			{
				val fromJson = BaseAppDelegate.gson.fromJson(ResponseJsonExtractor.extractJson(responseHolder, "json",
					PaymentLinkDetailsObj::class.java, "classOfT", "json"),PaymentLinkDetailsObj::class.java)
				val paymentLink = fromJson.getPayment_link()
				// When the parsed response holds no payment link, nothing is shown and the
				// progress bar is left as it is.
				if (paymentLink != null) {
					mView?.showPaymentLinks(paymentLink)
				}
			}

			147 ->
			{
				val fromJson = BaseAppDelegate.gson.fromJson(ResponseJsonExtractor.extractJson(responseHolder, "json",
					ExchangeRateArrayList::class.java, "classOfT", "json"),ExchangeRateArrayList::class.java)
				val rates = fromJson.exchangeRates
				// Only the first exchange rate is used; an empty or null list, or a null rate,
				// shows no message.
				val rate = rates?.firstOrNull()?.rate?.toString()
				val text = rate
				if (text != null) {
					mView?.showMessage(text)
				}
			}
			else -> mView?.showProgressBar(false)
		}
	}

	override fun notifyErrorResponse(requestCode: Int?, responseObject: Any?, requestTag: String) {
		val responseHolder = responseObject as ResponseHolder
		mView?.showProgressBar(false)
		mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
	}

	// Scans details in order and returns the id of the first entry whose text equals posValue, or
	// an empty string if none match. It throws if details is still null or an entry's text is
	// null.
	fun findIdByText(posValue: String): String
	{
		details?.withIndex()!!.forEach {
			val text = details?.get(it.index)?.getText()
			if (text?.equals(posValue)!!)
			{
				return details!![it.index].getId().toString()
			}
		}
		return ""
	}

	fun getCurrencies(): ArrayList<Currency>?
	{
		// The safe cast gives null rather than throwing when the query does not return an
		// ArrayList.
		return mDataBaseAccessor.query("currencies") as? ArrayList<Currency>
	}

	lateinit var items:ArrayList<String>
	lateinit var version:Version

	var details:ArrayList<CommonDetails>? = null
	var contact: ContactDetails? = null
	var taxes:ArrayList<Tax>? = null
	var taxTreatments:ArrayList<TaxTreatments>? = null

	var selectedId:String? = null
	var text:String? = null
	var label:String? = null
	var isEditing = false
	/** Set when the screen sits beside the list (the details pane of the main screen). */
	var focusPosition: Int? = null
	var paymentLinks: PaymentLinks? = null
}
