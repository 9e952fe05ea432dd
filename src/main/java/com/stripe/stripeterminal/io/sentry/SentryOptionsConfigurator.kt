/*
 * Passes Sentry options straight to Sentry.b, and provides a static helper that builds a
 * content-provider insert operation carrying one key/value pair.
 */
package com.stripe.stripeterminal.io.sentry

import android.content.ContentProviderOperation
import android.net.Uri
import kotlin.jvm.internal.Intrinsics

@Suppress("unused")
public class SentryOptionsConfigurator : Sentry.OptionsConfiguration {

  public override fun configure(options: SentryOptions) {
    Sentry.b(options)
  }

  public companion object {
    /** Creates an insert operation for [uri] carrying a single [key] / [value] pair. */
    @JvmStatic
    public fun buildInsertOperation(
      uri: Uri,
      nullCheckMessage: String,
      key: String,
      value: String,
    ): ContentProviderOperation.Builder {
      val builder = ContentProviderOperation.newInsert(uri)
      // Throws with nullCheckMessage if newInsert gave null, before any value is set.
      Intrinsics.checkNotNullExpressionValue(builder, nullCheckMessage)
      builder.withValue(key, value)
      return builder
    }
  }
}
