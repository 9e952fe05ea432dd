/*
 * Shows the given message as a short toast using the captured context.
 */
package com.finance.attachments.ui

import android.content.Context
import android.widget.Toast

class ToastShower(
    private val context: Context,
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
