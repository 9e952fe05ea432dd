/*
 * Supplies a value by switchIndex. Indices 0 and 1 delegate with the host cast to a node or an
 * activity, and any higher index returns the fragment's payment binding, or null when its binding
 * is null.
 */
package androidx.compose.foundation.text.input.internal

import com.stripe.android.customersheet.CustomerSheetActivity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

// Shared function object; switchIndex selects which body runs.
class TextFieldSupplier(val host: Any?, val switchIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return (when (switchIndex) {
            0 -> TextFieldDecoratorModifierNode.m(this.host as TextFieldDecoratorModifierNode)
            1 -> CustomerSheetActivity.a0(this.host as CustomerSheetActivity)
            else -> (this.host as ItemCreateFragment).binding?.paymentBinding
        })
    }
}
