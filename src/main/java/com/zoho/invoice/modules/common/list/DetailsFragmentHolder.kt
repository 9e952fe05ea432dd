/*
 * Refreshes the list fragment when a launched activity returns an intent whose is_changes_made
 * extra is true, whatever the result code.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class DetailsFragmentHolder(private val fragment: ListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        if (data != null && data.getBooleanExtra("is_changes_made", false)) {
            fragment.onChangesMade()
        }
    }
}
