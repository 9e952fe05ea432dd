package coil3.network.internal

import coil3.network.n_2
import okio.Buffer

/**
 * Reads the whole body into a [Buffer] and closes the body.
 */
internal suspend fun n_2.readBuffer(): Buffer {
    // `use` closes the body even when reading throws.
    return use { body ->
        Buffer().apply {
            body.a(this)
        }
    }
}
