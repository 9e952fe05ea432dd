/*
 * Gives callers an object form of three top-level view-style functions of this package. Each
 * method passes its arguments unchanged to the function of the same name and returns its result.
 */
package com.zoho.invoice.util

import android.content.Context
import android.text.SpannableString
import android.text.style.ClickableSpan
import androidx.appcompat.app.AppCompatActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.invoice.util.linkifyAnnotation

/** The view style functions (ViewStyleUtils.kt) as some screens call them, through an object. */
object ErrorStateContent {
    /**
     * The full package name is needed: an unqualified call here would resolve to this member
     * itself and recurse without end.
     */
    fun getBottomSheetThemeRes(context: Context): Int = com.zoho.invoice.util.getBottomSheetThemeRes(context)

    fun getActionBarlessThemeRes(context: Context): Int = com.zoho.invoice.util.getActionBarlessThemeRes(context)

    fun linkifyAnnotation(activity: AppCompatActivity, clickableSpan: ClickableSpan, spanTextId: Int, key: String): SpannableString =
        com.zoho.invoice.util.linkifyAnnotation(activity, clickableSpan, spanTextId, key)
}
