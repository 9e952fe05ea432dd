/*
 * When the launched screen returns `RESULT_OK`, drops cached `productDetails`, reloads through
 * `fetchDetails(true)` and calls `postUpdate`; other result codes do nothing.
 */
package modules.product.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ProductRefreshCallback(val fragment: ProductDetailsFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.presenter.productDetails = null
            fragment.presenter.fetchDetails(true)
            fragment.postUpdate()
        }
    }
}
