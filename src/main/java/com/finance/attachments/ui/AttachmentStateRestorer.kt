package com.finance.attachments.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.collections.ImmutableList
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayListFragment

/**
 * Kind 0 restores preview state from the list AttachmentStateSaver writes; kinds 1 and other
 * handle unrelated callbacks.
 */
class AttachmentStateRestorer(
    private val captured: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val context = captured as Context
            @Suppress("UNCHECKED_CAST")
            val list = p1 as List<Any?>
            // Slot 0 is gson JSON; a null parse becomes an empty list.
            val json = list[0] as String
            val type = AttachmentDetailsListToken().type
            val loadedList = AttachmentPreviewState.gson.fromJson<List<AttachmentDetails>>(json, type)
            val immutableList = ImmutableList(loadedList.orEmpty())
            // index 1 is saved but not used on restore
            list[1] as Boolean
            val index = list[2] as Int
            val entityId = list[3] as String
            val module = list[4] as String
            // Slots 5 to 10 are read as source, editable, viewOnly, max count, download flag and
            // URL. The saver writes viewOnly at 9 and apiRoot at 10, so slot 7 always restores
            // viewOnly true and max count is always 0.
            val source = list[5] as String
            val editable = list[6] as Boolean
            val viewOnly = list[7] as Boolean
            val type0 = list[8] as Int
            val isSpam = list[9] as Boolean
            val url = list[10] as String
            AttachmentPreviewState(
                attachmentList = immutableList,
                initialIndex = index,
                entityId = entityId,
                module = module,
                maxAttachments = type0,
                sourceComponent = source,
                isViewOnly = viewOnly,
                isPart = editable,
                showDownloadOption = isSpam,
                context = context,
                baseAPIUrl = url
            )
        }
        1 -> {
            val fragment = captured as PaymentGatewayListFragment
            val result = p1 as String
            val args = fragment.arguments
            val items = args?.getStringArrayList("list")
            // Refreshes only when the result is in the fragment's "list" argument; missing
            // arguments skip the refresh.
            if (items?.contains(result) == true) {
                fragment.refreshList()
            }
            Unit
        }
        else -> {
            val onBackPressState = captured as MutableState<Any?>
            val callback = p1 as () -> Unit
            // Stores the callback so a later back press can call it.
            onBackPressState.value = callback
        }
    }
}
