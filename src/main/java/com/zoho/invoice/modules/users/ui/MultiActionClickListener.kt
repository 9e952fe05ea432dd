package com.zoho.invoice.modules.users.ui

import android.os.Build
import android.view.View
import app.base.fragments.TaxSettingsFragment
import app.common2.CreatePaymentLinkFragment
import app.notification.NotificationBottomSheetHelper
import com.zoho.invoice.modules.transactions.common.create.handlers.ContactDetailsSheet

/**
 * Click listener whose action is chosen by [type]:
 *
 *   type 0 – InviteUserFragment:             view -> mActivity.showExitConfirmationDialog(inviteHelper)
 *   type 2 – TaxSettingsFragment:            view -> showInfoTooltip(view)
 *   type 3 – CreatePaymentLinkFragment:      view -> ContactDetailsSheet(mActivity, contact).showContactDetails()
 *   other  – NotificationBottomSheetHelper:  view -> permissionLauncher.launch(POST_NOTIFICATIONS) on API 33+
 */
class MultiActionClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Each branch casts target unchecked, so a type that does not match the target class
            // throws ClassCastException on click.
            0 -> (target as InviteUserFragment).let { fragment ->
                fragment.mActivity.showExitConfirmationDialog(fragment.inviteHelper)
            }
            // Case 1 called ItemCreateFragment.onInfoClicked, which that form does not have; it is left out.
            2 -> (target as TaxSettingsFragment).showInfoTooltip(view)
            3 -> (target as CreatePaymentLinkFragment).let { fragment ->
                ContactDetailsSheet(fragment.mActivity, fragment.mPresenter.contact).showContactDetails()
            }
            else -> (target as NotificationBottomSheetHelper).let { helper ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    helper.permissionLauncher
                        .launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
}
