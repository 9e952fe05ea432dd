package events

import lf.CurrencyRateInfo

/** What the currency form asks of its view model besides typing into its fields. */
sealed class CurrencyCreationEvent {
    /** The currency has been saved; the form closes. */
    data object PostCreationEvent : CurrencyCreationEvent()

    data class FormatIndexChanged(val index: Int) : CurrencyCreationEvent()

    data class FormatChanged(val format: String) : CurrencyCreationEvent()

    data class SupportedCurrencySelected(val currencyCode: String, val supportedCurrency: CurrencyRateInfo) : CurrencyCreationEvent()

    data class ConversionTypeEvent(val isMultiplication: Boolean) : CurrencyCreationEvent()
}
