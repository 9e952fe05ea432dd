package datacache

import android.content.Context
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the last response of each dashboard report, so a chart can show it while the fresh one
 * loads. Entries are kept per organization: a switch to another organization never shows the
 * figures of the one before.
 */
@Singleton
class CacheService @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val preferences get() = context.getSharedPreferences("DashboardCache", Context.MODE_PRIVATE)

    private fun orgKey(key: String) = PreferenceUtil.getCurrentOrgId(context) + "_" + key

    fun get(key: String): String? = preferences.getString(orgKey(key), null)

    fun put(key: String, value: String) {
        preferences.edit().putString(orgKey(key), value).apply()
    }
}
