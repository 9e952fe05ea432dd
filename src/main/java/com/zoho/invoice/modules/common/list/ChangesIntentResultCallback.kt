package com.zoho.invoice.modules.common.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Refreshes the list when the started screen comes back with RESULT_OK and "is_changes_made" set. */
class ChangesIntentResultCallback(val fragment: ListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("is_changes_made", false) == true) {
            fragment.refreshOrShowOffline()
        }
    }
}
