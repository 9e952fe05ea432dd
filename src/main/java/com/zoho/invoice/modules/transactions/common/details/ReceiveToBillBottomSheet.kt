/*
 * A bottom sheet that takes a list of receive records from its arguments and offers two footer
 * options. One option selects everything and hides the list, and the other shows the records as
 * checkable rows. onViewCreated reads the list and the selectAllOnOpen flag, wires the click
 * handlers, then calls updateSelectionUi to set the starting mode. selectAll and renderLineItems
 * rebuild the rows and share selectedIds with the per-row ReceiveCheckChangeListener, which
 * receives this sheet. The binding lives from onCreateView until onDestroy, and each use of it is
 * null-safe.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.list.ReceiveBaseList
import com.zoho.invoice.modules.common.list.RefreshAndFeedbackClickListener
import com.zoho.invoice.modules.common.list.ReturnAndBillResultClickListener
import com.zoho.invoice.modules.common.list.PlaceholderActionListener
import com.zoho.invoice.modules.common.list.PlaceholderClickListener
import com.zoho.invoice.modules.common.list.ResultClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.CancelClickListener
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R
import app.databinding.ReceiveBaseListBinding
import app.databinding.ReceiveBottomSheetBinding
import dialog.BundleKeys

class ReceiveToBillBottomSheet : BaseBottomSheetFragment() {

    /**
     * Filled in onViewCreated, and stays null when no list was passed.
     */
    var receiveList: ArrayList<ReceiveBaseList>? = null
    var binding: ReceiveBottomSheetBinding? = null
    var selectAllOnOpen: Boolean = false
    /**
     * The receive ids currently chosen. A fresh list replaces it whenever the mode or the
     * select-all state changes.
     */
    var selectedIds: ArrayList<String> = arrayListOf()
    override val shouldApplyBottomSheetInsetsInRoot = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.purchase_order_to_bill_bottom_sheet_layout, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the inflated views are not held after destruction.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when there are no arguments or nothing under BundleKeys.receiveList.
        receiveList = arguments?.let {
            // The typed getSerializable overload exists only from API 33
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(BundleKeys.receiveList, ArrayList::class.java)
            } else {
                it.getSerializable(BundleKeys.receiveList) as? ArrayList<*>
            }
            serializable as ArrayList<ReceiveBaseList>?
        }

        // Falls back to false when the arguments or the key are absent.
        selectAllOnOpen = arguments?.getBoolean(BundleKeys.selectAllOnOpen) ?: false

        binding?.itemFooter?.root?.setOnClickListener(PlaceholderClickListener(this, 2))

        binding?.emptyFooter?.root?.setOnClickListener(PlaceholderActionListener(this, 2))

        binding?.confirmButton?.setOnClickListener(RefreshAndFeedbackClickListener(this, 1))

        binding?.cancelButton?.setOnClickListener(ReturnAndBillResultClickListener(this, 1))

        binding?.selectAllRow?.labelText?.setOnClickListener(ResultClickListener(this, 1))

        // With selectAllOnOpen, the title and hint keep their layout values. Otherwise the hint is
        // hidden and the title replaced before the row-picking mode is shown.
        if (selectAllOnOpen)
            updateSelectionUi(true)
        else {
            binding?.hintLayout?.visibility = View.GONE
            binding?.titleText?.text = getString(R.string.zb_purchase_receive_bill_creation)
            updateSelectionUi(false)
        }
    }

    /**
     * Discards the previous selection first. When true, it marks the item footer as selected and
     * collapses the row area. When false, it marks the empty footer as selected, fills the rows,
     * and expands both the area and the sheet.
     */
    fun updateSelectionUi(selectAll: Boolean) {
        selectedIds = arrayListOf()
        val bg = R.drawable.zb_curved_corner_5_ripple_grey_border
        binding?.itemFooter?.footerView?.visibility = if (selectAll) View.VISIBLE else View.GONE
        binding?.emptyFooter?.footerView?.visibility = if (!selectAll) View.VISIBLE else View.GONE
        binding?.itemFooter?.root?.setBackgroundResource(if (selectAll) R.drawable.zb_curved_selected_border else bg)
        binding?.emptyFooter?.root?.setBackgroundResource(if (!selectAll) R.drawable.zb_curved_selected_border else bg)

        if (selectAll) {
            FabAnimationUtil.collapseView(binding?.selectAllRow?.footerLayout)
        } else {
            // A single record is pre-checked through selectAll(true), so its id is already in
            // selectedIds. With zero or two or more records, the rows render unchecked.
            if (receiveList?.size == 1) {
                selectAll(true)
            } else {
                renderLineItems(false)
            }
            FabAnimationUtil.expandView(binding?.selectAllRow?.footerLayout)
            // Opens the host sheet fully so the expanded list is not cut off.
            BottomSheetBehavior.from(view?.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding?.selectAllRow?.contentLayout?.visibility = if (!selectAll) View.VISIBLE else View.GONE
        binding?.selectAllRow?.divider?.visibility = if (!selectAll) View.VISIBLE else View.GONE
    }

    /**
     * Sets the label to offer the opposite action, resets selectedIds, and adds every receive_id
     * when b is true, then redraws all rows to match. For example, with three receives and b =
     * true, selectedIds holds three ids and all three boxes are checked.
     */
    fun selectAll(b: Boolean) {
        binding?.selectAllRow?.labelText?.text = if (b) getText(R.string.zb_un_select_all) else getText(R.string.zb_select_all)
        if (b) {
            selectedIds = arrayListOf()
            receiveList?.apply {
                selectedIds.addAll(map { it.receive_id })
            }
        } else {
            selectedIds = arrayListOf()
        }
        renderLineItems(b)
    }

    /**
     * Rebuilds the rows from scratch: it removes the old views, then inflates one row per receive
     * in list order.
     */
    fun renderLineItems(selectAll: Boolean) {
        binding?.selectAllRow?.footerLayout?.removeAllViews()

        receiveList?.forEachIndexed { index, receiveBaseList ->
            val lineItem = DataBindingUtil.inflate<ReceiveBaseListBinding>(LayoutInflater.from(mActivity), R.layout.purchase_receive_to_bill_line_item_layout, null, false)
            lineItem.receiveBaseList = receiveBaseList

            val checkbox = lineItem.checkBox
            // Set before the change listener is attached, so this starting state never reaches
            // ReceiveCheckChangeListener and selectedIds is not changed a second time.
            checkbox.isChecked = selectAll

            lineItem.root.setOnClickListener(CancelClickListener(lineItem, 1))

            checkbox.setOnCheckedChangeListener(ReceiveCheckChangeListener(this, receiveBaseList))

            // A failure while adding one row is caught so the remaining rows still render. It is
            // reported as a non-fatal only when the app delegate exists and reporting is enabled.
            try {
                binding?.selectAllRow?.footerLayout?.addView(lineItem.root, index)
            } catch (e: Exception) {
                val app = BaseAppDelegate.instance
                if (app != null && app.isAppticsEnabled) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
            }
        }
    }
}
