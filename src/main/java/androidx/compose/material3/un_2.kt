package androidx.compose.material3

import androidx.compose.runtime.MutableState

/**
 * One-argument callbacks of the app merged into one class under the short name its callers use; [a] selects the body
 * and [b] is its captured value.
 */
class un_2(@JvmField val b: Any?, @JvmField val a: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (a) {
            // The in-app subscribe home page's title, written into the host's top bar state.
            else -> @Suppress("UNCHECKED_CAST") (b as MutableState<String>).value = p1
        }
    }
}
