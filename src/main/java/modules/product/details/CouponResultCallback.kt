/*
 * Applies the edit screen's result: on `RESULT_OK` with data, reads the Coupon from "detailsObj",
 * then re-renders and sets `hasChanges`.
 */
package modules.product.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import modules.subscription.model.Coupon

class CouponResultCallback(val activity: CouponDetailsActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val coupon = it.getSerializableExtra("detailsObj") as Coupon
                // Both references are updated so the saved edit page matches the displayed coupon
                // after recreation.
                activity.presenter.couponEditPage?.coupon = coupon
                activity.presenter.coupon = coupon
                activity.renderCoupon()
                activity.hasChanges = true
            }
        }
    }
}
