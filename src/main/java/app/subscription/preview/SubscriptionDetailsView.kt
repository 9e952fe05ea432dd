package app.subscription.preview

import modules.subscription.model.SubscriptionDetails

/**
 * The subscription preview screen as its presenter sees it: saving (104) starts, ends with the
 * saved subscription, or fails.
 */
interface SubscriptionDetailsView {
    fun showProgress()

    fun onSubscriptionSaved(details: SubscriptionDetails?)

    fun onNetworkError(requestType: Int, errorMsg: String)
}
