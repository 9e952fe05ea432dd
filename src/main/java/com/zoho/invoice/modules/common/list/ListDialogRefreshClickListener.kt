/*
 * Dialog click handler whose type picks the target: type 0 treats target as the more-actions
 * sheet, sends refresh_list true to the parent under "_list_fragment" and dismisses it; any other
 * type casts target to BaseListActivity and calls sendMarkActiveRequest(false).
 */
package com.zoho.invoice.modules.common.list

import android.content.DialogInterface
import android.os.Bundle

import com.zoho.invoice.ui.BaseListActivity

class ListDialogRefreshClickListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when(type) {
            0 -> {
                val fragment = target as EntityMoreActionFragment
                val bundle = Bundle().apply {
                    putBoolean("refresh_list", true)
                }
                fragment.parentFragmentManager.setFragmentResult("_list_fragment", bundle)
                fragment.dismiss()
            }
            else -> {
                target as BaseListActivity
                target.sendMarkActiveRequest(false)
            }
        }
    }
}
