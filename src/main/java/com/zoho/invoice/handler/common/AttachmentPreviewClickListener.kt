package com.zoho.invoice.handler.common

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.APIUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * The send button of the WhatsApp business share sheet (kind 0, the one kind its callers pass):
 * sends the chosen template to the chosen contact persons (request 664). A template that carries
 * the transaction's PDF sends it under the file name typed in the sheet. The sheet's response
 * handler confirms the send.
 */
class AttachmentPreviewClickListener(
    private val kind: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val f = fragment as WhatsAppBusinessShareFragment
        val apiController = f.apiController ?: return
        val json = JSONObject().apply {
            put("contact_persons", JSONArray(f.selectedContactIds ?: ArrayList<String>()))
            put("template_id", f.selectedTemplateId)
            if (f.selectedTemplate?.attachment == true) {
                put("file_name", f.binding?.wbAttachmentValue?.text?.toString().orEmpty())
            }
        }
        f.setLoadingState(true)
        apiController.sendRequest(
            664,
            f.entityId ?: "",
            "&notification_type=${f.notificationType}",
            dataHash = hashMapOf("json" to json.toString()),
            module = APIUtil.getApiPathForModule(f.module),
        )
    }
}
