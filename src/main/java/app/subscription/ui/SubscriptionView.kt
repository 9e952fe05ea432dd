package app.subscription.ui

import android.os.Bundle
import modules.subscription.model.SubscriptionDetails

/**
 * The add-subscription screen as SubscriptionEditPresenter sees it: the customer step done, the
 * computed subscription to preview, the saved subscription, and progress and errors.
 */
interface SubscriptionView {
    fun showProgress()

    fun hideProgress()

    fun onNetworkError(requestId: Int, errorDescription: String)

    fun onCustomerSelected()

    fun openPreview(bundle: Bundle)

    fun onSubscriptionSaved(subscriptionDetails: SubscriptionDetails?)
}
