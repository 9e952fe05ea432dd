package app.presenter

import android.view.View
import android.widget.RadioGroup
import com.zoho.zsm.R
import modules.product.create.CreateCouponActivity

/**
 * Shows the limit section only while the limited times option is selected.
 */
class CouponLimitRadioListener(val activity: CreateCouponActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other choice hides the limit section, so its inputs are not shown for an unlimited
        // coupon.
        if (checkedId == R.id.limited_times) {
            activity.binding.limitedTimesLayout.visibility = View.VISIBLE
        } else {
            activity.binding.limitedTimesLayout.visibility = View.GONE
        }
    }

}
