package com.stripe.teldedor.io.sentry

import android.content.ContentProviderOperation
import android.net.Uri

/** The app's outlined insert builder, under the short name its callers use. */
public object w {
    /** An insert into the given URI with its first value set; callerName names the call in the error when the builder is missing. */
    @JvmStatic
    public fun a(uri: Uri, callerName: String, key: String, value: Any?): ContentProviderOperation.Builder {
        val builder = checkNotNull(ContentProviderOperation.newInsert(uri)) { callerName }
        return builder.withValue(key, value)
    }
}
