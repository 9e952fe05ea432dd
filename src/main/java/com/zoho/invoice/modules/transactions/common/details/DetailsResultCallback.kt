/*
 * When the launched activity returns RESULT_OK, this marks the fragment's presenter details as
 * updated and clears loading. Other result codes are ignored.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class DetailsResultCallback(private val fragment: DetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // The flag is set before loading is cleared, so it already holds when the loading
            // change is handled.
            fragment.mPresenter.isDetailsUpdated = true
            fragment.onLoadingChanged(false)
        }
    }
}
