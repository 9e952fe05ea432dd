/*
 * Applies a unit conversion returned by another fragment to the current line item. It stores the
 * conversion ID, switches the unit to the presenter's target unit and refreshes the rate. For
 * batch- or storage-tracked items it also marks the conversion as applied, and each result is
 * logged as an analytics event.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.StringUtils

class UnitConversionResultListener(private val fragment: AddLineItemFragment): FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.mPresenter.lineItem?.setUnit_conversion_id(result.getString("unit_conversion_id"))

        val targetUnit = fragment.mPresenter.getUnitConversions()?.target_unit
        fragment.mPresenter.lineItem?.setUnit(targetUnit)
        fragment.updateUnit(targetUnit)

        val presenter = fragment.mPresenter
        // With a price book set, a price book rate the item does not have yet is fetched from the
        // presenter; otherwise the stored rate is parsed and shown.
        if (StringUtils.isNotNullOrEmpty(presenter.getPricebookId())) {
            if (fragment.mPresenter.lineItem?.mPriceBookRate == null) {
                fragment.mPresenter.fetchPriceBookRate(false)
            } else {
                fragment.setRate(fragment.getFormattedRate(StringUtils.parseRate(fragment.mPresenter.lineItem?.mPriceBookRate), false))
            }
        } else {
            // Without a price book, the item's default rate is shown.
            fragment.setRate(fragment.getFormattedRate(fragment.mPresenter.lineItem?.defaultRate, false))
        }

        // The flag is set only when isLineItemAllowed holds and the item already has batches, or
        // storage tracking applies and the item has storages; invoice-like transactions also
        // redraw the line item details.
        if ((fragment.mPresenter.isLineItemAllowed(null)
                    && StringUtils.isNotEmptyList(fragment.mPresenter.lineItem?.batches))
                || (fragment.mPresenter.isStorageTrackingApplicable(null)
                        && StringUtils.isNotEmptyList(fragment.mPresenter.lineItem?.storages))) {
            if (fragment.mPresenter.isInvoiceLikeTransaction()) {
                fragment.refreshLineItemDetails()
            }
            fragment.mPresenter.isUnitConverionApplied = true
        }
        AnalyticsTracker.trackEvent("unit_conversion_clicked", "unit_of_measurement", hashMapOf(Pair("module", fragment.mPresenter.transactionType)))
    }
}
