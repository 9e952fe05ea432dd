// Stand-in for the app-lock library's settings (see AppLock.kt): what the app hands it is kept, nothing more.
package applock

import android.app.Activity
import lockhelpers.LockPrefsHelper

object AppLockConfig {
    var lockPrefs: LockPrefsHelper? = null
    var launcherIcon: Int = 0
    var allowedActivities: List<Class<out Activity>> = emptyList()
}
