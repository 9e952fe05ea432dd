/*
 * Opens one of two pickers, chosen by kind. Kind 0 builds the indirect TDS bottom sheet on a
 * BaseTransactionsFragment: it sets up the handler, dialog, layout, list and close button, shows
 * the sheet, then asks the presenter for the TDS list. Any other kind opens the common spinner
 * sheet for a RevenueRecognitionFragment. The sheet lists the allocation methods and marks the
 * presenter's current one as selected. The owner must be the fragment type its kind implies, or
 * the cast fails on click.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address2.RevenueRecognitionFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.common.list.DividerItemDecoration
import com.zoho.invoice.modules.transactions.common.create.handlers.IndirectTdsHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsSheetCloseListener
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import dialog.BundleKeys

/**
 * Click listener shared by two fragments.
 *
 * kind codes:
 *   0 → BaseTransactionsFragment: opens the indirect TDS bottom sheet
 *   otherwise → RevenueRecognitionFragment: opens the allocation method picker
 */
class IndirectTdsOrAllocationClickListener(val kind: Int, val owner: Fragment?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = owner as BaseTransactionsFragment
                // Each click makes a new handler and replaces the fragment's earlier one, so the
                // fragment holds only the latest sheet's dialog and views.
                fragment.taxHandler = IndirectTdsHandler(fragment.mActivity, fragment)
                val indirectTaxType = fragment.presenter.getIndirectTDSTitleLabel()
                fragment.taxHandler?.indirectTDSTitleLabel = indirectTaxType
                val bottomSheetThemeRes = fragment.mActivity.getBottomSheetThemeRes()
                fragment.taxHandler?.bottomSheetDialog = BottomSheetDialog(fragment.mActivity, bottomSheetThemeRes)
                // The !! depends on the dialog that was assigned on the line above.
                fragment.taxHandler?.bottomSheetDialog?.setOnShowListener(BottomSheetShowListener(fragment.taxHandler?.bottomSheetDialog!!, fragment.mActivity))
                fragment.taxHandler?.rootView = LayoutInflater.from(fragment.mActivity).inflate(R.layout.indirect_tds_bottom_sheet_layout, null)
                fragment.taxHandler?.rootView?.let { if (fragment.taxHandler?.bottomSheetDialog != null) fragment.taxHandler?.bottomSheetDialog?.setContentView(it)  }
                fragment.taxHandler?.rootView?.findViewById<RecyclerView>(R.id.indirect_tds_list)?.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(DividerItemDecoration(context, 0, 28, false))
                }
                // The close button gets a TdsSheetCloseListener with code 0, bound to this same
                // handler.
                fragment.taxHandler?.rootView?.findViewById<ImageView>(R.id.close)?.setOnClickListener(TdsSheetCloseListener(fragment.taxHandler!!, 0))
                fragment.taxHandler?.rootView?.findViewById<TextView>(R.id.title)?.text = fragment.mActivity.getString(R.string.select_a_gst_tds, indirectTaxType)
                fragment.taxHandler?.bottomSheetDialog?.show()
                // The fetch starts after the sheet is shown, so its results fill a sheet that is
                // already open.
                fragment.presenter.fetchIndirectTds(fragment.transactionTaxType, false)
            }
            else -> {
                val fragment = owner as RevenueRecognitionFragment
                val allocationMethodList = fragment.resources.getStringArray(R.array.alloaction_methods_formatted).toMutableList() as ArrayList<String>
                // When the presenter has no allocation method, this stays empty and selectedFilter
                // is sent as an empty string.
                var selectedMethod = ""
                if (StringUtils.hasText(fragment.presenter?.allocationMethod)) {
                    val method = fragment.presenter?.allocationMethod ?: ""
                    // The stored method is compared, ignoring case, as a substring of each
                    // formatted entry. The first entry that contains it is taken.
                    val result = allocationMethodList.find {
                        it.contains(method, true)
                    }
                    selectedMethod = allocationMethodList[allocationMethodList.indexOf(result)]
                }
                // The title, the entity tag "allocationMethod", the selected entry and the option
                // list all go to the spinner sheet as its arguments.
                val bundle = bundleOf()
                bundle.putString(
                    "title",
                    fragment.getString(R.string.zb_allocation_methods)
                )
                bundle.putString(
                    "entity",
                    "allocationMethod"
                )
                bundle.putString(
                    "selectedFilter",
                    selectedMethod
                )
                bundle.putStringArrayList(
                    BundleKeys.FILTER_ARRAY_LIST,
                    allocationMethodList
                )

                // A new spinner sheet opens on the parent fragment manager under a fixed tag.
                CommonSpinnerBottomSheetHandler(null).apply {
                    arguments = bundle
                }.show(fragment.parentFragmentManager, "common_spinner_bottomsheet")
            }
        }
    }
}
