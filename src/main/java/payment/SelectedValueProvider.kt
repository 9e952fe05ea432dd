/*
 * Function object returning the fragment's amount field view, or null when any binding along the
 * way is null.
 */
package payment

class SelectedValueProvider(
    private val fragment: CreatePaymentFragment,
) : () -> Any? {
    override fun invoke() : Any? {
        return fragment.binding?.amountFieldBinding?.amountField
    }
}
