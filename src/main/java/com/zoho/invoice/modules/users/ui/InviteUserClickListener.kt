package com.zoho.invoice.modules.users.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.base.fragments.TaxSettingsFragment
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.zsm.R

/**
 * Click listener whose action is chosen by [type]:
 *
 *   type 0 – InviteUserFragment:
 *            shows a tooltip balloon describing the invitation status of mPresenter.user.
 *
 *   type 1 – TaxSettingsFragment:
 *            view -> showInfoTooltip(view)
 *
 *   other  – EWayBillSpinnerFragment:
 *            view -> dismiss()
 */
class InviteUserClickListener(
    private val type: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The cast requires type 0 to be paired with an InviteUserFragment, and the other
                // types likewise.
                val inviteFragment = fragment as InviteUserFragment
                val user = inviteFragment.mPresenter.user
                // Only the exact status "invited" gets the sent message. Any other status, or a
                // null user, gets the associated-account message.
                val message = if (user?.getInvitationStatus() == "invited")
                    inviteFragment.getString(R.string.zf_mobile_invitation_sent, user?.getName())
                else
                    inviteFragment.getString(R.string.zf_mobile_associated_with_zoho_account, user?.getName())
                // The balloon is 0.75 of the width and is dismissed automatically after 3000 ms.
                val balloon = inviteFragment.createBalloon(
                    message, 0.75f,
                    R.color.zb_user_tooltip_bg, R.color.white, 3000L
                )
                balloon.showAlignBottom(view)
            }
            1 -> (fragment as TaxSettingsFragment).showInfoTooltip(view)
            // The e-way bill picker (app.ewaybill.spinner.EWayBillSpinnerFragment) is dismissed as the bottom sheet it is.
            else -> (fragment as BaseBottomSheetFragment).dismiss()
        }
    }
}
