package app.subscription.ui

/**
 * The CRM search screen as CrmContactSyncPresenter sees it: onEvent passes an event code and its
 * data, onError a failed request's error code and message.
 */
interface CrmContactView {
    fun onEvent(type: Int?, obj: Any?)

    fun onError(errorCode: Int, errorMessage: String)
}
