package app.response.dispatch

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

object ContentResolverHelper {
    /**
     * Returns the [ContentResolver] of [mContext]; [contentUri] must not be null.
     *
     * @param mContext    the active application context
     * @param contentUri  the content URI being targeted
     * @param entity      the entity name (not used internally)
     */
    @Suppress("UNUSED_PARAMETER")
    fun resolveContentResolver(mContext: Context, contentUri: Uri?, entity: String): ContentResolver {
        val contentResolver = mContext.contentResolver
        // Throws NullPointerException when contentUri is null, so a caller gets the resolver only
        // for a non-null URI; the resolver itself is not derived from it.
        contentUri!!
        return contentResolver
    }
}
