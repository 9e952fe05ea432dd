/*
 * Crash hook that, in demo mode, drops org_id and sets is_demo_crashed in ServicePrefs, then hands
 * the exception on to whatever default handler existed when this instance was built.
 */
package app.crash

import android.content.Context
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.util.DemoDataUtil

class CrashHandler(private val context: ZIAppDelegate) : Thread.UncaughtExceptionHandler {
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val orgPref = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        if (DemoDataUtil.isDemoMode(context)) {
            val editor = orgPref.edit()
            editor.remove("org_id")
            editor.putBoolean("is_demo_crashed", true) // Mark demo as crashed.
            // commit writes synchronously, so the flag is saved before the process dies.
            editor.commit()
        }
        // When there was no earlier handler, nothing runs after this.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
