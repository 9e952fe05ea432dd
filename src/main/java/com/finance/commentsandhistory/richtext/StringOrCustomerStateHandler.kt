/*
 * Kind 0 ignores its input and returns Unit. Any other kind passes the input as a CustomerState to
 * CustomerStateHolder.a and returns that result.
 */
package com.finance.commentsandhistory.richtext

import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.state.CustomerState

internal class StringOrCustomerStateHandler(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(message: Any?): Any? {
        return when (kind) {
            0 -> Unit
            else -> CustomerStateHolder.a(message as CustomerState)
        }
    }
}
