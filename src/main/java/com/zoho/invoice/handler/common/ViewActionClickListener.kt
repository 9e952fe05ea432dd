package com.zoho.invoice.handler.common

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * Mode 0 expects target to be an AutocompleteField, and any other mode expects an
 * ItemCreateFragment.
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
            else -> {
                val f = target as ItemCreateFragment
                // The value of a lazy binding is read here, so calling this creates the binding if
                // it does not exist yet.
                f.lazyTaxCategoryBinding.value?.rootLayout?.visibility = View.GONE
            }
        }
    }
}
