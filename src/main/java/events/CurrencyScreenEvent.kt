package events

import com.zoho.zsm.R

/** One-off events of the currency screens: a message to toast, or an error to show in a dialog. */
sealed class CurrencyScreenEvent {
    data class MessageEvent(val message: String) : CurrencyScreenEvent()

    data class ErrorEvent(
        val message: String,
        val code: Int,
        val showRetry: Boolean,
        val messageRes: Int = R.string.zohoinvoice_android_common_error,
    ) : CurrencyScreenEvent()
}
