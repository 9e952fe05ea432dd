package com.google.android.gms.internal.play_billing

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.net.Uri

/** The app's outlined helpers, under the short name their callers use. */
public object a_2 {
    /** Checks that the resolver and the URI are there (their names go into the error) and starts an empty batch. */
    @JvmStatic
    public fun c(resolver: ContentResolver?, uri: Uri?, resolverName: String, uriName: String): ArrayList<ContentProviderOperation> {
        requireNotNull(resolver) { "Parameter specified as non-null is null: $resolverName" }
        requireNotNull(uri) { "Parameter specified as non-null is null: $uriName" }
        return ArrayList()
    }
}
