/*
 * Click handling for two unrelated views, chosen by type. Type 0 expands or collapses a sales
 * return line item and hides the keyboard when it collapses. Any other type opens a drop-down
 * popup under the clicked view. Its address button gets a TransporterItemClickListener that holds
 * the adapter, the transporter and the popup itself.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import callbacks.TransporterItemClickListener
import callbacks.TransporterSpinnerAdapter
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.KeyboardUtils
import app.databinding.AddressPopupBinding
import app.databinding.ExpandableLineItemBinding

/**
 * Type 0 expects an ExpandableLineItemBinding target and SalesReturnItemMappingFragment data; any other type
 * expects a TransporterSpinnerAdapter and TransportersDetails.
 */
class LineItemHeaderClickListener(
    val type: Int,
    val target: Any,
    val data: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val binding: ExpandableLineItemBinding = target as ExpandableLineItemBinding
                val mappingFragment: SalesReturnItemMappingFragment = data as SalesReturnItemMappingFragment

                val expandableView: View = binding.expandableView
                // Visible means this click collapses the section, so focus is cleared and the
                // keyboard hidden first, before the focused field inside it disappears.
                if (expandableView.visibility == View.VISIBLE) {
                    val focusedChild = binding.itemsContainer.focusedChild
                    KeyboardUtils.clearFocusAndHideKeyboard(mappingFragment.mActivity, focusedChild)
                }
                // The expand or collapse animation runs on every click, whichever state the
                // section starts in.
                FabAnimationUtil.toggleExpand(expandableView, binding.icon, mappingFragment.mActivity)
            }

            else -> {
                val adapter = target as TransporterSpinnerAdapter
                val transporter = data as TransportersDetails

                val popupBinding = AddressPopupBinding.inflate(LayoutInflater.from(view?.context))


                // A focusable popup takes input focus while it is shown.
                val popupWindow = PopupWindow(
                    /* contentView = */ popupBinding.root,
                    /* width = */ WindowManager.LayoutParams.WRAP_CONTENT,
                    /* height = */ WindowManager.LayoutParams.WRAP_CONTENT,
                    /* focusable = */ true
                )



                // The popup window is handed to the listener along with the adapter and the
                // transporter.
                popupBinding.addressSelect.setOnClickListener(
                    TransporterItemClickListener(
                        owner = adapter,
                        data = transporter,
                        popupWindow = popupWindow
                    )
                )

                // Shown right below the clicked view with no offset.
                popupWindow.showAsDropDown(view, 0, 0)
            }
        }
    }
}
