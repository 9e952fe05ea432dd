/*
 * Declares the database entry point as a Transacter that exposes four query groups: log events,
 * observability data, proxy events and proxy spans. Because they share one Transacter, writes
 * across these groups can run in one transaction. Construction and the schema both delegate to
 * helpers in the impl package.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.stripe.batchdispatcher.data.impl.newInstance
import com.stripe.batchdispatcher.data.impl.schema

public interface BatchDispatcherDb : Transacter {
  public val batchDispatcherLogEventQueries: BatchDispatcherLogEventQueries

  public val batchDispatcherObservabilityDataQueries: BatchDispatcherObservabilityDataQueries

  public val batchDispatcherProxyEventPbQueries: BatchDispatcherProxyEventPbQueries

  public val batchDispatcherProxySpanPbQueries: BatchDispatcherProxySpanPbQueries

  public companion object {
    public operator fun invoke(driver: SqlDriver): BatchDispatcherDb =
        BatchDispatcherDb::class.newInstance(driver)

    /**
     * This is computed on every access rather than cached.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = BatchDispatcherDb::class.schema
  }
}
