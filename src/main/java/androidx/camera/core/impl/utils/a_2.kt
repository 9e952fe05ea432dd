package androidx.camera.core.impl.utils

/**
 * String join of the app merged under the short name its caller uses: first, separator and second
 * in order, e.g. a("03", " ", "2026") = "03 2026".
 */
object a_2 {
    @JvmStatic
    fun a(first: String?, separator: String?, second: String?): String = first + separator + second
}
