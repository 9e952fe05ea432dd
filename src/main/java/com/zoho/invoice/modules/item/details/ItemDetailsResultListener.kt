/*
 * Handles a result returned to item details; a result with no data is ignored entirely. RESULT_OK
 * flags the presenter as modified and posts the returned details for update, and code 60 shows the
 * tab layout when images were updated.
 */
package com.zoho.invoice.modules.item.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.items.ItemDetails
import dialog.BundleKeys

class ItemDetailsResultListener(private val fragment: ItemDetailsFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.run {
            result?.data?.let { intent ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        mItemDetailsPresenter.isModified = true
                        // as? yields null when the extra is missing or of another type. The
                        // runnable then clears the presenter's details without updating the view.
                        val itemDetails = intent.getSerializableExtra(BundleKeys.ITEM_DETAILS) as? ItemDetails
                        binding?.run {
                            // Posting defers the update to the view's message queue. If there is
                            // no binding or tab layout, nothing is posted, although isModified is
                            // already set.
                            tabLayout?.post(ItemDetailsUpdateRunnable(fragment, itemDetails))
                        }
                    }
                    60 -> {
                        if (intent.getBooleanExtra("is_item_images_updated", false)) {
                            setTabLayoutVisible(true)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
