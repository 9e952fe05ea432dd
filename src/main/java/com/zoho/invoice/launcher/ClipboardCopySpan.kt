/*
 * Click span that copies part of a text to the system clipboard. On tap it logs an analytics
 * event, takes the text from start to end, puts it on the clipboard as unlabeled plain text and
 * shows a short toast. It reads owner.mContext, so the owner must set that field before any click
 * can happen.
 */
package com.zoho.invoice.launcher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.zsm.R

class ClipboardCopySpan(private val owner: SignupBottomSheet, private val text: String, private val start: Int, private val end: Int) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        AnalyticsTracker.trackEvent("signup_link_copy", "signup_bottomsheet")
        val clipBoardValue = text.substring(start, end);
        val mClipboardManager =
            owner.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(null, clipBoardValue)
        mClipboardManager.setPrimaryClip(mClipData)
        Toast.makeText(owner.mContext, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
