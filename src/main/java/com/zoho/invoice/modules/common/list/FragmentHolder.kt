/*
 * Refreshes the list fragment after a launched activity returns, but only for RESULT_OK with an
 * intent whose extras hold is_changes_made set to true.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FragmentHolder(private val fragment: ListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        val bundle = data?.extras
        // A missing intent or extras bundle counts as no change.
        if (resultCode == Activity.RESULT_OK && data != null && bundle != null && bundle.getBoolean(
                "is_changes_made"
            )
        ) {
            fragment.onChangesMade()
        }
    }
}
