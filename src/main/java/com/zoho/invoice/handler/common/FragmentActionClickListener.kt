/*
 * Routes a view click to a fragment action chosen by the constructor's mode, casting the fragment
 * to the type that mode expects. Mode 0 forwards the view to a WhatsApp bottom sheet, mode 1 logs
 * an analytics event and shows a stock guide, mode 2 opens a revenue recognition bottom sheet
 * filled from the current line item, and any other mode shows an info dialog picked by which
 * item-creation icon was tapped. A mode paired with the wrong fragment type throws
 * ClassCastException.
 */
package com.zoho.invoice.handler.common

import android.view.View
import androidx.compose.foundation.layout.FragmentMenuCallbacks
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.address2.RevenueRecognitionFragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class FragmentActionClickListener(
    val mode: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // The view is asserted non-null here, so a null click view throws
            // NullPointerException.
            0 -> (fragment as WhatsAppBottomSheetFragment).onShareTypeClick(v!!)
            1 -> {
                val f = fragment as ItemOtherDetailsFragment
                AnalyticsTracker.trackEvent("item_stock_info", "user_onboarding")
                f.showStockGuide()
            }
            2 -> {
                val f = fragment as AddLineItemFragment
                // Each value is read from the presenter's line item with a safe call, so when
                // lineItem is null all four arguments are stored as null strings.
                val bundle = bundleOf()
                bundle.putString(
                    "recognitionRuleName",
                    f.mPresenter.lineItem?.revenue_recognition_rule_name
                )
                bundle.putString(
                    "startDate",
                    f.mPresenter.lineItem?.service_start_date_formatted
                )
                bundle.putString(
                    "endDate",
                    f.mPresenter.lineItem?.service_end_date_formatted
                )
                bundle.putString(
                    "allocationMethod",
                    f.mPresenter.lineItem?.allocation_mode
                )
                RevenueRecognitionFragment().apply {
                    arguments = bundle
                }.show(f.childFragmentManager, null)
                // The result listener is registered on the same child fragment manager the sheet
                // was shown on, under the key revenueRecogntionBottomSheet, with fragment as the
                // lifecycle owner so it is tied to that fragment's lifecycle.
                f.childFragmentManager.setFragmentResultListener(
                    "revenueRecogntionBottomSheet",
                    fragment,
                    FragmentMenuCallbacks(f)
                )
            }
            else -> {
                val f = fragment as ItemCreateFragment
                // The clicked view is matched against each icon in order and the first equal one
                // picks the message; with no match the message is null and no dialog appears. Most
                // branches yield a string resource id, but the capital asset icon yields an
                // already resolved string, hence the Any? type.
                val message: Any? = when (v) {
                    f.getAmountInputBinding()?.skuInfoIcon -> R.string.zb_sku_info_message
                    f.getAmountInputBinding()?.aliasNameInfoIcon -> R.string.zb_alias_name_info_message
                    f.getBinding()?.scanIcon4 -> R.string.zb_upc_info_message
                    f.getBinding()?.scanIcon3 -> R.string.zb_mpn_info_message
                    f.getBinding()?.scanIcon1 -> R.string.zb_ean_info_message
                    f.getBinding()?.scanIcon2 -> R.string.zb_isbn_info_message
                    f.getItemFormBinding()?.logoImage -> R.string.zb_mrp_info_message
                    f.getItemFormBinding()?.taxBlock?.taxCodeInfo -> R.string.zb_tax_code_info_message
                    f.getFilterFormBinding()?.clearIcon -> R.string.zb_opening_stock_info_message
                    f.getFilterFormBinding()?.valueClearIcon -> R.string.zb_opening_stock_value_info_message
                    f.getFilterFormBinding()?.chevronIcon -> R.string.zb_reorder_level_info_message
                    f.getFilterFormBinding()?.leadingIcon -> R.string.zb_grni_account_info_message
                    f.getAmountInputBinding()?.returnableInfoIcon -> R.string.zb_returnable_item_info_message
                    f.getItemFormBinding()?.arrowImage -> {
                        // For example, a presenter whose version is Version.kenya gets the VAT
                        // wording here; every other version gets the sales tax wording.
                        if (f.getPresenter().getVersion() == Version.kenya) R.string.zb_item_sales_vat_rule_info
                        else R.string.zb_item_sales_tax_rule_info
                    }

                    f.getDialogHelper()?.taxRuleInfoIcon ->{
                        if (f.getPresenter().getVersion() == Version.kenya) R.string.zb_item_purchase_vat_rule_info
                    else R.string.zb_item_purchase_tax_rule_info}
                    f.getAmountInputBinding()?.capitalAssetInfoIcon -> f.getString(R.string.zb_capital_asset_info)
                    f.getDialogHelper()?.receivableInfoIcon -> R.string.zb_receivable_item_info_message
                    f.getItemFormBinding()?.helpImage -> R.string.zb_sin_goods_tax_on_mrp_info
                    else -> null
                }
                message?.let { msg ->
                    DialogUtils.showInfoDialog(f.mActivity, msg)
                }
            }
        }
    }
}
