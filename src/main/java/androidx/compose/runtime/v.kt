package androidx.compose.runtime

import coil3.network.okhttp.internal.a_2
import okhttp3.OkHttpClient

// Shared no-argument factory; [a] selects what is created.
class v(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            0 -> a()
            // Each call builds three fresh independent false states, not a shared list.
            1 -> List(3) { mutableStateOf(false) }
            else -> a_2(OkHttpClient())
        }

}
