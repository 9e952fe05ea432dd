/*
 * Loads one product's details by entityId and caches them in productDetails. fetchDetails sends
 * request 630 only while the cache is empty; otherwise it only redraws the view. A 630 success
 * fills the cache. A 640 success clears the cache and fetches again with the refresh flag set.
 * entityId is lateinit, so it must be set before the first fetch.
 */
package modules.product.details

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import modules.product.model.ProductDetails
import modules.product.model.ProductObj

class ProductDetailsPresenter : BasePresenter<SubscriptionDetailsView>(), ApiResponseListener {

    lateinit var entityId: String
    var productDetails: ProductDetails? = null

    fun fetchDetails(refreshDetails: Boolean) {
        // For example, the first call sends the request, and a call after a 630 success only
        // refreshes the view.
        if (productDetails == null) {
            mView?.showEmptyState()
            val bodyHashMap = HashMap<String, String>()
            if (refreshDetails)
                // When refreshDetails is false, the body map is sent empty.
                bodyHashMap.put("action", "refresh_details")
            ApiRequestHelper.sendRequest(mAPIRequestController,630, entityId, "&formatneeded=true&showchild=true",dataHash = bodyHashMap)
        } else {
            mView?.refresh()
            mView?.setEditable(true)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        // Errors for any request code only show the server error code and message; the cached
        // details are left as they were.
        mView?.showMessage(response.errorCode, response.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        when(requestCode) {
            630 -> {
                val productDetailsObj = ResponseJsonExtractor.extract<ProductObj>(response).product
                productDetails = productDetailsObj
                mView?.refresh()
                mView?.setEditable(true)
            }
            640 -> {
                mView?.showTitle(response.message)
                // Clearing the cache makes the fetchDetails call below take the request branch
                // instead of just redrawing.
                productDetails = null
                fetchDetails(true)
            }
            420 -> {
                mView?.showLoading()
            }
        }
    }
}
