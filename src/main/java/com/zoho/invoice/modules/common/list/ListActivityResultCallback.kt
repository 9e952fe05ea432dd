/*
 * Calls refreshOrShowOffline only when the launched activity returns RESULT_OK with
 * is_changes_made set to true; a cancelled result, a missing intent or an absent extra leaves the
 * list untouched.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity.RESULT_OK

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ListActivityResultCallback(val fragment: ListFragment): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null && data.getBooleanExtra("is_changes_made", false)) {
                fragment.refreshOrShowOffline()
            }
        }
    }
}
