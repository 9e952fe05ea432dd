package bankaccount

/**
 * The ICICI fund transfer screen as its presenter sees it: a state change with its data (1 the
 * vendor's details loaded, 4 an account balance, 5 the OTP sent, 9/10 a transfer message ...) and
 * a failed request.
 */
interface ItemClickAction {
    fun onStateChanged(i: Int?, any: Any?)

    fun onError(i: Int, str: String)
}
