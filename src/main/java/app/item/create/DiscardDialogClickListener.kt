/*
 * Runs when a discard dialog button is clicked: it records analytics if diagnostics are permitted,
 * then returns result code 60 with the images-updated flag and finishes the activity. Which button
 * was pressed is not checked.
 */
package app.item.create

import android.content.Intent
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class DiscardDialogClickListener(private val fragment: ItemCreateFragment) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: android.content.DialogInterface?, which: Int) {
        fragment.apply {
            // A null instance or null permission flag only skips analytics; the activity still
            // finishes.
            BaseAppDelegate.instance?.diagnosticsPermitted?.let { isPermitted ->
                if (isPermitted) {
                    // Report to analytics that the create_item screen was left
                    ZAnalyticsGraph.a().e("create_item")
                    DebugLogger.a(DebugLogger.a)
                }
            }
            val intent = Intent()
            // The caller receives isItemImagesUpdated even though the form itself is discarded.
            intent.putExtra("is_item_images_updated", getPresenter().isItemImagesUpdated)
            getMActivity().setResult(60, intent)
            getMActivity().finish()
        }
    }
}
