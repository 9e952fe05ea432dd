package com.zoho.invoice.modules.common.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import modules.subscription.details.overview.SubscriptionOverviewFragment

/**
 * Sends one click to one of three actions chosen by actionType: 0 reports a row tap to the
 * holder's adapter, 1 dismisses a dialog, and any other value acts on a subscription overview
 * screen. target must be the type its branch casts to, or the cast throws ClassCastException.
 */
class ListItemActionClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // The position is read when the click happens, so it reflects where the row sits
                // now rather than where it was first bound.
                val viewHolder = target as ListItemViewHolder
                viewHolder.listAdapter?.onListItemClicked(
                    view.tag,
                    true,
                    viewHolder.bindingAdapterPosition
                )
            }

            1 -> {
                (target as AlertDialog).dismiss()
            }

            else -> {
                val fragment = target as SubscriptionOverviewFragment

                val shouldCopyRenewalLink =
                    PreferenceUtil.shouldCopyRenewalLink(fragment.getMActivity())
                // The link is copied only when the preference is on, the status is exactly "live"
                // and a renewal hosted page exists; if any of these fails, the screen closes and a
                // request is sent instead.
                if (shouldCopyRenewalLink &&
                    fragment.mPstr.subscriptionDetails.status == "live" &&
                    fragment.mPstr.subscriptionDetails.renewalHostedPage != null
                ) {
                    // Because of the return below, this path never closes the screen, even when
                    // url is null and nothing is copied.
                    fragment.mPstr.subscriptionDetails.renewalHostedPage?.run {
                        url?.let {
                            val context = fragment.requireContext()
                            val clipboard =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(null, it)
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(
                                context,
                                R.string.zsm_common_link_copied_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    return
                }

                fragment.mPstr.run {
                    getMView()?.closeScreen()
                    // The !! operator throws NullPointerException if subscription_id is null.
                    getMAPIRequestController().sendRequest(
                        109, subscriptionDetails.subscription_id!!,
                        "&formatneeded=true"
                    )
                }
            }
        }
    }
}
