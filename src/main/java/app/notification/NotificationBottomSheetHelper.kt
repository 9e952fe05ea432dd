package app.notification

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity

/**
 * Builds the permission launcher during construction, so the helper must be created before the
 * activity reaches STARTED; registering later throws.
 */
class NotificationBottomSheetHelper(val activity: MainNavigationActivity) {

    var navigationActivity: MainNavigationActivity? = null
    var bottomSheet: BottomSheetDialog? = null
    /**
     * Whether the permission is granted or denied, the result callback dismisses the sheet, so the
     * prompt is shown only once.
     */
    val permissionLauncher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { dismissNotificationBottomSheet() }

    /**
     * Dismisses the notification bottom sheet and saves dismissal state to preferences.
     * Also handles updating the MainNavigationActivity as necessary.
     */
    fun dismissNotificationBottomSheet() {
        val sharedPreferences = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // Writes the flag before dismissing, so it is saved even when no sheet is attached and
        // bottomSheet is null.
        SharedPreferencesUtil.putPreference(sharedPreferences, "is_notification_bottom_sheet_dismissed", true)
        bottomSheet?.dismiss()
        // Runs only if navigationActivity was set; the constructor's activity is not notified
        // automatically.
        navigationActivity?.onNotificationBottomSheetDismissed()
    }

    /**
     * Function to check if the notification bottom sheet has been dismissed.
     * @return Boolean indicating if the dismissed flag is set.
     */
    fun isNotificationBottomSheetDismissed(): Boolean {
        // Reads the same "UserPrefs" file and key that the dismiss path writes, defaulting to
        // false until it is set.
        val sharedPreferences =
            activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("is_notification_bottom_sheet_dismissed", false)
    }
}
