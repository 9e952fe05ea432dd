/*
 * Applies the coupon picked in the spinner through the fragment's presenter and closes the dialog.
 */
package modules.subscription.details

import android.view.View
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog

import modules.subscription.model.Coupon
import modules.subscription.model.CouponsList

import app.common2.SpinnerHelper

class CouponApplyListener(val applyCouponSpinner: Spinner, val couponList: CouponsList, val alertDialog: AlertDialog, val fragment: SubscriptionDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Position 0 holds no coupon, so the spinner is refocused and the dialog stays open.
        if (applyCouponSpinner.selectedItemPosition == 0) {
            applyCouponSpinner.requestFocusFromTouch()
        } else {
            val selectedCoupon = SpinnerHelper.getSelectedItem(applyCouponSpinner, 1, couponList.coupons)
            (selectedCoupon as Coupon).coupon_code?.let { fragment.presenter.applyCoupon(it) }
            // The dialog closes and progress shows even when a null coupon code skipped
            // applyCoupon.
            alertDialog.dismiss()
            fragment.mActivity.showOrHideProgressDialog(true)
        }
    }
}
