/*
 * Writes the asset price dialog's result into the presenter's line item, then redraws the price
 * view.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

// Applies the result of the asset price dialog to the current line item.

internal class AssetPriceResultListener(private val fragment: AddLineItemFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(fragment) {
            mPresenter.lineItem?.asset_price = result.getDouble("asset_price")
            mPresenter.lineItem?.asset_price_formatted = result.getString("asset_price_formatted")
            // A price equal to the FIFO price clears the changed flag; a different price leaves
            // the flag as it was.
            if (mPresenter.lineItem?.asset_price == mPresenter.lineItem?.fifoPrice)
                mPresenter.lineItem?.fifoPriceChanged = false
            updateAssetPriceView()
        }
    }
}
