/*
 * Supplies SharedPreferences backed by EncryptedSharedPreferences, using a MasterKey with the
 * AES256_GCM scheme, and caches that instance per builder. When creation throws, it deletes the
 * preference file and tries again, with at most three attempts per builder. After the third
 * failure it stores the enc_pref_failed flag in PreferenceHelper.c preferences and returns the
 * plain "iamlib.properties" file. Once that flag is stored, every later getPreferences call
 * returns the plain file straight away.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.zoho.zsm.R
import java.io.File

class EncryptedSharedPreferenceBuilder(private val context: Context) {
    private var failureCount = 0
    private var cachedPreferences: SharedPreferences? = null

    fun getPreferences(): SharedPreferences {
        // The stored flag is checked before the cache, so once encryption has failed, any builder
        // skips it.
        if (PreferenceHelper.c(context).getBoolean("enc_pref_failed", false)) {
            return context.getSharedPreferences(
                "iamlib.properties", Context.MODE_PRIVATE
            )
        }

        if (cachedPreferences == null) {
            // The first result is kept, whether it is the encrypted instance or the plain fallback
            // reached after three failures.
            cachedPreferences = createPreferences()
        }
        return cachedPreferences!!
    }

    private fun createPreferences(): SharedPreferences {
        // Example: attempts fail with failureCount at 0, 1 and 2, raising it to 3, so the fourth
        // call takes the else branch.
        if (failureCount < 3) {
            try {
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

                return EncryptedSharedPreferences.create(
                    context,
                    context.getString(R.string.Encrypted_shared_preference),
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                failureCount++
                LogUtil.a(e)
                // Remove the unreadable preference file before retrying
                try {
                    // The path is built from filesDir's parent plus shared_prefs, and the file
                    // name is the preference name with .xml added.
                    val filePath = "${context.filesDir.parent}/shared_prefs"
                    val fileName = context.getString(R.string.Encrypted_shared_preference) + ".xml"
                    File(filePath, fileName).delete()
                } catch (ex: Exception) {
                    LogUtil.a(ex)
                    // A failed delete stops the retries and passes the failure to whoever called
                    // getPreferences.
                    throw RuntimeException("Failed to delete SharedPreferences: ${ex.message}", ex)
                }
                return createPreferences()
            }
        } else {
            PreferenceHelper.c(context)
                .edit()
                .putBoolean("enc_pref_failed", true)
                .apply()
            return context.getSharedPreferences(
                "iamlib.properties", Context.MODE_PRIVATE
            )
        }
    }
}
