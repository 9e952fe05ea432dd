/*
 * Keeps the given BaseActivity, exposed only as a plain Context.
 */
package com.zoho.invoice.modules.item.details

import android.content.Context
import com.zoho.invoice.base.BaseActivity

class ItemDetailsContextHolder(context: BaseActivity) {
    val context: Context = context
}
