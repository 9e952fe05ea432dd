/*
 * Dialog button handler whose meaning depends on type. Type 0 calls setToggles(true, false) on a
 * CreateOrganizationFragment. Any other type treats the target as a CouponDetailsActivity and
 * sends request 218 with the coupon's code in the "coupons" module.
 */
package com.zoho.modules.organization.creation

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import modules.product.details.CouponDetailsActivity
import modules.product.details.ValueChangeListener

class OrganizationDialogClickListener(
    val target: Any,
    val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, arg1: Int) {
        when (type) {
            0 -> {
                (target as CreateOrganizationFragment)
                    .setToggles(true, false)
            }
            else -> {
                val activity = (target as CouponDetailsActivity)
                // The progress dialog is shown before the request is sent.
                activity.showAndCloseProgressDialogBox(true)
                val presenter = activity.presenter
                // Throws if the presenter has no coupon or the coupon has no code.
                val couponCode = presenter.coupon
                    ?.coupon_code!!
                val valueChanger = presenter.mView as ValueChangeListener?
                valueChanger?.onValueChanged(3, null)
                ApiRequestHelper.sendRequest(
                    presenter.mAPIRequestController,
                    218,
                    couponCode,
                    module = "coupons"
                )
            }
        }
    }
}
