/*
 * Wraps one captured value as a no-argument function that returns Any?. When kind is 0, the value
 * is invoked as a () -> Unit; when it is 1, the value is passed to h; any other kind passes it to
 * a.
 */
package com.finance.attachments.ui

import com.stripe.android.customersheet.ui.h
import com.stripe.android.uicore.elements.AddressTextFieldController
import com.stripe.android.uicore.elements.a

internal class CallbackLambda(
    private val captured: Any, private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (captured as (() -> Unit)).invoke()

            1 -> return h(captured as ((Any?) -> Any?))

            else -> return a(captured as AddressTextFieldController)
        }
    }
}
