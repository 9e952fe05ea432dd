/*
 * Activity result callback for the item details fragment. On RESULT_OK the presenter is flagged as
 * modified and the tab layout is hidden; other results change nothing.
 */
package com.zoho.invoice.modules.item.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ItemDetailsEditResultListener(private val fragment: ItemDetailsFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.run {
            if (result.resultCode == Activity.RESULT_OK) {
                mItemDetailsPresenter.isModified = true
                setTabLayoutVisible(false)
            }
        }
    }
}
