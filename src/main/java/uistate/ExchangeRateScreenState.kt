package uistate

/**
 * State of a currency screen's content: nothing loaded yet, loading (with the shimmer or not),
 * loaded with [ContentState.data], or failed with the server's message and code. Not sealed: the
 * screens' `when`s handle only the states they draw (Loading draws nothing there).
 */
abstract class ExchangeRateScreenState<out T> {
    data object Idle : ExchangeRateScreenState<Nothing>()

    data class Loading(val showShimmer: Boolean) : ExchangeRateScreenState<Nothing>()

    data class ContentState<out T>(val data: T) : ExchangeRateScreenState<T>()

    data class Error(val message: String, val code: Int) : ExchangeRateScreenState<Nothing>()
}
