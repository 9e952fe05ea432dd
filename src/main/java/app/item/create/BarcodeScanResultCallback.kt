package app.item.create

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class BarcodeScanResultCallback(private val fragment: ItemCreateFragment): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Skipped entirely when barcodeScanHandler is null; the result data may itself be null.
        fragment.barcodeScanHandler?.handleScanResult(result.data)
    }
}
