package com.zoho.invoice.handler.common

import android.view.View

/**
 * Mode 0 expects target to be an AutocompleteField; other modes do nothing.
 */
class ViewActionClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val t = target as AutocompleteField
                // Nothing happens when the field has no listener.
                t.listener?.onReset()
            }
        }
    }
}
