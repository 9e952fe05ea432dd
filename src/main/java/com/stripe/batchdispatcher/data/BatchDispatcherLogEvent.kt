/*
 * Holds one stored log event: its uuid, protobuf bytes, timestamp and size.
 */
package com.stripe.batchdispatcher.data

public data class BatchDispatcherLogEvent(
  public val uuid: String,
  public val protobuf_data: ByteArray,
  public val timestamp: Long,
  public val size_bytes: Long,
)
