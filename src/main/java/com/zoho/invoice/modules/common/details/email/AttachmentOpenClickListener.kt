/*
 * Sends a click to one of two handlers chosen by the type code. Code 0 passes the view to
 * EmailTransactionActivity's CC-field handler. Any other code opens AttachmentView for an
 * AttachmentFragment, using its url, docPath and uri.
 */
package com.zoho.invoice.modules.common.details.email

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.attachment.AttachmentFragment
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView

class AttachmentOpenClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val he = target as EmailTransactionActivity
                EmailTransactionActivity.onCcFieldClick(he, v)
            }
            else -> {
                val at = target as AttachmentFragment
                // Nothing opens when both url and docPath are null or empty, even if a uri is
                // present.
                if (!TextUtils.isEmpty(at.url) || !TextUtils.isEmpty(at.docPath)) {
                    val intent = Intent(at.activity, AttachmentView::class.java)
                    intent.putExtra("url", at.url)
                    intent.putExtra("docPath", at.docPath)
                    intent.putExtra("uri", at.uri.toString())
                    at.startActivity(intent)
                }
            }
        }
    }
}
