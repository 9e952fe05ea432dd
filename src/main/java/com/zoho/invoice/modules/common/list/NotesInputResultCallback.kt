package com.zoho.invoice.modules.common.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of a screen the list starts; [kind] 0 (the list's own launcher) refreshes the list when the
 * screen comes back with RESULT_OK and "is_changes_made" set.
 */
class NotesInputResultCallback(val fragment: ListFragment, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 0 && result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("is_changes_made", false) == true) {
            fragment.refreshOrShowOffline()
        }
    }
}
