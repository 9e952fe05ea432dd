package app.subscription.ui

/**
 * A step of the subscription form as SubscriptionEditStepsPresenter sees it: updateView passes an
 * event code and its data, showError a failed request.
 */
interface SubscriptionEditView {
    fun updateView(code: Int?, data: Any?)

    fun showError(code: Int, errorMessage: String)
}
