package app.presenter

/**
 * A create screen of the product catalogue (product, plan, addon, coupon) as
 * SubscriptionLineItemPresenter sees it: onPresenterResponse passes an event code and its data,
 * onRequestFailed a failed request's error code and message.
 */
interface AddonView {
    fun onPresenterResponse(eventCode: Int?, data: Any?)

    fun onRequestFailed(status: Int, errorMessage: String)
}
