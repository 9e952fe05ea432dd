// Stand-in for the analytics SDK's debug logger (com.zoho.apptics, not to be had): writes the
// messages it is given to logcat under the tag "Apptics".
package com.zoho.apptics

import android.util.Log

object DebugLogger {
    /** Tag the SDK's callers pass back in for a plain marker line. */
    val a: String = "Apptics"

    /** Logs [message]; the logger itself, passed as a marker, logs nothing. */
    fun a(message: Any?) {
        if (message != null && message !== this) write(message.toString())
    }

    fun a(message: () -> String) {
        write(message())
    }

    fun c(logger: DebugLogger, message: String) {
        logger.write(message)
    }

    @JvmStatic
    fun log(logger: DebugLogger) {
        logger.a(logger)
    }

    private fun write(message: String) {
        try {
            Log.d(a, message)
        } catch (e: RuntimeException) {
            // android.util.Log is absent off a device (plain JVM tests): print instead.
            println("$a: $message")
        }
    }
}
