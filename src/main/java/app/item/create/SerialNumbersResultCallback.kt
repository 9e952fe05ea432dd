/*
 * Passes any activity result's extras, possibly null, to the item-create fragment under the
 * serial_numbers key, whatever the result code.
 */
package app.item.create

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class SerialNumbersResultCallback(private val fragment: ItemCreateFragment): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.handleResultExtras(result.data?.extras, "serial_numbers")
    }
}
