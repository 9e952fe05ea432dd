/*
 * On click, shows the message given at construction in a dialog over the contact form's activity.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import com.zoho.invoice.util.DialogUtils

class HelpInfoClickListener(
    private val fragment: ContactCreateFragment,
    private val message: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showMessageDialog(fragment.mActivity, message)
    }
}
