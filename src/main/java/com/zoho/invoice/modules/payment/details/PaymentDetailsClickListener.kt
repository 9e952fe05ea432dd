/*
 * Routes one view click to one of four screen actions, chosen by the type given at construction.
 * fragment is cast to the class that type expects, so a mismatched pair throws ClassCastException
 * on click. Types 0 to 2 post an event, send a fragment result or dismiss a sheet, and any other
 * type starts the email choice activity through the edit fragment's launcher.
 */
package com.zoho.invoice.modules.payment.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TelneLinUpBottomSheet
import app.errors.AssociateIrnBottomSheet
import modules.subscription.create.ContactEmailChoiceActivity
import modules.subscription.create.EditSubscriptionFragment

// Click handler shared by several screens; type selects which fragment's action runs.
class PaymentDetailsClickListener(
    val type: Int,
    val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Type 0 only posts the event name with an empty payload; what happens next is up to
            // the view model.
            0 -> (fragment as PaymentSubDetailsFragment).viewModel.postEvent("available_stamps", "")
            1 -> {
                val bottomSheet = fragment as TelneLinUpBottomSheet
                // The result is set on the parent's manager before the sheet dismisses itself, so
                // a listener registered there under tax_split_bs receives an empty bundle.
                bottomSheet.parentFragmentManager.setFragmentResult("tax_split_bs", Bundle())
                bottomSheet.dismiss()
            }

            2 -> (fragment as AssociateIrnBottomSheet).dismiss()
            else -> {
                val editFragment = fragment as EditSubscriptionFragment
                val intent =
                    Intent(editFragment.mActivity, ContactEmailChoiceActivity::class.java)
                intent.putExtra(
                    "emailList",
                    editFragment.editState.emailList
                )
                intent.putExtra(
                    "selectedEmails",
                    editFragment.editState.selectedEmails
                )
                // Both email extras are read from the current edit state at click time, and the
                // reply comes back through planLauncher's callback.
                editFragment.planLauncher.launch(intent)
            }
        }
    }
}
