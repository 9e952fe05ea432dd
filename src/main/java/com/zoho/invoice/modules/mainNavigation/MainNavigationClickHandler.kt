/*
 * Click listener that picks its action from actionId and casts the untyped target to match. 0 runs
 * the activity's navigation click, 1 opens or closes the invite screen's dropdown, and any other
 * value refreshes the tax list.
 */
package com.zoho.invoice.modules.mainNavigation

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.fragments.TaxSettingsFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.zsm.R

class MainNavigationClickHandler(private val target: Any, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // A target of the wrong type throws ClassCastException here.
            0 -> (target as MainNavigationActivity).handleNavigationClick()
            1 -> {
                val activity = (target as InviteUserFragment)
                // Toggles the dropdown content and swaps the arrow icon accordingly
                if (activity.binding?.dropdown?.content?.isVisible == true) {
                    activity.binding?.dropdown?.content?.visibility = View.GONE
                    activity.binding?.dropdown?.arrowIcon?.setImageDrawable(ContextCompat.getDrawable(activity.mActivity, R.drawable.ic_arrow_drop_down_single_line))
                } else {
                    activity.binding?.dropdown?.content?.visibility = View.VISIBLE
                    activity.binding?.dropdown?.arrowIcon?.setImageDrawable(ContextCompat.getDrawable(activity.mActivity, R.drawable.rotate_down_arrow_single_line))
                }
            }
            else -> (target as TaxSettingsFragment).refreshTaxList()
        }
    }
}
