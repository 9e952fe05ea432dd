/*
 * Throws UnsupportedOperationException naming the platform that cannot decode images from bytes.
 */
package com.stripe.core.readerupdate

public fun failDecodingWithUnsupportedForPlatform(platform: String): Nothing =
  throw UnsupportedOperationException("Decoding Images from bytes is not supported on $platform.")
