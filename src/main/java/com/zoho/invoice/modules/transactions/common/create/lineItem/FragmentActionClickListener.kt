/*
 * A click listener whose action depends on an integer type, with the fragment cast to match that
 * type. Type 0 passes the clicked view to an AddLineItemFragment. Type 1 restarts the demo login
 * flow from a DemoAccountFragment with the "signup_account" action. Any other type marks the
 * subscription billing option as selected in a BusinessProfileFragment. Each branch uses a hard
 * cast, so a fragment of the wrong kind for the type throws ClassCastException when clicked.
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

class FragmentActionClickListener(private val type: Int, private val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val addLineItemFragment = fragment as AddLineItemFragment
                addLineItemFragment.onLineItemViewClicked(v)
            }
            1 -> {
                val demoAccountFragment = fragment as DemoAccountFragment
                // The app delegate's orgId is reset before the login activity starts.
                ZIAppDelegate.instance.orgId = ""
                val intent = Intent(demoAccountFragment.context, GSFragmentActivity::class.java)
                intent.putExtra(
                    "is_from_demo_login_flow",
                    true
                )
                intent.putExtra("demo_login_action", "signup_account")
                // Assigning 0 replaces any flags the intent already had, so the activity launches
                // with none.
                intent.flags = 0
                demoAccountFragment.requireActivity().startActivity(intent)
                // The current activity is finished after the new one starts, so the login screen
                // takes the place of the demo screen instead of sitting on top of it.
                demoAccountFragment.requireActivity().finish()
            }
            else -> {
                val businessProfileFragment = fragment as BusinessProfileFragment
                // Only the subscription option gets the selected background and tick icon.
                // One-time and both get the plain background and their own icons again, which
                // clears whichever option was selected before.
                businessProfileFragment.binding.oneTimeOption.root.background =
                    ContextCompat.getDrawable(
                        businessProfileFragment.requireContext(),
                        R.drawable.rounded_corner_bg
                    )
                businessProfileFragment.binding.oneTimeOption.icon.setBackgroundResource(R.drawable.one_time_billing)
                businessProfileFragment.binding.subscriptionOption.icon.setBackgroundResource(R.drawable.ic_list_selected_tick)
                businessProfileFragment.binding.subscriptionOption.root.background =
                    ContextCompat.getDrawable(
                        businessProfileFragment.requireContext(),
                        R.drawable.rounded_corner_selected_bg
                    )
                businessProfileFragment.binding.bothOption.icon.setBackgroundResource(R.drawable.both_billing)
                businessProfileFragment.binding.bothOption.root.background =
                    ContextCompat.getDrawable(
                        businessProfileFragment.requireContext(),
                        R.drawable.rounded_corner_bg
                    )
                // This choice sets retryCount to 2. The matching branch in
                // FragmentOptionClickListener sets it to 3.
                businessProfileFragment.retryCount = 2
                // bottomLayout is hidden as soon as an option is picked.
                businessProfileFragment.binding.bottomLayout.visibility=View.GONE
            }
        }
    }
}
