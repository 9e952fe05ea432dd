/*
 * Holds the state of a coupon screen and turns network responses into numbered events for the
 * attached view. The constructor reads a Plan, Addon or Coupon and a product id from the bundle,
 * and registers itself as the controller's network callback. Responses then arrive through the two
 * notify methods. They store the extracted CouponEditPage and its coupon, and call onValueChanged
 * on mView. While no view is attached, the events are dropped and the stored fields are still
 * updated.
 */
package modules.product.details

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import modules.product.model.CouponEditPage
import modules.subscription.model.Addon
import modules.subscription.model.Coupon
import modules.subscription.model.Plan

class CouponPresenter(bundle: Bundle?, val module: String, requestController: ZIApiController) : BasePresenter<ValueChangeListener>(), ApiResponseListener {
    var couponEditPage: CouponEditPage? = null
    var plan: Plan? = null
    var addon: Addon? = null
    var coupon: Coupon? = null
    var couponCode: String? = null
    var productId: String? = null

    init {
        mAPIRequestController = requestController
        // This must follow the assignment above, so that responses to requests sent through this
        // controller reach the notify methods below.
        mAPIRequestController.setNetworkCallback(this)
        bundle?.apply {
            // If "detailsObj" is some other type, or is missing, plan, addon and coupon all stay
            // null.
            getSerializable("detailsObj")?.let {
                when (it) {
                    is Plan -> plan = it
                    is Addon -> addon = it
                    is Coupon -> coupon = it
                }
            }
            // Only the coupon code is kept from a passed coupon
            coupon?.let {
                couponCode = it.coupon_code
                // Because coupon is cleared here, it stays null until a 631 success fills it from
                // the returned page.
                coupon = null
            }
            productId = getString("product_id")
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // This throws ClassCastException if the controller passes anything other than a
        // ResponseHolder.
        response as ResponseHolder
        // A failed first load (631) hides the full-screen loading view shown for it.
        if (requestCode == 631) mView?.onValueChanged(6, null)
        // Every error, whatever its request code, sends event 4 and then event 10 carrying the
        // server message.
        mView?.onValueChanged(4, null)
        mView?.onValueChanged(10, response.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        when (requestCode) {
            631 -> {
                couponEditPage = ResponseJsonExtractor.extract(response)
                // The coupon is taken from the page and is null if the page holds none.
                coupon = couponEditPage?.coupon
                mView?.onValueChanged(6, null)
                mView?.onValueChanged(2, null)
            }
            // These three codes share one handling, with the message sent last. Codes not listed
            // in this when are ignored.
            212, 213, 211 -> {
                mView?.onValueChanged(4, null)
                mView?.onValueChanged(9, null)
                mView?.onValueChanged(10, response.message)
            }
            218 -> {
                // Unlike the branch above, the message goes out before event 4.
                mView?.onValueChanged(10, response.message)
                mView?.onValueChanged(4, null)
                mView?.onValueChanged(7, null)
            }
        }
    }
}
