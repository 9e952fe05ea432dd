package subscription.postpone

import modules.subscription.model.renewaldate.RenewalDate

/**
 * The postpone sheet as its presenter sees it: the dates that can be moved (632) and the end of
 * the change (633, or any failure).
 */
interface PostponeSubscriptionView {
    fun showRenewalDate(renewaldate: RenewalDate)

    fun finishWithResult(success: Boolean)

    fun showError(errorCode: Int, errorMessage: String)
}
