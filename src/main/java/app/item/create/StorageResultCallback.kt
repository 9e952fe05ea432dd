/*
 * Forwards activity result extras to the item-create fragment under the storages key, but only for
 * RESULT_OK; other results change nothing.
 */
package app.item.create

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class StorageResultCallback(private val fragment: ItemCreateFragment): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.handleResultExtras(result.data?.extras, "storages")
        }
    }
}
