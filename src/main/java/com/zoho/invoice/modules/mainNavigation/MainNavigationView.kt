package com.zoho.invoice.modules.mainNavigation

/**
 * What MainNavigationPresenter asks of the home screen.
 */
interface MainNavigationView {
    fun showProgressBar(isShow: Boolean)

    /**
     * The server answered a request with an error; the code and message come from it.
     */
    fun onRequestFailed(errorCode: Int, errorMessage: String?)

    /**
     * The server took the restored store purchase; the message is the one it sent.
     */
    fun onPurchaseRestored(message: String?)
}
