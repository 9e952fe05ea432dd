package modules.reports.view

/**
 * A subscription record report (details 229, under risk 41, non-renewing 283) as its presenter
 * sees it. updateDisplay codes: 1 the list (ListItems), 2 loading, 4 a downloaded PDF (ItemFileInfo).
 */
interface SubscriptionReportsView {
    fun getRequestParams(): HashMap<String, String>?

    fun updateDisplay(state: Int, data: Any?)

    fun handleNetworkError(requestId: Int?, errorCode: Int, message: String?)
}
