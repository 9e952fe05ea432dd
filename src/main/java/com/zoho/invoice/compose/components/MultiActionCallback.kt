/*
 * Wraps one untyped target in a single-argument callback whose behaviour depends on kind, and
 * casts the target to the type that kind expects.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.MutableState
import com.zoho.invoice.ui.MultiActionClickListener
import refund.ui.CreateRefundFragment

class MultiActionCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The caller must pair kind with a matching target, or the cast throws a
        // ClassCastException at call time.
        when (kind) {
            0 -> {
                val callback = target as (String) -> Unit
                callback.invoke(value as String)
            }
            1 -> {
                // Only a state that is currently true is set to false, and the incoming value is
                // ignored.
                if ((target as MutableState<Boolean>).value) {
                    target.value = false
                }
            }
            else -> {
                // Any kind other than 0 or 1 expects the refund fragment and asks its activity to
                // show the exit confirmation dialog.
                val fragment = target as CreateRefundFragment
                fragment.mActivity.showExitConfirmationDialog(
                    MultiActionClickListener(
                        fragment,
                        1
                    )
                )
            }
        }
    }
}
