/*
 * Routes one click to one of five actions chosen by actionType, each casting target to the type it
 * needs. 0 dismisses an AlertDialog, 1 returns tax breakdowns from TaxOverrideFragment, 2 opens
 * the packaging-unit picker for ItemCreateFragment, 3 finishes CardPaymentFragment's activity, and
 * any other value calls dismissWithResult on a ShareInvoiceFragment. The caller must pair target
 * with actionType, since a mismatched target throws ClassCastException on click.
 */
package com.zoho.invoice.handler.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.common2.ShareInvoiceFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view.TaxOverrideFragment
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys
import cardpayment.CardPaymentFragment

class DialogActionClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 ->{
                (target as AlertDialog).dismiss()
            }
            1->{
                (target as TaxOverrideFragment).run {
                    // Copies the map's values into an ArrayList, so the bundle carries a list
                    // rather than a view of the state map.
                    val taxBreakdowns = ArrayList(viewModel.state.value.taxBreakdown.values)
                    // The result is posted under the key taxOverrideFragment before dismiss.
                    mActivity.supportFragmentManager.setFragmentResult(
                        "taxOverrideFragment",
                        bundleOf("taxBreakdown" to taxBreakdowns)
                    )
                    dismiss()
                }
            }

            2 -> {
                (target as ItemCreateFragment).run {
                    val packageUnitCodes = presenter.getPackageUnitCodes()
                    val packageUnitCodeList = ArrayList<String>()
                    // Each entry reads code - code_name; for example, code BOX with name Box gives
                    // BOX - Box. A null code list leaves the picker empty.
                    packageUnitCodes?.forEach { packageUnitCodeList.add("${it.code} - ${it.code_name}") }
                    // The current selection is built in the same format so that it can equal a
                    // list entry. It stays null when the item has no package unit code.
                    val itemDetailsData = if (presenter.itemDetails != null && presenter.itemDetails?.package_unit_code != null && StringUtils.isNotEmpty(presenter.itemDetails?.package_unit_code)) {
                        val packageUnitCode = presenter.itemDetails?.package_unit_code
                        val packageUnitCodeName = packageUnitCodes?.firstOrNull { it.code == presenter.itemDetails?.package_unit_code }?.code_name
                        "$packageUnitCode - $packageUnitCodeName"
                    } else null
                    val spinnerParams = Bundle()
                    spinnerParams.putString("title", getString(R.string.packaging_unit))
                    spinnerParams.putStringArrayList(BundleKeys.SINGLE_SELECT_LIST, packageUnitCodeList)
                    spinnerParams.putString("selectedFilter", itemDetailsData)
                    spinnerParams.putString("entity", "package_unit_codes")
                    val pv = CommonSpinnerBottomSheetHandler(null)
                    pv.arguments = spinnerParams
                    pv.show(
                        parentFragmentManager,
                        "common_spinner_bottomsheet"
                    )
                }
            }

            3 -> {
                (target as CardPaymentFragment).run {
                    // Closes the whole activity that hosts the payment fragment, not just the
                    // fragment.
                    mActivity.finish()
                }
            }
            else -> {
                (target as ShareInvoiceFragment).run {
                    dismissWithResult()
                }
            }
        }
    }
}
