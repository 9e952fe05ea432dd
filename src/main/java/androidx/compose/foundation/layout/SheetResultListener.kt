/*
 * Delivers a fragment result to one of four screens picked by caseIndex: country-code pickers on
 * the contact person and invite user screens, the card bottom sheet, or the subscription editor's
 * activity. Each branch casts target to its own fragment type, so a caseIndex that does not match
 * target fails on the first result. requestKey is not read, so every result is handled the same
 * way for a given caseIndex.
 */
package androidx.compose.foundation.layout

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import cards.CardBottomSheetFragment
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import modules.subscription.create.EditSubscriptionFragment

/**
 * A fragment result listener shared by several screens; caseIndex fixes the target's type.
 */
class SheetResultListener(val target: Any, val caseIndex: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (caseIndex) {
            1 -> {
                val contactPersonFragment = target as ContactPersonFragment
                // The mobile and phone layouts both get the same bundle, and a null binding skips
                // both calls.
                contactPersonFragment.binding?.mobileNumberLayout?.onCountryCodeSelected(result)
                contactPersonFragment.binding?.phoneNumberLayout?.onCountryCodeSelected(result)
            }

            2 -> {
                val binding = (target as InviteUserFragment).binding
                if (binding != null) {
                    val mobileNumberLayout = target.getMobileNumberLayout()
                    if (mobileNumberLayout != null) {
                        mobileNumberLayout.onCountryCodeSelected(result)
                    }
                }
            }

            3 -> {
                target as CardBottomSheetFragment
                // refresh_and_show_details is checked first, so a bundle with both flags set is
                // forwarded as is and not replaced by an empty one. A missing key reads as false,
                // and the sheet is then dismissed.
                if (result.getBoolean("refresh_and_show_details")) {
                    target.parentFragmentManager
                        .setFragmentResult("is_charge_using_new_card_fragment_dismissed", result)
                } else if (result.getBoolean("close_charge_customer")) {
                    target.parentFragmentManager
                        .setFragmentResult(
                            "is_charge_using_new_card_fragment_dismissed",
                            bundleOf()
                        )
                } else {
                    target.dismiss()
                }
            }

            else -> {
                val editSubscriptionFragment = target as EditSubscriptionFragment
                // The activity is finished immediately after
                // setting it.
                editSubscriptionFragment.mActivity.setResult(Activity.RESULT_OK)
                editSubscriptionFragment.mActivity.finish()
            }
        }
    }
}
