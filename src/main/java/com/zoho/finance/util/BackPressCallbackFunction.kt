/*
 * Kind 0 calls target as a nullable no-argument lambda and does nothing when it is null. Any other
 * kind writes the argument into target, a MutableState holding such a lambda. Both branches return
 * Unit.
 */
package com.zoho.finance.util

import androidx.compose.runtime.MutableState

// Shared function body; [kind] selects which behaviour runs on [target].
class BackPressCallbackFunction(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as (() -> Unit)?)?.invoke()
            Unit
        }
        else -> {
            (target as MutableState<(() -> Unit)?>).value = p1 as () -> Unit
            Unit
        }
    }
}
