package com.zoho.invoice.util

import android.content.Context

/**
 * Whether one more contact person may be added to a contact that has [count] of them: the
 * organisation's limit is the "contact_person_limit" setting of the service preferences; none set
 * (0) means no limit.
 */
fun isContactPersonCountWithinLimit(context: Context, count: Int): Boolean {
    val limit = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getInt("contact_person_limit", 0)
    return limit <= 0 || count < limit
}
