/*
 * Dispatches clicks for three unrelated screens, each branch casting the target to the class its
 * type expects. The GPS branch sends the user either to the app's settings page or to a permission
 * request. The sort branch changes the column or flips the order and then reapplies the sort. The
 * spinner branch forwards the click to the layout's callback.
 */
package com.zoho.finance.gps.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.zoho.finance.util.requestPermissions
import com.zoho.invoice.modules.common.list.SortBottomSheetFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout

// The type selects the handler: 0 for the GPS screen, 1 for the sort sheet, anything else for the spinner layout
class GpsClickListener(val target: Any, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val gps = target as ZFMileageGPS
                // On API 30 and above the settings page is always opened with request code 111.
                // Below that, a stored denial flag chooses between settings and a fresh permission
                // request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    gps.startActivityForResult(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        ).setData(Uri.parse("package:" + gps.packageName)),
                        111
                    )
                    // Tracking state 4 is set right after the settings page is launched, so it is
                    // already in place when the activity result arrives.
                    gps.setTrackingState(4)
                } else {
                    // The flag is read from the private UserPrefs file. A missing key counts as
                    // not denied, so without a recorded denial the permission is requested
                    // directly.
                    val isLocation = gps.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("is_location_permission_denied", false)

                    if (isLocation) {
                        gps.startActivityForResult(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            ).setData(Uri.parse("package:" + gps.packageName)),
                            111
                        )
                        gps.setTrackingState(4)
                    } else {
                        requestPermissions(2, gps)
                    }
                }
            }
            1 -> {
                val fragment = target as SortBottomSheetFragment
                // The clicked view's id is used as an index into sortList. An out-of-range id or a
                // null list gives null, and the column then becomes an empty string.
                val sortDetails = fragment.sortList?.getOrNull(v!!.id)
                // Clicking the current sort column flips the order, otherwise the column changes
                if (sortDetails?.value == fragment.sortColumn) {
                    // Any order other than exactly "ascending", including an empty one, becomes
                    // "ascending". For example, an order of "ascending" turns into "descending".
                    fragment.sortOrder = if (fragment.sortOrder == "ascending") "descending" else "ascending"
                } else {
                    // Switching to a new column keeps the current order. For example, with column
                    // rate and order descending, choosing name gives name descending.
                    fragment.sortColumn = sortDetails?.value ?: ""
                }
                fragment.applySort()
            }
            else -> {
                val layout = target as CustomSpinnerInputLayout
                // Clicks on a disabled layout are ignored, and a null callback does nothing.
                if (layout.viewEnabled) {
                    layout.onSpinnerClick?.invoke()
                }
            }
        }
    }
}
