package com.zoho.finance.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

/** The round marker of a timeline step, in a colour of the app's palette. */
object TimelineMarkerUtil {
    @JvmStatic
    fun createMarker(context: Context, colorRes: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, colorRes))
    }
}
