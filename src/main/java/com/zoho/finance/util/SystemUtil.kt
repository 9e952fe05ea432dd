package com.zoho.finance.util

/** Screen measures, as CompanyUtil converts them. */
object SystemUtil {
    fun dpToPx(dp: Float): Int = CompanyUtil.dpToPx(dp)
}

/** These density-independent pixels in pixels of the screen. */
fun Float.dpToPx(): Int = CompanyUtil.dpToPx(this)
