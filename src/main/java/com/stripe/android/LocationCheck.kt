package com.stripe.android

import android.content.Context
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil

/** The app's outlined location check. */
public object LocationCheck {
    /**
     * Whether the organization works with locations (multi-branch), read from its preferences; the callers hand
     * in a context or InvoiceUtil itself, which stands for the app's context.
     */
    @JvmStatic
    public fun isLocationEnabled(source: Any?): Boolean? {
        val context = source as? Context ?: InvoiceUtil.appContext
        return PreferenceUtil.isLocationEnabled(context)
    }
}
