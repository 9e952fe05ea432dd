package app.imagecache.keys

import android.content.res.Configuration
import coil3.b0_2
import coil3.request.o

/**
 * A [Keyer] that changes the output key based on the context's night mode configuration.
 */
class AndroidResourceKeyer : Keyer {

    override fun key(data: Any, options: o): String? {
        val uri = data as b0_2
        if (uri.c == "android.resource") {
            // Masking uiMode keeps only the night bits, so a day/night switch yields a different
            // key and cached light and dark variants stay apart.
            val nightMode = options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return "$uri:$nightMode"
        }
        return null
    }
}
