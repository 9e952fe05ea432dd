package exchangerate

/** What the exchange rate form asks its view model to do. */
sealed class RateActions {
    /** The rate field now reads [rate] (digits and one point). */
    data class RateUpdateAction(val rate: String) : RateActions()
}
