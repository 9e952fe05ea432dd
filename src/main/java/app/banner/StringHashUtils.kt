/*
 * Hashes a string with Kotlin's hashCode. The name and bundle arguments have no effect on the
 * returned value.
 */
package app.banner

import android.os.Bundle

object StringHashUtils {
    @JvmStatic
    fun hashOf(text: String, @Suppress("UNUSED_PARAMETER") textName: String, @Suppress("UNUSED_PARAMETER") bundle: Bundle, @Suppress("UNUSED_PARAMETER") bundleName: String): Int {
        return text.hashCode()
    }
}
