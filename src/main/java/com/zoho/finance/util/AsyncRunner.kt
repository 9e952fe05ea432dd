package com.zoho.finance.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs small jobs (preference writes, cache clean-ups, file deletes) off the main thread, one after another on a
 * single background thread, so jobs started in order also finish in order. A job's exception is printed and does
 * not stop the jobs after it.
 */
object AsyncRunner {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "AsyncRunner").apply { isDaemon = true }
    }

    fun launch(block: () -> Unit) {
        executor.execute {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun execute(block: () -> Unit) = launch(block)

    fun runAsync(block: () -> Unit) = launch(block)

    fun runInBackground(block: () -> Unit) = launch(block)
}
