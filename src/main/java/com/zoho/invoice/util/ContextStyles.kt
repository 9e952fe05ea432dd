package com.zoho.invoice.util

import android.content.Context

/** The accent colour of the app's theme for this context, as getAccentColorRes(context) gives it. */
fun Context.getAccentColorRes(): Int = getAccentColorRes(this)

/** The bottom-sheet theme of the app for this context, as getBottomSheetThemeRes(context) gives it. */
fun Context.getBottomSheetThemeRes(): Int = getBottomSheetThemeRes(this)
