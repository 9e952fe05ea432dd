package com.zoho.finance.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs work off the main thread on the app's background scope. A failing block ends alone: the scope's other work
 * goes on.
 */
object AsyncRunner {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(block: suspend () -> Unit): Job = scope.launch { block() }

    fun runInBackground(block: suspend () -> Unit): Job = launch(block)

    fun runAsync(block: suspend () -> Unit): Job = launch(block)

    fun execute(block: suspend () -> Unit): Job = launch(block)
}
