package com.zoho.finance.util

import android.content.Context
import android.graphics.Typeface

/** The finance library's helpers that the item screens call; they go to [CompanyUtil]. */
object FinanceUtil {
    fun getRobotoMediumTypeface(context: Context?): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    /** The url of the document [documentId] (an item's image), with [extraParams] appended. */
    fun getAttachmentUrl(context: Context, documentId: String?, extraParams: String?): String =
        CompanyUtil.getAttachmentUrl(context, null, null, null, documentId, extraParams)

    fun dpToPx(dp: Float): Int = CompanyUtil.dpToPx(dp)
}
