/*
 * Receives network callbacks for the subscription activities screen and forwards the results to
 * the attached view. A success for request code 628 is parsed into a
 * SubscriptionActivitiesResponse using a custom deserializer. Its comments are stored in comments,
 * and the view is told to show them. An error passes the holder's code and message to showError.
 */
package app.subscription2

import api.deserializer.SubscriptionActivitiesDeserializer

import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter

import subscriptions.SubscriptionActivitiesResponse

class SubscriptionActivitiesPresenter: BasePresenter<SubscriptionActivitiesView>(), ApiResponseListener {

    lateinit var subsId: String
    var comments: ArrayList<CommentDetails>? = null

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        getMView()?.showError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, responseObj: Any?) {
        val responseHolder = responseObj as ResponseHolder
        when(requestCode) {
            628 -> {
                // A new Gson with the custom adapter is built for each response. Successes with
                // any other request code are ignored.
                val gson = GsonBuilder().registerTypeAdapter(SubscriptionActivitiesResponse::class.java, SubscriptionActivitiesDeserializer()).create()
                val response = gson.fromJson(responseHolder.jsonString, SubscriptionActivitiesResponse::class.java)
                comments = response.comments
                getMView()?.showComments()
            }
        }
    }
}
