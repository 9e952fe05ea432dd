/*
 * On `RESULT_OK`, clears the fragment presenter's cached `productDetails`, calls
 * `fetchDetails(true)`, then `postUpdate`; any other result code leaves the fragment unchanged.
 */
package modules.product.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ProductDetailsResultCallback(val fragment: ProductDetailsFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.presenter.productDetails = null
            fragment.presenter.fetchDetails(true)
            fragment.postUpdate()
        }
    }
}
