/*
 * Produces a new mutableStateOf(false) for kind 0, and Unit for any other kind.
 */
package app.fields.ui

import androidx.compose.runtime.mutableStateOf

class StateInitializer(
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                mutableStateOf(false)
            }

            else -> {
                Unit
            }
        }
}
