/*
 * Callable factory whose kind selects the result: kind 0 delegates to LocalViewModelStoreOwner,
 * any other kind yields a new false Compose state.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.mutableStateOf

class LazyStateFactory(
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> LocalViewModelStoreOwner.a()
            else -> mutableStateOf(false)
        }
}
