package com.stripe.stripeterminal.io.sentry.util

import android.widget.TextView

/** The app's outlined form check, under the short name its callers use. */
public object b_2 {
    /** Whether the field holds nothing but blanks; the callers then ask for the value on that field. */
    @JvmStatic
    public fun a(field: TextView): Boolean = field.text.toString().trim().isEmpty()
}
