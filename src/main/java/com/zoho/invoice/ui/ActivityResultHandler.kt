/*
 * Refreshes a custom-field fragment when a launched activity returns, but only if the result code
 * equals the fragment's initialMode and the fragment is still added.
 */
package com.zoho.invoice.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(private val fragment: BaseCustomFieldFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == fragment.initialMode && fragment.isAdded())
            fragment.populateCustomFields()
    }
}
