/*
 * Handles a navigation click: caseId 0 opens the contact form's popup menu on the clicked view,
 * and any other value asks for exit confirmation on the associate credits screen.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.DialogActionClickListener
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsFragment

class NavigationClickListener(val owner: BaseFragment, val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseId) {
            0 -> (owner as CreateContactFragment).showPopupMenu(v!!)
            else -> {
                val associateCreditsFragment = owner as AssociateCreditsFragment
                // The dialog's listener receives the credits fragment with action 1.
                associateCreditsFragment.mActivity.showExitConfirmationDialog(DialogActionClickListener(associateCreditsFragment, 1))
            }
        }
    }
}
