/*
 * Reads dashboard permission flags from the private ServicePrefs store; a null context means no
 * access.
 */
package util

import android.content.Context
import android.content.SharedPreferences

object DashboardAccess {

    fun hasDashboardAccess(context: Context?): Boolean {
        return context?.let {
            val servicePreferences: SharedPreferences =
                it.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

            // Either flag grants access, and a missing key counts as true, so access is denied
            // only when both are stored as false.
            servicePreferences.getBoolean(
                "has_full_dashboard_access",
                true
            ) == true || servicePreferences.getBoolean(
                "has_dashboard_view_access",
                true
            ) == true
        } ?: false
    }

}
