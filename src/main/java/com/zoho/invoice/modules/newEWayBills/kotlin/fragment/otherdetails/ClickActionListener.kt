/*
 * Dispatches a click by kind to one of four unrelated screens, casting target to the type that
 * kind expects. 0 dismisses an ItemDetailsBottomSheetFragment, 1 clears a BaseListFragment's
 * search, and 2 opens a pause date picker. Any other value toggles a details panel in
 * VendorFundTransferActivity. If target and kind don't match, the cast throws a
 * ClassCastException.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.text.TextUtils
import app.selection.BaseListFragment
import app.ixvilix.PauseConfigurationBottomSheet
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.zsm.R
import util.DateUtils

class ClickActionListener(
    private val target: Any,
    private val kind: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> (target as ItemDetailsBottomSheetFragment).dismiss()

            1 -> {
                target as BaseListFragment
                // Resets the list with an empty query, then empties the search box so list and
                // field agree.
                target.queryItems("")
                target._binding?.searchText?.setText("")
            }

            2 -> {
                target as PauseConfigurationBottomSheet
                // Starts the picker from the shown date, converted from the presenter's format to
                // yyyy-MM-dd, or from the subscription's resume_date when the field is empty.
                target.showDatePicker(
                    if (!TextUtils.isEmpty(
                            target.binding?.dateText?.text.toString()
                        )
                    ) DateUtils.convertDateFormat(
                        target.binding?.dateText?.text.toString(),
                        target.presenter?.dateFormat,
                        "yyyy-MM-dd"
                    ) else target.presenter?.subscriptionDetails?.resume_date, false
                )
            }

            else -> {
                target as VendorFundTransferActivity
                // Toggles the details view and its show/hide label.
                if (target.binding?.detailsView != null && target.binding?.detailsView?.visibility == android.view.View.VISIBLE) {
                    // A null details view falls to the else branch, where only the label changes
                    // because the safe calls skip the visibility update.
                    target.binding?.toggleText?.text =
                        target.getString(R.string.bankbiz_payments_show)
                    target.binding?.detailsView?.visibility = android.view.View.GONE
                } else {
                    target.binding?.toggleText?.text =
                        target.getString(R.string.bankbiz_payments_hide)
                    target.binding?.detailsView?.visibility = android.view.View.VISIBLE
                }
            }
        }
    }
}
