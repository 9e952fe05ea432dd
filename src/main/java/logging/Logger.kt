package logging

import android.util.Log

/** Debug lines to the platform log. */
object Logger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
