/*
 * Handles an activity result in a different way for each target type. For a ListFragment it
 * re-reads the notification permission, and if notifications are on it hides the banner and
 * registers FCMUtil; either way it logs the state. For a SearchFragment it marks changes and
 * reloads from the cloud. For a CreateAddonActivity it copies the returned tags onto the addon
 * being edited. Any other target type is ignored.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.FCMUtil
import com.zoho.invoice.util.StringUtils
import dialog.BundleKeys
import modules.product.create.CreateAddonActivity
import search.SearchFragment

class ActivityResultCallbackHandler<T>(private val target: T) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when(target) {
            is ListFragment -> {
                // The result code is not checked in this branch, and the permission is queried
                // again each time the callback runs.
                val context = target.mActivity
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    target.binding?.notificationBanner?.root?.visibility = View.GONE
                    FCMUtil(target.mActivity).register()
                }
                val params = hashMapOf("screen" to "_list_fragment")
                // The logged value is the live state as "true" or "false", so it is recorded
                // whether or not the banner was hidden.
                params["notification"] = NotificationManagerCompat.from(target.mActivity).areNotificationsEnabled().toString()
                AnalyticsTracker.trackEvent("open_app_info_notification", "notification", params)
            }

            is SearchFragment -> {
                if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("is_changes_made", false) == true) {
                    target.changesMade = true
                    target.mSearchPresenter.getDataFromCloud(true)
                }
            }

            is CreateAddonActivity -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        // Nothing is assigned when the result carries no data or the presenter has
                        // no line item edit page.
                        target.presenter.lineItemEditPage?.addon?.tags = StringUtils.getExtra(BundleKeys.TAGS, it)
                    }
                }
            }
        }
    }
}
