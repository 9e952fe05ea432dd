// Stand-in for the app-lock library's lock (see applock/AppLock.kt): no passcode is set, so it is never locked.
package applock.crypto

class AppLock {
    val isLocked: Boolean get() = false
}
