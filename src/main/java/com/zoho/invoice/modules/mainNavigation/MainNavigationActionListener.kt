/*
 * Click listener that picks its action from actionId and casts the untyped target to match. A
 * mismatched target throws ClassCastException at click time.
 */
package com.zoho.invoice.modules.mainNavigation

import android.view.View
import app.common2.CreatePaymentLinkFragment
import com.zoho.invoice.modules.contact.create.contact.DialogActionClickListener
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.zsm.R

/**
 * actionId fixes the type of target: 0 is the activity, 1 is InviteUserFragment, any other
 * value is CreatePaymentLinkFragment.
 */
class MainNavigationActionListener(private val target: Any, private val actionId: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> (target as MainNavigationActivity).handleNavigationClick()
            1 -> {
                val activity = target as InviteUserFragment
                val infoText = activity.createBalloon(activity.getString(R.string.etims_additional_details_reqd_text), 1f, R.color.primary_background_color, R.color.zb_primary_text, null)
                // Throws if the click arrives with a null view.
                infoText.showAlignTop(view!!)
            }
            else -> {
                val activity = target as CreatePaymentLinkFragment
                // The keyboard is hidden before the exit-confirmation dialog opens, and the
                // dialog's listener is built from this fragment with action 3.
                activity.hideKeyboard()
                activity.mActivity.showExitConfirmationDialog(DialogActionClickListener(activity, 3))
            }
        }
    }
}
