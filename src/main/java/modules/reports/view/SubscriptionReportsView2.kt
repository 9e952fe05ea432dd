package modules.reports.view

/**
 * A subscription metric report (sign-ups, activations, customers, cancellations) as its presenter
 * sees it. setViewState codes: 1 the report (PlanReport), 2 loading.
 */
interface SubscriptionReportsView2 {
    fun getRequestParams(): HashMap<String, String>?

    fun setViewState(state: Int, data: Any?)

    fun showErrorResponse(requestId: Int?, errorCode: Int, message: String?)
}
