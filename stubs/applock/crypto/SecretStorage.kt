// Stand-in for the app-lock library's passcode store (see applock/AppLock.kt): keeps the context it is given; no
// passcode is ever stored.
package applock.crypto

import android.content.Context

object SecretStorage {
    var appContext: Context? = null
    var isEnabled: Boolean = false
}
