// Stand-in for the app-lock library's state (see AppLock.kt): set before the app opens another app's screen.
package applock

object AppLockState {
    var isExternalAppLaunched: Boolean = false
}
