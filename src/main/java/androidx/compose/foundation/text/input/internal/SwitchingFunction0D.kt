package androidx.compose.foundation.text.input.internal

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * No-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction0D(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {

    /**
     * Every selector reads the item fragment's bottom binding.
     */
    override fun invoke(): Any? {
        when (selector) {
            // (Selectors 0-2, lambdas internal to Compose's text input and anchored dragging and to
            // Stripe's embedded element, are never built by the app and are left out.)
            else -> return (target as ItemCreateFragment).binding?.bottomBinding
        }
    }
}
