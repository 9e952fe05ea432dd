/*
 * Applies a vendor returned from another activity: on RESULT_OK it stores contact_id and
 * contact_name on the item and shows the name through the handler.
 */
package app.item.create

import android.app.Activity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class VendorResultCallback(private val fragment: ItemCreateFragment) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        fragment.apply {
            result?.data?.let { data ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Missing extras become empty strings, so the item gets no null vendor values
                    // here; a cancelled result or a null intent changes nothing.
                    var name = data.getStringExtra("contact_name") ?: ""
                    val id = data.getStringExtra("contact_id") ?: ""
                    getPresenter().itemDetails?.vendor_id = id
                    getPresenter().itemDetails?.vendor_name = name
                    handler?.showSelection(name)
                }
            }
        }
    }
}
