/*
 * Pairs the creating activity, kept as a plain Context, with an optional callback used when saving
 * sales people.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.transactions.common.create.FragmentRefR

class TransactionCreateHandler(context: BaseActivity) {
    var callback: FragmentRefR? = null
    val context: Context = context
}
