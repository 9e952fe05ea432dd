/*
 * Handles clicks for two screens, chosen by an action code. Code 0 shows the attachment format
 * preference help message on the contact form. Any other code sets the statement presenter's
 * requested action to preview and runs it through the statement fragment's file action handler. An
 * AttachmentHelper is created for that handler on first use.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import statement.ContactStatementFragment
import attachments.AttachmentHelper

/*
 * [PreviewClickListener] | Click listener shared by several screens; [actionType] selects the action run on [owner].
 * */
class PreviewClickListener(
    private val actionType : Int,
    private val owner: Fragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType) {

            // Each branch casts owner to the expected type; any actionType other than 0
            // needs a ContactStatementFragment.
            0 ->{
                val createFragment = owner as ContactCreateFragment
                DialogUtils.showMessageDialog(createFragment.mActivity, R.string.zb_contact_attachment_format_preference_info)
            }

            else -> {
                val statementFragment = owner as ContactStatementFragment
                statementFragment.mPresenter.requestedAction = "preview"
                // The helper is created once and stored on the fragment with the fragment as its
                // callback, so later clicks reuse it.
                if (statementFragment.fileActionHandler == null) {
                    val attachmentHelper = AttachmentHelper(statementFragment)
                    statementFragment.fileActionHandler = attachmentHelper
                    attachmentHelper.setCallback(statementFragment)
                }
                statementFragment.fileActionHandler?.performAction()
            }
        }
    }
}
