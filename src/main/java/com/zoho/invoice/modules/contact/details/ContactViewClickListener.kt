/*
 * Dispatches a click by type. Type 0 asks a ContactOtherDetailsFragment to call the contact person
 * shown in the clicked view. Any other value shows the subscription resume help message from a
 * PauseConfigurationBottomSheet.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.ixvilix.PauseConfigurationBottomSheet

class ContactViewClickListener(private val type: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val fragment = fragment as ContactOtherDetailsFragment
                // The clicked view must be a non-null TextView.
                fragment.callContactPerson(v as TextView)
            }

            else -> {
                val fragment = fragment as PauseConfigurationBottomSheet
                DialogUtils.showMessageDialog(fragment.mActivity, fragment.getString(R.string.zsm_subscription_resume_help_text))
            }
        }
    }
}
