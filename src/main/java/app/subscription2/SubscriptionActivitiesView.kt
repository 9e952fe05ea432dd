package app.subscription2

/**
 * The activity-history tab as its presenter sees it.
 */
interface SubscriptionActivitiesView {
    fun showError(errorCode: Int, errorMessage: String)

    fun showComments()
}
