/*
 * Holds the activity context and an optional presenter reference, shared with handlers such as the
 * merchant save listener.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.transactions.common.create.FragmentRefP

class TransactionHandlerContext(context: BaseActivity) {
    var presenter: FragmentRefP? = null
    val context: Context = context
}
