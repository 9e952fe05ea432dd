/*
 * Handles a dialog button tap by logging a "logout" analytics event with the app lock flag. Only
 * when a network connection is present does it cancel the app notification and call
 * InvoiceUtil.updateFcmRegistration with false. Offline it only shows a network error toast.
 */
package com.zoho.invoice.util

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.zsm.R
import java.util.HashMap

class LogoutClickListener(
	val appLockEnabled: Boolean,
	val activity: FragmentActivity
) : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
		val eventMap = HashMap<String, String>()
		eventMap["is_app_lock_enabled"] = if (appLockEnabled) "No" else "Yes"
		AnalyticsTracker.trackEvent("logout", "settings", eventMap)
		if (InvoiceUtil.isNetworkConnected(activity.applicationContext)) {
			val notificationId = NotificationHelper.APP_NOTIFICATION_ID
			// The as? cast yields null if the service is not a NotificationManager, and the cancel
			// is then skipped.
			val notificationManager = ZIAppDelegate.instance.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
			notificationManager?.cancel(notificationId)
			InvoiceUtil.updateFcmRegistration(
				activity,
				false
			)
		} else {
			Toast.makeText(
				activity,
				activity.getString(R.string.zohoinvoice_android_common_networkErrorTitle),
				Toast.LENGTH_SHORT
			).show()
		}
	}
}
