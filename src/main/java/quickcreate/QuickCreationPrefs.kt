/*
 * Fills six quick-creation slots in the "UserPrefs" preferences the first time it runs, then reads
 * them back. On the first run it walks a fixed list of seven modules in order and keeps those that
 * PermissionChecker.checkCreate allows, stopping at six. It writes them into the slots in that
 * order, fills unused slots with empty strings, and sets a flag so that later calls skip straight
 * to reading the stored slots.
 */
package quickcreate

import android.content.Context
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BaseActivity
import permissions.PermissionChecker

/** Picks, once, up to six quick-creation modules the user can create and returns the six saved module slots. */
fun loadQuickCreationModules(context: BaseActivity): ArrayList<String> {
        val userPrefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val defaultModulesAdded = userPrefs.getBoolean("is_quick_creation_modules_updated", false)
        if (!defaultModulesAdded) {
            val updatePrefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            if (!updatePrefs.getBoolean("is_quick_creation_modules_updated", false)) {
                val existingModules: ArrayList<String> = ArrayList()

                var count = 0
                // The list has seven entries, so when every create permission is granted the cap
                // of six drops "items".
                for (module in arrayListOf("customers", "subscription", "payments_received", "invoices", "estimates", "expenses", "items")) {
                    if (PermissionChecker.checkCreate(context, module)) {
                        existingModules.add(module)
                        count += 1
                    }

                    // The check comes after the add, so the loop breaks right after the sixth
                    // allowed module is added.
                    if (count == 6) {
                        break
                    }
                }

                // With no allowed module, the event is tracked and all six slots are written as
                // empty strings.
                if (existingModules.isEmpty()) {
                    AnalyticsTracker.trackEvent("user_without_create_permission", "settings")
                }

                // The iterator fills the slots in list order; if only customers and invoices are
                // allowed, the first slot is customers, the second is invoices, and the third to
                // sixth are empty.
                val existingModulesIterator = existingModules.iterator()
                SharedPreferencesUtil.putPreference(updatePrefs, "first_quick_creation_module", if (existingModulesIterator.hasNext()) existingModulesIterator.next() else "")
                SharedPreferencesUtil.putPreference(updatePrefs, "second_quick_creation_module", if (existingModulesIterator.hasNext()) existingModulesIterator.next() else "")
                SharedPreferencesUtil.putPreference(updatePrefs, "third_quick_creation_module", if (existingModulesIterator.hasNext()) existingModulesIterator.next() else "")
                SharedPreferencesUtil.putPreference(updatePrefs, "fourth_quick_creation_module", if (existingModulesIterator.hasNext()) existingModulesIterator.next() else "")
                SharedPreferencesUtil.putPreference(updatePrefs, "fifth_quick_creation_module", if (existingModulesIterator.hasNext()) existingModulesIterator.next() else "")
                SharedPreferencesUtil.putPreference(updatePrefs, "sixth_quick_creation_module", if (existingModulesIterator.hasNext()) existingModulesIterator.next() else "")
                // The flag is written after the slots, so later calls reuse the stored choice.
                SharedPreferencesUtil.putPreference(updatePrefs, "is_quick_creation_modules_updated", true)
            }
        }

        // The slots are read back in order to build the returned six-entry list.
        val firstModule: String = userPrefs.getString("first_quick_creation_module", "") as String
        val secondModule: String = userPrefs.getString("second_quick_creation_module", "") as String
        val thirdModule: String = userPrefs.getString("third_quick_creation_module", "") as String
        val fourthModule: String = userPrefs.getString("fourth_quick_creation_module", "") as String
        val fifthModule: String = userPrefs.getString("fifth_quick_creation_module", "") as String
        val sixthModule: String = userPrefs.getString("sixth_quick_creation_module", "") as String

        return arrayListOf(firstModule, secondModule, thirdModule, fourthModule, fifthModule, sixthModule)
    }
