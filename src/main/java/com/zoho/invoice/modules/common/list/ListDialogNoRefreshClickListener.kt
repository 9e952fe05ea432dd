package com.zoho.invoice.modules.common.list

import android.content.DialogInterface
import android.os.Bundle

import androidx.compose.runtime.saveable.DialogClickAction

/**
 * Type 0 closes the more-actions sheet without asking the list to refresh; any other type forwards
 * the click to target as DialogClickAction.
 */
class ListDialogNoRefreshClickListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                val fragment = target as EntityMoreActionFragment
                val bundle = Bundle().apply {
                    putBoolean("refresh_list", false)
                }
                fragment.parentFragmentManager.setFragmentResult("_list_fragment", bundle)
                fragment.dismiss()
            }
            else -> {
                // The cast throws ClassCastException if target is not a DialogClickAction.
                target as DialogClickAction
                target.invoke(di, i)
            }
        }
    }
}
