/*
 * Produces a value chosen by the selector without any captured input.
 */
package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf

// Returns the value chosen by [selector].
public class MutableStateFunction0(public val selector: Int) : Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.m()
            }
            else -> {
                // Builds a new state holder on every call, so two invocations never share one
                // instance.
                mutableStateOf(value = false)
            }
        }
}
