/*
 * Routes a click by type: 0 dismisses an AlertDialog target, 1 runs the contact details fragment's
 * dialog action, and any other value calls the tax settings handler; a mismatched target throws
 * ClassCastException.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import app.base.fragments.TaxSettingsFragment

class ContactDialogClickListener(val target: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as AlertDialog).dismiss()
            1 -> (target as ContactDetailsFragment).onDialogActionClick()
            else -> TaxSettingsFragment.onActionClick(target as TaxSettingsFragment)
        }
    }
}
