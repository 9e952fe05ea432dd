/*
 * Handles the submit tap. Type 0 validates a WhatsApp share form and posts it, and any other type
 * hands submission to the invite-user presenter. Validation checks the contact person first and
 * the template second. A failure focuses the matching field and shows an error on it.
 */
package com.zoho.invoice.handler.common

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R

class WhatsAppSendOrInviteClickListener(
    val actionType: Int,
    val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val f = fragment as WhatsAppBusinessShareFragment
                val contactIds = f.getSelectedContactIdsAsString()
                // A blank id string counts as no contact selected, just as null does.
                if (contactIds == null || contactIds.isBlank() == true) {
                    f.binding?.apply {
                        wbContactPersonValue.requestFocusFromTouch()
                        wbContactPersonValue.error = f.getString(R.string.zb_select_contact_person)
                        return
                    }
                } else if (f.selectedTemplate?.templateId == null) {
                    f.binding?.apply {
                        wbTemplateValue.requestFocusFromTouch()
                        wbTemplateValue.error = f.getString(R.string.zb_select_message_template)
                        return
                    }
                }
                // Missing values are sent as empty strings. The contact ids are read again at this
                // point, not reused from the check above.
                val messageDataKV =
                    hashMapOf<String, String>().apply {
                        put("template_id", f.selectedTemplate?.templateId ?: "")
                        put("notification_type", f.notificationType ?: "")
                        put("contactperson_ids", f.getSelectedContactIdsAsString() ?: "")
                        put("file_name", f.binding?.wbAttachmentValue?.text?.toString().orEmpty())
                    }
                val dataObj = HashMap<String, Any>()
                // The fields are nested under "form_data" in the request body.
                dataObj["form_data"] = messageDataKV
                // If apiController is null, no request is sent, but the loading state is still
                // set.
                f.apiController?.sendPOSTRequest(
                    664,
                    f.entityId.orEmpty(),
                    dataHash = dataObj,
                    module = APIUtil.getApiPathForModule(f.module)
                )
                f.setLoadingState(true)
            }
            else -> {
                (fragment as InviteUserFragment).mPresenter.handleSubmit()
            }
        }
    }
}
