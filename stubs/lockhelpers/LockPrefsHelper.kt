// Stand-in for the app-lock library's preference helper (see applock/AppLock.kt): the lock's settings live in the
// app's "AppLockPrefs" preferences.
package lockhelpers

import android.content.Context
import android.content.SharedPreferences

class LockPrefsHelper(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("AppLockPrefs", Context.MODE_PRIVATE)
}
