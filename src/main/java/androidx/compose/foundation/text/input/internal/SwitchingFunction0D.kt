package androidx.compose.foundation.text.input.internal

import androidx.compose.material3.internal.AnchoredDraggableState
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedConfigurationHandler
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import kotlinx.coroutines.CompletableJob

/**
 * No-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction0D(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {

    /**
     * Selectors 0 to 2 are matched exactly. Every other value reads the item fragment's bottom
     * binding.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> return LegacyTextInputMethodRequest.a(target as LegacyTextInputMethodRequest)
            1 -> return AnchoredDraggableState.c(target as AnchoredDraggableState<*>)
            2 -> return DefaultEmbeddedConfigurationHandler.a(target as CompletableJob)
            else -> return (target as ItemCreateFragment).binding?.bottomBinding
        }
    }
}
