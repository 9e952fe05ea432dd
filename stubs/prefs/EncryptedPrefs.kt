// Stand-in for the app-lock library's encrypted preference store (see applock/AppLock.kt), which can't be had: no
// passcode state is ever stored, so every read answers its default.
package prefs

object EncryptedPrefs {
    fun getInt(key: String, defaultValue: Int): Int = defaultValue
}
