// Stand-in for the app-lock library (see applock/AppLock.kt): the same skip flag as AttachmentState's.
package applock.crypto

object DeleteState {
    var isExternalActivityLaunched by AttachmentState.Companion::skipLock
}
