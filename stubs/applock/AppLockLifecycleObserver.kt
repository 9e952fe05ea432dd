// Stand-in for the app-lock library's process observer (see AppLock.kt): with no passcode set it has nothing to lock
// when the app comes back to the foreground.
package applock

import androidx.lifecycle.DefaultLifecycleObserver

class AppLockLifecycleObserver : DefaultLifecycleObserver
