/*
 * Kind 0 returns the line items' discount binding, or null if any link is unbound; other kinds run
 * the target function and return Unit.
 */
package com.zoho.invoice.modules.transactions.common.create

class OptionalValueSupplier(private val target: Any, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as BaseTransactionsFragment).binding?.lineItems?.discount
            else -> {
                (target as Function0<*>).invoke()
                Unit
            }
        }
    }
}
