/*
 * Routes results from activities launched by the expense preference fragment. A result code equal
 * to requestLimit reloads the mileage settings, and nothing else runs.
 */
package com.zoho.invoice.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CategoryResultCallback(private val fragment: ExpensePreferenceFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == fragment.requestLimit) {
            fragment.refreshMileageSettings()
            return
        }
        val intent = result.data
        // Only a result whose select_category_req extra equals its own key sets the summary. A
        // null intent or any other value leaves the summary unchanged.
        if ((intent?.getStringExtra("select_category_req")) == "select_category_req") {
            val preference = fragment.categoryPreference
            if (preference != null) {
                preference.setSummary(result.data?.getStringExtra("name"))
            }
        }
    }
}
