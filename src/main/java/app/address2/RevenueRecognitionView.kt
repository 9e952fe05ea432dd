package app.address2

/**
 * View contract of the revenue recognition sheet (RevenueRecognitionFragment). The presenter asks
 * for the default rule under showDefaultRule, which shows the rule name the same way.
 */
interface RevenueRecognitionView {
    fun handleNetworkError(code: Int, message: String?)

    fun refreshRuleName()

    fun showProgressBar(show: Boolean)

    fun showDefaultRule() = refreshRuleName()
}
