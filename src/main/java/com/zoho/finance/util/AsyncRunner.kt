package com.zoho.finance.util

import kotlinx.coroutines.runBlocking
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

    fun launch(block: suspend () -> Unit) {
        executor.execute {
            try {
                // A job may suspend (withContext ...); the background thread waits for it to end.
                runBlocking { block() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun execute(block: suspend () -> Unit) = launch(block)

    fun runAsync(block: suspend () -> Unit) = launch(block)

    fun runInBackground(block: suspend () -> Unit) = launch(block)
}
