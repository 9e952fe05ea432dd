/*
 * Handles taps for two bottom sheets, chosen by actionType. 0 only dismisses a
 * LocationBottomSheet. Any other value treats the target as an AssetPriceEditFragment: it either
 * sends the price to the parent fragment manager under "asset_price_details" and closes the sheet,
 * or marks the empty input with an error.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.view.View
import androidx.core.os.bundleOf
import app.ui.amount.AssetPriceEditFragment
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class AssetPriceDetailsClickListener(private val target : BaseBottomSheetFragment, private val actionType : Int) : View.OnClickListener  {

    override fun onClick(view: View?) {
        when(actionType) {
            0 -> (target as LocationBottomSheet).dismiss()
            else ->  {
                target as AssetPriceEditFragment
                // An empty input keeps the sheet open and publishes nothing, so the listener never
                // receives a blank price.
                if (StringUtils.isNotEmpty(target.binding?.inputText?.text, true)) {
                    // Falls back to 0 when arguments are null or lack the key.
                    val index = target.arguments?.getInt("index") ?: 0
                    // Symbol and raw value are joined with no separator, e.g. "$" and 250 give
                    // "$250".
                    val assetPriceFormatted = PreferenceUtil.getCurrencySymbol(target.mActivity) + target.assetPrice
                    val bundle = bundleOf("index" to index, "asset_price" to target.assetPrice, "asset_price_formatted" to assetPriceFormatted)
                    target.parentFragmentManager.setFragmentResult(
                        "asset_price_details",
                        bundle
                    )
                    target.dismiss()
                } else {
                    target.binding?.inputText?.requestFocus()
                    target.binding?.inputText?.error =
                        target.getString(R.string.zb_cost_price_error_message)
                }
            }
        }
    }
}
