package androidx.compose.animation.core

import androidx.compose.runtime.MutableState

// Several callbacks in one class: [kind] picks the branch, [target] holds the captured value.
class BackPressHandlerSetter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? =
        when (kind) {
            else -> {
                // The state holds a function that is replaced, not called, each time this runs.
                val onBackPress = target as MutableState<Any?>
                // The argument must be a non-null function or the cast throws.
                onBackPress.value = o as Function0<*>
                Unit
            }
        }
}
