/*
 * Handles a view click in one of three ways chosen by action. 0 runs the push_to_irp action on an
 * OtherDetailsFragment through BaseFragment.performAction, 1 checks the two inputs of an
 * EwayBillRegisterFragment and passes each to encryptField, and any other value finishes the
 * activity of a SubscriptionDetailsFragment. The fragment is cast on each click, so the caller
 * must pair each action with the matching fragment type, or a ClassCastException follows.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.text.TextUtils
import com.zoho.invoice.base.BaseFragment
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.ui.EwayBillRegisterFragment
import modules.subscription.details.SubscriptionDetailsFragment

// Click handler shared by several screens; action selects the behaviour.
class LoginFormClickListener(private val action: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> BaseFragment.performAction(fragment as OtherDetailsFragment) {
                (fragment as OtherDetailsFragment).viewModel.handleAction("push_to_irp", "")
            }
            // Both fields are required; the first empty one gets the error
            1 -> {
                val fragment = fragment as EwayBillRegisterFragment
                // Both texts are checked before either is encrypted, so encryptField runs for
                // neither unless both are non-empty; with a null binding, both checks see empty
                // text.
                if (!TextUtils.isEmpty(fragment.binding?.subjectInput?.text?.toString()) && !TextUtils.isEmpty(fragment.binding?.descriptionInput?.text?.toString())) {
                    // The subject input goes out under the key user_name and the description input
                    // under password.
                    fragment.encryptField(fragment.binding?.subjectInput?.text.toString(), "user_name")
                    fragment.encryptField(fragment.binding?.descriptionInput?.text.toString(), "password")
                } else if (TextUtils.isEmpty(fragment.binding?.subjectInput?.text?.toString())) {
                    fragment.binding?.subjectInput?.requestFocus()
                    fragment.binding?.subjectInput?.error = "This field is mandatory"
                } else {
                    fragment.binding?.descriptionInput?.requestFocus()
                    fragment.binding?.descriptionInput?.error = "This field is mandatory"
                }
            }
            else -> (fragment as SubscriptionDetailsFragment).mActivity.finish()
        }
    }
}
