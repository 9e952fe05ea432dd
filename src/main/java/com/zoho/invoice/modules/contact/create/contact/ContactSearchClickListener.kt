/*
 * Dispatches clicks by an action code fixed at construction, and casts owner to the fragment that
 * each code expects. Code 0 validates the contact form's GSTIN through GstinValidator and reports
 * back through ContactCallbackListener. Code 1 clears a unit-conversions search and refilters the
 * list, 2 forwards to a timer's add-task handler, and 3 starts an ISBN scan on an item form. Any
 * other code asks the user to confirm leaving LandeLinDetailsFragment.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.handler.common.GstinValidator
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.UnitConversionsFragment
import com.zoho.invoice.ui.TimerFragment
import com.zoho.invoice.util.KeyboardUtils
import app.vendor.bank.LandeLinDetailsFragment
import app.vendor.bank.CloseActivityListener

class ContactSearchClickListener(
    private val actionType : Int,
    private val owner: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType){

            0 -> {
                val createFragment = owner as ContactCreateFragment
                createFragment.hideKeyboard()
                // The input is trimmed so surrounding spaces are not validated; when the binding
                // or input is missing, null is passed on to validateGstin.
                val gstin = createFragment.getGstinBinding()?.gstinInput?.text?.toString()?.trim()
                val mGSTINValidator = GstinValidator(createFragment.mActivity, true)
                // The listener is set before validateGstin runs so the result has a receiver.
                mGSTINValidator.listener = ContactCallbackListener(createFragment)
                mGSTINValidator.validateGstin(gstin)
            }

            1 -> {
                val unitConversionsFragment = owner as UnitConversionsFragment
                KeyboardUtils.clearFocusAndHideKeyboard(unitConversionsFragment.mActivity, unitConversionsFragment.binding?.searchLayout?.searchText)
                // The text is emptied before filterUnitConversions, so the filter runs with no
                // search term.
                unitConversionsFragment.binding?.searchLayout?.searchText?.setText("")
                unitConversionsFragment.filterUnitConversions()
            }

            2 -> {
                val timerFragment = owner as TimerFragment
                timerFragment.onAddTaskClicked(view)
            }

            3 -> {
                val mItemCreateFragment = owner as ItemCreateFragment
                mItemCreateFragment.launchScanner("isbn_scan")
            }

            else -> {
                val landeLinDetailsFragment = owner as LandeLinDetailsFragment
                landeLinDetailsFragment.mActivity.showExitConfirmationDialog(CloseActivityListener(landeLinDetailsFragment))
            }
        }
    }
}
