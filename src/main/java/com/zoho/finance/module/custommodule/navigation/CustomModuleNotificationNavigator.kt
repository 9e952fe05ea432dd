/*
 * Starts CustomModuleActivity for one record from a notification. It passes the module API name
 * and record id as extras, along with a from_notification flag set to true.
 */
package com.zoho.finance.module.custommodule.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ia.CleanerProvider

/**
 * Opens a custom module record in [CustomModuleActivity] from a notification.
 */
class CustomModuleNotificationNavigator : CleanerProvider {
    override fun openRecordFromNotification(context: Context, moduleApiName: String, recordId: String) {
        val bundle = Bundle().apply {
            putBoolean("from_notification", true)
            putString("custom_module_api_name", moduleApiName)
            putString("record_id", recordId)
        }
        // These extras reach the navigation host because the activity passes intent.extras to
        // showNavHost.
        Intent(context, CustomModuleActivity::class.java)
            .putExtras(bundle)
            .let { context.startActivity(it) }
    }
}
