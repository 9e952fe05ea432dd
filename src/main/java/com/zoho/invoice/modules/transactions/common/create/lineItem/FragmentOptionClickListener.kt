/*
 * A second type-dispatched click listener, built like FragmentActionClickListener, that starts
 * other actions for the same three fragments. Type 0 starts a barcode scan for SKUs in an
 * AddLineItemFragment. Type 1 relaunches the demo login flow with the "glogin_account" action. Any
 * other type marks the "both" billing option as selected in a BusinessProfileFragment. The
 * fragment is hard-cast in each branch, so a type and fragment that don't match throw
 * ClassCastException.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity
import demo.DemoAccountFragment
import businessprofile.BusinessProfileFragment
import com.zoho.zsm.R

class FragmentOptionClickListener(private val type: Int, private val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val addLineItemFragment = fragment as AddLineItemFragment
                // The entity name is set before the scan starts, so the scan runs with "sku_scan".
                // If barcodeScanHandler is null, both calls are skipped and the click does
                // nothing.
                addLineItemFragment.barcodeScanHandler?.entityName =
                    "sku_scan"
                addLineItemFragment.barcodeScanHandler?.startBarcodeScan()
            }
            1 -> {
                val demoAccountFragment = fragment as DemoAccountFragment
                // orgId is reset before the login activity starts, as in the sign-up path.
                ZIAppDelegate.instance.orgId = ""
                val intent = Intent(demoAccountFragment.context, GSFragmentActivity::class.java)
                intent.putExtra(
                    "is_from_demo_login_flow",
                    true
                )
                intent.putExtra(
                    "demo_login_action",
                    "glogin_account"
                )
                // Assigning 0 drops any launch flags, so the activity starts with default
                // behaviour.
                intent.flags = 0
                demoAccountFragment.requireActivity().startActivity(intent)
                // Finishing the demo activity after startActivity makes the login screen replace
                // it.
                demoAccountFragment.requireActivity().finish()
            }
            else -> {
                val businessProfileFragment = fragment as BusinessProfileFragment
                // The one-time and subscription options go back to the plain background and their
                // own icons. Only "both" gets the selected background and tick, so any earlier
                // selection is cleared.
                businessProfileFragment.binding.oneTimeOption.root.background =
                    ContextCompat.getDrawable(
                        businessProfileFragment.requireContext(),
                        R.drawable.rounded_corner_bg
                    )
                businessProfileFragment.binding.oneTimeOption.icon.setBackgroundResource(R.drawable.one_time_billing)
                businessProfileFragment.binding.subscriptionOption.root.background =
                    ContextCompat.getDrawable(
                        businessProfileFragment.requireContext(),
                        R.drawable.rounded_corner_bg
                    )
                businessProfileFragment.binding.subscriptionOption.icon.setBackgroundResource(R.drawable.subscriptions_billing)
                businessProfileFragment.binding.bothOption.root.background =
                    ContextCompat.getDrawable(
                        businessProfileFragment.requireContext(),
                        R.drawable.rounded_corner_selected_bg
                    )
                businessProfileFragment.binding.bothOption.icon.setBackgroundResource(R.drawable.ic_list_selected_tick)
                // This choice sets retryCount to 3, against 2 for the subscription choice in
                // FragmentActionClickListener.
                businessProfileFragment.retryCount = 3
                // bottomLayout is hidden once a billing option is chosen.
                businessProfileFragment.binding.bottomLayout.visibility=View.GONE
            }
        }
    }
}
