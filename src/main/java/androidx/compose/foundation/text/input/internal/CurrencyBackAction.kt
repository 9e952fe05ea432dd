package androidx.compose.foundation.text.input.internal

import androidx.navigation.NavHostController

/**
 * Click action of the currency screens, chosen by [kind]. Kind 3 is the exchange rate list's back:
 * it pops that screen off [target], the NavHostController. No other kind is built.
 */
class CurrencyBackAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (target as NavHostController).popBackStack()
        }
    }
}
