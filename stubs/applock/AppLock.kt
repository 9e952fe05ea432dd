// Stand-in for the maker's app-lock library (passcode lock), which can't be had: no passcode is ever set on this
// machine, so the app never locks. AppLock.instance is the one lock the app keeps.
package applock

object AppLock {
    val instance: applock.crypto.AppLock by lazy { applock.crypto.AppLock() }
}
