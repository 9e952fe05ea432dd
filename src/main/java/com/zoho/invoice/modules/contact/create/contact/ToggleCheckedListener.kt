/*
 * Checked-change listener whose mode picks the screen. Mode 0 shows the contact address
 * custom-field left layout while checked, and any other mode updates the purchase row on the
 * item-creation dialog.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class ToggleCheckedListener(private val target: BaseFragment, private val mode: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                (target as CreateContactFragment).addressBinding?.customFieldBinding?.leftLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            else -> {
                with(target as ItemCreateFragment){
                    // When dialogHelper is null, nothing changes.
                    dialogHelper?.apply {
                        // Shown only for an existing item whose receivable state differs from the checkbox
                        purchaseRow.visibility = if (presenter.hasItem && (presenter.itemDetails?.is_receivable() == true) != (dialogHelper?.receivableCheckBox?.isChecked == true)) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
