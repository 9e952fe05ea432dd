/*
 * Supplies a value on demand by switchIndex: index 0 delegates with the host node, and any other
 * index reads the fragment's footnote binding, giving null when binding is null.
 */
package androidx.compose.foundation.text.input.internal

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

// Shared function object; switchIndex selects which body runs.
class TextFieldDecoratorSupplier(val host: Any?, val switchIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return (when (switchIndex) {
            0 -> TextFieldDecoratorModifierNode.t(this.host as TextFieldDecoratorModifierNode)
            else -> (this.host as ItemCreateFragment).binding?.footnoteBinding
        })
    }
}
