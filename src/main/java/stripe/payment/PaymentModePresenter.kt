/*
 * Fetches the payment mode settings for the bottom sheet and turns API callbacks into calls on the
 * view. The constructor hands the API controller and shared preferences to the base presenter and
 * registers this presenter as the controller's network callback. Both callbacks end the loading
 * state first. Then they show the modes, signal completion or report the error.
 */
package stripe.payment

import android.content.SharedPreferences
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import paymentsettings.PaymentModeResponse
import paymentsettings.PaymentOptions2

class PaymentModePresenter(ziApiController: ZIApiController, sharedPreferences: SharedPreferences) : BasePresenter<PaymentModeView>(), ApiResponseListener {

    val paymentModes: PaymentOptions2 = PaymentOptions2()

    init {
        mAPIRequestController = ziApiController
        mSharedPreference = sharedPreferences
        // Callbacks can arrive as soon as a request is sent, so the view must be attached before
        // any request for the results to reach it.
        mAPIRequestController.setNetworkCallback(this)
    }

    override fun notifyErrorResponse(requestCode: Int?, responseObject: Any?, receivedTag: String) {
        // The response object is cast to ResponseHolder, and any other type throws a
        // ClassCastException.
        val responseContainer = responseObject as ResponseHolder
        mView?.setLoading(false)
        mView?.handleNetworkError(responseContainer.errorCode, responseContainer.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, responseObject: Any?) {
        val responseContainer = responseObject as ResponseHolder
        mView?.setLoading(false)
        // A null or unmatched request code only ends loading.
        if (requestCode != null) {
            when (requestCode) {
                243 -> {
                    val paymentModeResponse = mAPIRequestController.getResultObjfromJson(responseContainer.jsonString, PaymentModeResponse::class.java)
                    // A response with no advancedSettings is treated as complete: the view posts
                    // its result and closes instead of showing modes.
                    if(paymentModeResponse.advancedSettings == null){
                        mView?.onSaveSuccess()
                        return
                    }
                    val paymentModeArrayList = paymentModeResponse.advancedSettings?.paymentModes
                    // A null paymentModes list leaves the sheet's rows at their layout defaults.
                    if(paymentModeArrayList != null) {
                        mView?.showPaymentModes(paymentModeArrayList)
                    }
                }
            }
        }
    }
}
