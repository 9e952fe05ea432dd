/*
 * Returns the amount binding's autoNumberGroup, or null when either binding is absent.
 */
package payment

class ValueProvider(
    private val owner: CreatePaymentFragment,
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.binding?.amountBinding?.autoNumberGroup
    }
}
