package androidx.compose.material3

import androidx.compose.runtime.MutableState

/**
 * One-argument callbacks of the app merged into one class; [kind] selects the body and [target] is its captured
 * value.
 */
class SetTopBarTitleAction(@JvmField val target: Any?, @JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            // The in-app subscribe home page's title, written into the host's top bar state.
            else -> @Suppress("UNCHECKED_CAST") (target as MutableState<String>).value = p1
        }
    }
}
