/*
 * Maps selector 0, selector 1 or any other value to one of three no-argument callbacks on the
 * captured target, returning a value or Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.custommodule.creation.ui.setFlagState
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment

/**
 * No-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction0C(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Selectors above 1 or below 0 return the shipping binding, or null when the child binding
        // is null.
        when (selector) {
            0 -> return TextFieldDecoratorModifierNode.s(target as TextFieldDecoratorModifierNode)
            1 -> {
                // Only MutableState itself is checked at runtime, not its Boolean type argument.
                val showDiscardDialog = target as MutableState<Boolean>
                setFlagState(showDiscardDialog, true)
                return Unit
            }
            else -> return (target as AddLineItemFragment).childBinding?.shippingBinding
        }
    }
}
