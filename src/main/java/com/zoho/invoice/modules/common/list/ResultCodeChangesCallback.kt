/*
 * Calls refreshOrShowOffline on the list fragment only when a launched activity returns RESULT_OK
 * with the is_changes_made extra true; a null intent is ignored.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCodeChangesCallback(val fragment: ListFragment): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK)
            result.data?.let { if (it.getBooleanExtra("is_changes_made", false)) fragment.refreshOrShowOffline()}
    }
}
