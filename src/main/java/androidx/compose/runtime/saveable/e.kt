package androidx.compose.runtime.saveable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Holds one value and a type code as a one-argument function: code 0 hands a Saver and the
 * argument, as MutableState, to RememberSaveableKt.a, while other codes clear focus and ignore the
 * argument.
 */
class e(value: Any?, type: Int) : Function1<Any?, Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    @JvmField
    val b: Any? = value

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> return RememberSaveableKt.a(b as Saver<Any?, Any>, p1 as MutableState<Any?>)
            else -> {
                (b as FocusManager).clearFocus()
                return Unit
            }
        }
    }
}
