package com.finance.commentsandhistory.ui

import android.view.View
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView
import com.zoho.zsm.R

/**
 * Callbacks run once content has loaded, merged into one class; [kind] picks the body. Kind 1: the
 * attachment preview screen's image has loaded, so its loading indicator goes.
 */
class ErrorInfoHider(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (target as AttachmentView).findViewById<View>(R.id.attachment_progress)?.visibility = View.GONE
        }
    }
}
