/*
 * Presents the details for associating a card with a subscription. It takes the subscription id
 * from mBundle and any cached AssociateCardsEditpageResponse from the details bundle. It then sets
 * itself as the API controller's network callback. Successful replies are parsed into detailsObj
 * and sent to the attached view as numbered state updates.
 */
package app.cards

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import modules.subscription.model.AssociateCardsEditpageResponse

class AssociateCardPresenter(
    val mBundle: Bundle,
    apPIRequestController: ZIApiController,
    detailsBundle: Bundle?
) : BasePresenter<AssociateCardView>(), ApiResponseListener {
    /**
     * Comes from the entity_id key of mBundle, or is an empty string when that key is missing.
     */
    var subscriptionID: String = ""

    /**
     * CardClickListener writes the picked card_id into this object's subscription, so a success
     * reply to request 113 replaces that choice with the parsed response.
     */
    var detailsObj: AssociateCardsEditpageResponse? = null

    init {
        this.mAPIRequestController = apPIRequestController
        this.mAPIRequestController.networkCallback = this
        subscriptionID = mBundle.getString("entity_id", "")
        // A null details bundle or an object of another type leaves detailsObj null.
        if (detailsBundle?.getSerializable("detailsObj") is AssociateCardsEditpageResponse)
            detailsObj =
                detailsBundle.getSerializable("detailsObj") as AssociateCardsEditpageResponse
        else
            detailsObj = null
    }

    override fun notifyErrorResponse(requestCode: Int?, responseHolder: Any?, requestTag: String) {
        // The cast throws for a null or non-ResponseHolder payload; if a view is attached, it gets
        // the holder's error code and message.
        responseHolder as ResponseHolder
        mView?.showError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        // Request codes other than 113 and 112 have no effect.
        when (requestCode) {
            113 -> {
                detailsObj = BaseAppDelegate.gson.fromJson(
                    ResponseJsonExtractor.extractJson(
                        response,
                        "json",
                        AssociateCardsEditpageResponse::class.java,
                        "classOfT",
                        "json"
                    ),
                    AssociateCardsEditpageResponse::class.java
                )
                // State 3 is sent with no payload before state 1 carries the new detailsObj.
                mView?.updateState(3, null)
                mView?.updateState(1, detailsObj)
            }
            112 -> {
                mView?.updateState(4, response.message)
            }
        }
    }
}
