package app.imagecache.keys

import coil3.b0_2
import coil3.c0_2
import coil3.k_2
import coil3.request.f_2
import coil3.request.o
import okio.Path.Companion.toPath

/**
 * A [Keyer] that handles 'file' Uris by adding the file's last modified time to the key.
 */
class FileUriKeyer : Keyer {

    override fun key(data: Any, options: o): String? {
        val dataUri = data as b0_2

        // Ignore all non-file Uris and Android assets.
        val scheme = dataUri.c
        // Keys only null-scheme or "file" Uris that have a path; android_asset files are skipped.
        if (
            !(scheme == null || scheme == "file")|| dataUri.e == null
            || scheme == "file" && c0_2.c(dataUri).firstOrNull() == "android_asset"
        ) {
            return null
        }

        // Only use the last modified time of the file if the option allows it.
        if (!k_2.b(options, f_2.b)) {
            return null
        }

        // Use the last modified time of the file.
        val path = c0_2.b(dataUri)
        if (path != null) {
            // The modification time is part of the key, so an overwritten file at the same path
            // misses the old cache entry.
            val metadata = options.f.metadata(path.toPath())
            val lastModifiedAt = metadata.lastModifiedAtMillis
            return "$dataUri-$lastModifiedAt"
        }

        return null
    }
}
