/*
 * Implements b_2: a wraps its argument in b_2.a_2 unchanged, while b returns a b_2.b_3 holding
 * either updatedCache itself or a new m built from updatedCache with merged headers.
 */
package coil3.network.internal

import coil3.network.b_2
import coil3.network.j
import coil3.network.m

/**
 * On a 304 response, merges the cached headers with the updated ones
 * (updated header names are lowercased); otherwise the updated response is kept.
 */
internal class a_2 : b_2 {
    override fun a(m: m): b_2.a_2? = b_2.a_2(m)

    override fun b(currentCache: m?, updatedCache: m): b_2.b_3? {
        if (updatedCache.a == 304 && currentCache != null) {
            val cachedHeaders = currentCache.d
            val updatedHeaders = updatedCache.d

            val mergedHeaders = mutableMapOf<String, MutableList<String>>().apply {
                // Cached names keep their case, so cached "ETag" and updated "ETag" end up as two
                // keys, "ETag" and "etag".
                cachedHeaders.a.forEach { (k, v) ->
                    this[k] = v.toMutableList()
                }

                // Each updated header replaces the whole list under its lowercased key.
                updatedHeaders.a.forEach { (k, v) ->
                    this[k.lowercase()] = v.toMutableList()
                }
            }

            val responseHeaders = j(
                mergedHeaders.toMap(),
            )

            val merged = m(
                updatedCache.a,
                updatedCache.b,
                updatedCache.c,
                responseHeaders,
                null,
                updatedCache.f,
            )

            return b_2.b_3(merged)
        }

        return b_2.b_3(updatedCache)
    }
}
