/*
 * Runs the fragment's contactAction with the triple's first value, then hides the FAB container.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import com.zoho.invoice.util.FabAnimationUtil

class ContactFabClickListener(
    val fragment: ContactDetailsFragment,
    val fabDetails: Triple<String, String, Int>
) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment) {
        contactAction(fabDetails.first)
        FabAnimationUtil.hideFab(mActivity, binding?.fabContainer, true)
    }
}
