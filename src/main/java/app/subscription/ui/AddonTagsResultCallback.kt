/*
 * Receives the result of a tag-picking screen and writes the returned tag list onto one addon in
 * the host presenter's lineItemList, chosen by the "view_index" extra. A cancelled result, absent
 * data or a missing index changes nothing.
 */
package app.subscription.ui

import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import dialog.BundleKeys
import modules.subscription.model.Addon
import java.io.Serializable

class AddonTagsResultCallback(val host: SubscriptionEditFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                // -1 is the default for an absent extra. Any other value is used directly as an
                // index into lineItemList, so it must be within that list's range.
                val position = this.getIntExtra("view_index", -1)
                if (position != -1) {
                    val addon: Addon = host.mPstr.lineItemList[position]
                    val key = BundleKeys.TAGS
                    // From Android 13 (TIRAMISU) the typed getSerializableExtra overload is used.
                    // Older versions use the untyped call with a safe cast, so a value of another
                    // type becomes null.
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializableExtra(key, ArrayList::class.java)
                    } else {
                        getSerializableExtra(key) as? ArrayList<*>
                    }
                    // The tags come back as the selected reporting tags; a null result clears them.
                    @Suppress("UNCHECKED_CAST")
                    addon.tags = serializable as ArrayList<SelectedReportingTag>?
                }
            }
        }
    }
}
