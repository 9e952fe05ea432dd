package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import com.zoho.zsm.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The helpers of FinanceComposables.kt in the call form part of their callers use (FinanceComposables.x(...));
 * each hands on to the top-level function of the same name.
 */
object FinanceComposables {

    /** A square gap of [marginResID] (8dp by default); callers pass 0 as the second argument. */
    @Composable
    fun SquareSpacer(@DimenRes marginResID: Int = R.dimen.zf_core_8dp, @Suppress("UNUSED_PARAMETER") flags: Int = 0) {
        com.zoho.finance.core.ui.components.SquareSpacer(marginResID)
    }

    /** [date] written as [fromPattern], rewritten as [toPattern]; an unreadable date is returned as is. */
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrBlank()) return ""
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date) ?: return date
            SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }
}
