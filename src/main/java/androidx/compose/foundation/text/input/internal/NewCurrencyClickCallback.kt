package androidx.compose.foundation.text.input.internal

/**
 * Click callback of the currency list's "new currency" button (NewCurrencyButton runs it through
 * ClickAction kind 2).
 */
fun interface NewCurrencyClickCallback {
    operator fun invoke()
}
